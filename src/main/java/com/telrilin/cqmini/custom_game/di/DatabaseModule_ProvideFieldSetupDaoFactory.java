/*
 * Supplies FieldSetupDao by passing the database from cqDatabaseProvider to
 * DatabaseModule.INSTANCE.provideFieldSetupDao. Because it depends on CQDatabase, this factory can
 * only produce a DAO once the database binding can be resolved.
 */
package com.telrilin.cqmini.custom_game.di;

import com.telrilin.cqmini.custom_game.data.local_data_source.room.CQDatabase;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.FieldSetupDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DatabaseModule.provideFieldSetupDao (written in Dagger's generated form; no annotation
 * processor runs).
 */
public final class DatabaseModule_ProvideFieldSetupDaoFactory implements Factory<FieldSetupDao> {
  private final Provider<CQDatabase> cqDatabaseProvider;

  public DatabaseModule_ProvideFieldSetupDaoFactory(Provider<CQDatabase> cqDatabaseProvider) {
    this.cqDatabaseProvider = cqDatabaseProvider;
  }

  /**
   * Resolves the database again on each call; nothing is cached here.
   */
  @Override
  public FieldSetupDao get() {
    return provideFieldSetupDao(cqDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideFieldSetupDaoFactory create(Provider<CQDatabase> cqDatabaseProvider) {
    return new DatabaseModule_ProvideFieldSetupDaoFactory(cqDatabaseProvider);
  }

  /**
   * checkNotNullFromProvides turns a null result from the module into a NullPointerException.
   */
  public static FieldSetupDao provideFieldSetupDao(CQDatabase cqDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideFieldSetupDao(cqDatabase));
  }
}
