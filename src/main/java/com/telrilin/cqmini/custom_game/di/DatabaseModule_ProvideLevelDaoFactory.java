/*
 * Builds LevelDao instances on request: a provider supplies the CQDatabase, DatabaseModule turns
 * it into the DAO, and the result is checked for null.
 */
package com.telrilin.cqmini.custom_game.di;

import com.telrilin.cqmini.custom_game.data.local_data_source.room.CQDatabase;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DatabaseModule.provideLevelDao (written in Dagger's generated form; no annotation
 * processor runs).
 */
public final class DatabaseModule_ProvideLevelDaoFactory implements Factory<LevelDao> {
  /**
   * Kept as a provider, so no database is requested at construction.
   */
  private final Provider<CQDatabase> cqDatabaseProvider;

  public DatabaseModule_ProvideLevelDaoFactory(Provider<CQDatabase> cqDatabaseProvider) {
    this.cqDatabaseProvider = cqDatabaseProvider;
  }

  @Override
  public LevelDao get() {
    // No result is cached; every get() repeats both the provider call and the module call.
    return provideLevelDao(cqDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideLevelDaoFactory create(Provider<CQDatabase> cqDatabaseProvider) {
    return new DatabaseModule_ProvideLevelDaoFactory(cqDatabaseProvider);
  }

  public static LevelDao provideLevelDao(CQDatabase cqDatabase) {
    // Static path, which can also be called directly when a database is already in hand.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLevelDao(cqDatabase));
  }
}
