/*
 * Hands out GameTypeDao instances that DatabaseModule builds from a CQDatabase obtained from the
 * injected provider.
 */
package com.telrilin.cqmini.custom_game.di;

import com.telrilin.cqmini.custom_game.data.local_data_source.room.CQDatabase;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameTypeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DatabaseModule.provideGameTypeDao (written in Dagger's generated form; no annotation
 * processor runs).
 */
public final class DatabaseModule_ProvideGameTypeDaoFactory implements Factory<GameTypeDao> {
  /**
   * Database source, consulted once per get() call.
   */
  private final Provider<CQDatabase> cqDatabaseProvider;

  public DatabaseModule_ProvideGameTypeDaoFactory(Provider<CQDatabase> cqDatabaseProvider) {
    this.cqDatabaseProvider = cqDatabaseProvider;
  }

  @Override
  public GameTypeDao get() {
    // The provider is called first; if it throws, the module is never reached.
    return provideGameTypeDao(cqDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideGameTypeDaoFactory create(Provider<CQDatabase> cqDatabaseProvider) {
    // Only wraps the provider; nothing is resolved until get().
    return new DatabaseModule_ProvideGameTypeDaoFactory(cqDatabaseProvider);
  }

  public static GameTypeDao provideGameTypeDao(CQDatabase cqDatabase) {
    // A null GameTypeDao from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideGameTypeDao(cqDatabase));
  }
}
