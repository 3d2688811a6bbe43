/*
 * Produces GameTargetPresentationDao objects: get() asks the stored provider for the CQDatabase
 * and passes it through the static provideGameTargetPresentationDao, which calls DatabaseModule
 * and rejects a null result.
 */
package com.telrilin.cqmini.custom_game.di;

import com.telrilin.cqmini.custom_game.data.local_data_source.room.CQDatabase;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameTargetPresentationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DatabaseModule.provideGameTargetPresentationDao (written in Dagger's generated form; no annotation
 * processor runs).
 */
public final class DatabaseModule_ProvideGameTargetPresentationDaoFactory implements Factory<GameTargetPresentationDao> {
  /**
   * Not resolved in the constructor, so building this factory requests no database.
   */
  private final Provider<CQDatabase> cqDatabaseProvider;

  public DatabaseModule_ProvideGameTargetPresentationDaoFactory(Provider<CQDatabase> cqDatabaseProvider) {
    this.cqDatabaseProvider = cqDatabaseProvider;
  }

  @Override
  public GameTargetPresentationDao get() {
    // Each get() makes a new module call and returns whatever the module returns that time; this
    // class caches nothing.
    return provideGameTargetPresentationDao(cqDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideGameTargetPresentationDaoFactory create(Provider<CQDatabase> cqDatabaseProvider) {
    return new DatabaseModule_ProvideGameTargetPresentationDaoFactory(cqDatabaseProvider);
  }

  public static GameTargetPresentationDao provideGameTargetPresentationDao(CQDatabase cqDatabase) {
    // Throws a NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideGameTargetPresentationDao(cqDatabase));
  }
}
