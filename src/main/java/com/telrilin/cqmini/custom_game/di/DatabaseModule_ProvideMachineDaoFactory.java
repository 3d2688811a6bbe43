/*
 * Delivers MachineDao objects by passing a CQDatabase from the injected provider to DatabaseModule
 * and checking that the result is not null.
 */
package com.telrilin.cqmini.custom_game.di;

import com.telrilin.cqmini.custom_game.data.local_data_source.room.CQDatabase;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.MachineDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DatabaseModule.provideMachineDao (written in Dagger's generated form; no annotation
 * processor runs).
 */
public final class DatabaseModule_ProvideMachineDaoFactory implements Factory<MachineDao> {
  /**
   * A provider rather than a database, so the lookup is deferred to get().
   */
  private final Provider<CQDatabase> cqDatabaseProvider;

  public DatabaseModule_ProvideMachineDaoFactory(Provider<CQDatabase> cqDatabaseProvider) {
    this.cqDatabaseProvider = cqDatabaseProvider;
  }

  @Override
  public MachineDao get() {
    // Nothing is cached here, so each call reaches the module again.
    return provideMachineDao(cqDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideMachineDaoFactory create(Provider<CQDatabase> cqDatabaseProvider) {
    // Only stores the provider.
    return new DatabaseModule_ProvideMachineDaoFactory(cqDatabaseProvider);
  }

  public static MachineDao provideMachineDao(CQDatabase cqDatabase) {
    // Null results throw a NullPointerException before they reach the caller.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideMachineDao(cqDatabase));
  }
}
