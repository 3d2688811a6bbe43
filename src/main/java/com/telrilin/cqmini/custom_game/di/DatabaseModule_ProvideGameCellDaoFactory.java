/*
 * Supplies GameCellDao by resolving CQDatabase and handing it to
 * DatabaseModule.INSTANCE.provideGameCellDao. The database provider is the factory's only state,
 * and it is not touched until get() is called.
 */
package com.telrilin.cqmini.custom_game.di;

import com.telrilin.cqmini.custom_game.data.local_data_source.room.CQDatabase;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameCellDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DatabaseModule.provideGameCellDao (written in Dagger's generated form; no annotation
 * processor runs).
 */
public final class DatabaseModule_ProvideGameCellDaoFactory implements Factory<GameCellDao> {
  private final Provider<CQDatabase> cqDatabaseProvider;

  public DatabaseModule_ProvideGameCellDaoFactory(Provider<CQDatabase> cqDatabaseProvider) {
    this.cqDatabaseProvider = cqDatabaseProvider;
  }

  /**
   * Every call reaches the provider and the module afresh, so repeated calls may return different
   * DAO objects.
   */
  @Override
  public GameCellDao get() {
    return provideGameCellDao(cqDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideGameCellDaoFactory create(Provider<CQDatabase> cqDatabaseProvider) {
    return new DatabaseModule_ProvideGameCellDaoFactory(cqDatabaseProvider);
  }

  /**
   * A null from the module becomes a NullPointerException here rather than being injected.
   */
  public static GameCellDao provideGameCellDao(CQDatabase cqDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideGameCellDao(cqDatabase));
  }
}
