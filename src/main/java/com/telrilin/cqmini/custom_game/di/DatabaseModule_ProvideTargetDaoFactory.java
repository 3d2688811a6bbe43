/*
 * Produces TargetDao instances by feeding DatabaseModule a CQDatabase from the injected provider
 * and null-checking the result.
 */
package com.telrilin.cqmini.custom_game.di;

import com.telrilin.cqmini.custom_game.data.local_data_source.room.CQDatabase;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.TargetDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DatabaseModule.provideTargetDao (written in Dagger's generated form; no annotation
 * processor runs).
 */
public final class DatabaseModule_ProvideTargetDaoFactory implements Factory<TargetDao> {
  /**
   * Database provider, queried once per get() call.
   */
  private final Provider<CQDatabase> cqDatabaseProvider;

  public DatabaseModule_ProvideTargetDaoFactory(Provider<CQDatabase> cqDatabaseProvider) {
    this.cqDatabaseProvider = cqDatabaseProvider;
  }

  @Override
  public TargetDao get() {
    // No caching: two calls mean two provider lookups and two module calls.
    return provideTargetDao(cqDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideTargetDaoFactory create(Provider<CQDatabase> cqDatabaseProvider) {
    // Static creator used by the component; it only keeps the provider.
    return new DatabaseModule_ProvideTargetDaoFactory(cqDatabaseProvider);
  }

  public static TargetDao provideTargetDao(CQDatabase cqDatabase) {
    // Throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideTargetDao(cqDatabase));
  }
}
