/*
 * Supplies GameCellTypeDao by handing the database from cqDatabaseProvider to
 * DatabaseModule.INSTANCE.provideGameCellTypeDao. This is the DAO type that the CQDatabase factory
 * receives as an unresolved Provider.
 */
package com.telrilin.cqmini.custom_game.di;

import com.telrilin.cqmini.custom_game.data.local_data_source.room.CQDatabase;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameCellTypeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DatabaseModule.provideGameCellTypeDao (written in Dagger's generated form; no annotation
 * processor runs).
 */
public final class DatabaseModule_ProvideGameCellTypeDaoFactory implements Factory<GameCellTypeDao> {
  private final Provider<CQDatabase> cqDatabaseProvider;

  public DatabaseModule_ProvideGameCellTypeDaoFactory(Provider<CQDatabase> cqDatabaseProvider) {
    this.cqDatabaseProvider = cqDatabaseProvider;
  }

  /**
   * Resolves the database and calls the module anew on each call, keeping no DAO between calls.
   */
  @Override
  public GameCellTypeDao get() {
    return provideGameCellTypeDao(cqDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideGameCellTypeDaoFactory create(Provider<CQDatabase> cqDatabaseProvider) {
    return new DatabaseModule_ProvideGameCellTypeDaoFactory(cqDatabaseProvider);
  }

  /**
   * Rejects a null DAO from the module with a NullPointerException.
   */
  public static GameCellTypeDao provideGameCellTypeDao(CQDatabase cqDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideGameCellTypeDao(cqDatabase));
  }
}
