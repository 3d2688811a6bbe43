/*
 * Supplies GameDao by passing the resolved CQDatabase to DatabaseModule.INSTANCE.provideGameDao.
 * create() and the constructor only record the provider; the work happens in get().
 */
package com.telrilin.cqmini.custom_game.di;

import com.telrilin.cqmini.custom_game.data.local_data_source.room.CQDatabase;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DatabaseModule.provideGameDao (written in Dagger's generated form; no annotation
 * processor runs).
 */
public final class DatabaseModule_ProvideGameDaoFactory implements Factory<GameDao> {
  private final Provider<CQDatabase> cqDatabaseProvider;

  public DatabaseModule_ProvideGameDaoFactory(Provider<CQDatabase> cqDatabaseProvider) {
    this.cqDatabaseProvider = cqDatabaseProvider;
  }

  /**
   * The database is requested on each call, and the resulting DAO is not stored.
   */
  @Override
  public GameDao get() {
    return provideGameDao(cqDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideGameDaoFactory create(Provider<CQDatabase> cqDatabaseProvider) {
    return new DatabaseModule_ProvideGameDaoFactory(cqDatabaseProvider);
  }

  /**
   * Fails with a NullPointerException if the module returns null instead of a GameDao.
   */
  public static GameDao provideGameDao(CQDatabase cqDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideGameDao(cqDatabase));
  }
}
