/*
 * Supplies FieldSetupSlotDao from CQDatabase through
 * DatabaseModule.INSTANCE.provideFieldSetupSlotDao. The factory holds nothing but the database
 * provider, and create() just wraps that provider.
 */
package com.telrilin.cqmini.custom_game.di;

import com.telrilin.cqmini.custom_game.data.local_data_source.room.CQDatabase;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.FieldSetupSlotDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DatabaseModule.provideFieldSetupSlotDao (written in Dagger's generated form; no annotation
 * processor runs).
 */
public final class DatabaseModule_ProvideFieldSetupSlotDaoFactory implements Factory<FieldSetupSlotDao> {
  private final Provider<CQDatabase> cqDatabaseProvider;

  public DatabaseModule_ProvideFieldSetupSlotDaoFactory(Provider<CQDatabase> cqDatabaseProvider) {
    this.cqDatabaseProvider = cqDatabaseProvider;
  }

  /**
   * Each call requests the database and asks the module for a DAO again; no instance is kept here.
   */
  @Override
  public FieldSetupSlotDao get() {
    return provideFieldSetupSlotDao(cqDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideFieldSetupSlotDaoFactory create(Provider<CQDatabase> cqDatabaseProvider) {
    return new DatabaseModule_ProvideFieldSetupSlotDaoFactory(cqDatabaseProvider);
  }

  /**
   * Lets a caller that already holds a database get the DAO, with the same null check, without
   * building a factory.
   */
  public static FieldSetupSlotDao provideFieldSetupSlotDao(CQDatabase cqDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideFieldSetupSlotDao(cqDatabase));
  }
}
