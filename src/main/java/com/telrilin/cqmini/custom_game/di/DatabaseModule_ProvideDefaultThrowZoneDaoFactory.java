/*
 * Supplies DefaultThrowZoneDao by taking the CQDatabase from its provider and passing it to
 * DatabaseModule.INSTANCE.provideDefaultThrowZoneDao. create() only stores the provider, so the
 * database is not requested until get() runs.
 */
package com.telrilin.cqmini.custom_game.di;

import com.telrilin.cqmini.custom_game.data.local_data_source.room.CQDatabase;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.DefaultThrowZoneDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DatabaseModule.provideDefaultThrowZoneDao (written in Dagger's generated form; no annotation
 * processor runs).
 */
public final class DatabaseModule_ProvideDefaultThrowZoneDaoFactory implements Factory<DefaultThrowZoneDao> {
  private final Provider<CQDatabase> cqDatabaseProvider;

  public DatabaseModule_ProvideDefaultThrowZoneDaoFactory(Provider<CQDatabase> cqDatabaseProvider) {
    this.cqDatabaseProvider = cqDatabaseProvider;
  }

  /**
   * Asks the provider for the database on every call and keeps no DAO, so each call goes back to
   * the module.
   */
  @Override
  public DefaultThrowZoneDao get() {
    return provideDefaultThrowZoneDao(cqDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideDefaultThrowZoneDaoFactory create(Provider<CQDatabase> cqDatabaseProvider) {
    return new DatabaseModule_ProvideDefaultThrowZoneDaoFactory(cqDatabaseProvider);
  }

  /**
   * Throws a NullPointerException instead of returning null if the module yields no DAO.
   */
  public static DefaultThrowZoneDao provideDefaultThrowZoneDao(CQDatabase cqDatabase) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDefaultThrowZoneDao(cqDatabase));
  }
}
