/*
 * Supplies a GameMasterTargetPresentationDao on demand: it takes a CQDatabase from the injected
 * provider, hands it to DatabaseModule, and checks that the result is not null.
 */
package com.telrilin.cqmini.custom_game.di;

import com.telrilin.cqmini.custom_game.data.local_data_source.room.CQDatabase;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameMasterTargetPresentationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DatabaseModule.provideGameMasterTargetPresentationDao (written in Dagger's generated form; no annotation
 * processor runs).
 */
public final class DatabaseModule_ProvideGameMasterTargetPresentationDaoFactory implements Factory<GameMasterTargetPresentationDao> {
  /**
   * Held as a provider rather than a database, so the database is requested only when get() runs.
   */
  private final Provider<CQDatabase> cqDatabaseProvider;

  public DatabaseModule_ProvideGameMasterTargetPresentationDaoFactory(Provider<CQDatabase> cqDatabaseProvider) {
    this.cqDatabaseProvider = cqDatabaseProvider;
  }

  @Override
  public GameMasterTargetPresentationDao get() {
    // Each call fetches the database again and rebuilds the DAO through the module; nothing is
    // cached here.
    return provideGameMasterTargetPresentationDao(cqDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideGameMasterTargetPresentationDaoFactory create(Provider<CQDatabase> cqDatabaseProvider) {
    return new DatabaseModule_ProvideGameMasterTargetPresentationDaoFactory(cqDatabaseProvider);
  }

  public static GameMasterTargetPresentationDao provideGameMasterTargetPresentationDao(CQDatabase cqDatabase) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideGameMasterTargetPresentationDao(cqDatabase));
  }
}
