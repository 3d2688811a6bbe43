/*
 * Turns a CQDatabase provider into GamePresentationDao instances and leaves the actual
 * construction to the DatabaseModule object.
 */
package com.telrilin.cqmini.custom_game.di;

import com.telrilin.cqmini.custom_game.data.local_data_source.room.CQDatabase;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GamePresentationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DatabaseModule.provideGamePresentationDao (written in Dagger's generated form; no annotation
 * processor runs).
 */
public final class DatabaseModule_ProvideGamePresentationDaoFactory implements Factory<GamePresentationDao> {
  /**
   * Source of the database, read lazily on every get().
   */
  private final Provider<CQDatabase> cqDatabaseProvider;

  public DatabaseModule_ProvideGamePresentationDaoFactory(Provider<CQDatabase> cqDatabaseProvider) {
    this.cqDatabaseProvider = cqDatabaseProvider;
  }

  @Override
  public GamePresentationDao get() {
    return provideGamePresentationDao(cqDatabaseProvider.get());
  }

  /**
   * Static creator the component uses; it only wraps the given provider and does no lookup yet.
   */
  public static DatabaseModule_ProvideGamePresentationDaoFactory create(Provider<CQDatabase> cqDatabaseProvider) {
    return new DatabaseModule_ProvideGamePresentationDaoFactory(cqDatabaseProvider);
  }

  public static GamePresentationDao provideGamePresentationDao(CQDatabase cqDatabase) {
    // Usable without a factory instance; a null from the module fails here with a
    // NullPointerException instead of spreading further.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideGamePresentationDao(cqDatabase));
  }
}
