/*
 * Returns LevelSlotDao instances that DatabaseModule makes from a CQDatabase the stored provider
 * supplies at call time.
 */
package com.telrilin.cqmini.custom_game.di;

import com.telrilin.cqmini.custom_game.data.local_data_source.room.CQDatabase;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelSlotDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DatabaseModule.provideLevelSlotDao (written in Dagger's generated form; no annotation
 * processor runs).
 */
public final class DatabaseModule_ProvideLevelSlotDaoFactory implements Factory<LevelSlotDao> {
  /**
   * Resolved lazily, once per get().
   */
  private final Provider<CQDatabase> cqDatabaseProvider;

  public DatabaseModule_ProvideLevelSlotDaoFactory(Provider<CQDatabase> cqDatabaseProvider) {
    this.cqDatabaseProvider = cqDatabaseProvider;
  }

  @Override
  public LevelSlotDao get() {
    // A failure in the provider propagates before the module is reached; on success the database
    // is passed straight on.
    return provideLevelSlotDao(cqDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideLevelSlotDaoFactory create(Provider<CQDatabase> cqDatabaseProvider) {
    // Equivalent to the public constructor; both just keep the provider.
    return new DatabaseModule_ProvideLevelSlotDaoFactory(cqDatabaseProvider);
  }

  public static LevelSlotDao provideLevelSlotDao(CQDatabase cqDatabase) {
    // A null from the module becomes a NullPointerException here rather than at the injection
    // site.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLevelSlotDao(cqDatabase));
  }
}
