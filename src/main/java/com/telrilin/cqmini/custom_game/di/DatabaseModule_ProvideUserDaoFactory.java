/*
 * Provides UsersDao objects by handing a CQDatabase from the injected provider to
 * DatabaseModule.provideUserDao and refusing a null result.
 */
package com.telrilin.cqmini.custom_game.di;

import com.telrilin.cqmini.custom_game.data.local_data_source.room.CQDatabase;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.UsersDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DatabaseModule.provideUserDao (written in Dagger's generated form; no annotation
 * processor runs).
 */
public final class DatabaseModule_ProvideUserDaoFactory implements Factory<UsersDao> {
  /**
   * Requested anew on each get(), not in the constructor.
   */
  private final Provider<CQDatabase> cqDatabaseProvider;

  public DatabaseModule_ProvideUserDaoFactory(Provider<CQDatabase> cqDatabaseProvider) {
    this.cqDatabaseProvider = cqDatabaseProvider;
  }

  @Override
  public UsersDao get() {
    // No instance is kept, so each call rebuilds the DAO through the module.
    return provideUserDao(cqDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideUserDaoFactory create(Provider<CQDatabase> cqDatabaseProvider) {
    // Stores the provider only.
    return new DatabaseModule_ProvideUserDaoFactory(cqDatabaseProvider);
  }

  public static UsersDao provideUserDao(CQDatabase cqDatabase) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserDao(cqDatabase));
  }
}
