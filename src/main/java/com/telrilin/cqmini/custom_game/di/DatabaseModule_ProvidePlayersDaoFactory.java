/*
 * Hands out PlayersDao instances: get() takes a CQDatabase from the provider and routes it through
 * the static providePlayersDao, which calls DatabaseModule and rejects null.
 */
package com.telrilin.cqmini.custom_game.di;

import com.telrilin.cqmini.custom_game.data.local_data_source.room.CQDatabase;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.PlayersDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DatabaseModule.providePlayersDao (written in Dagger's generated form; no annotation
 * processor runs).
 */
public final class DatabaseModule_ProvidePlayersDaoFactory implements Factory<PlayersDao> {
  /**
   * Database source, requested lazily on every get().
   */
  private final Provider<CQDatabase> cqDatabaseProvider;

  public DatabaseModule_ProvidePlayersDaoFactory(Provider<CQDatabase> cqDatabaseProvider) {
    this.cqDatabaseProvider = cqDatabaseProvider;
  }

  @Override
  public PlayersDao get() {
    // Each call runs the module method again; no instance is held.
    return providePlayersDao(cqDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidePlayersDaoFactory create(Provider<CQDatabase> cqDatabaseProvider) {
    // Wraps the provider unchanged.
    return new DatabaseModule_ProvidePlayersDaoFactory(cqDatabaseProvider);
  }

  public static PlayersDao providePlayersDao(CQDatabase cqDatabase) {
    // Callable without a factory; throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providePlayersDao(cqDatabase));
  }
}
