/*
 * Gives out ThrowZoneDao instances, each made by DatabaseModule from a CQDatabase that the stored
 * provider supplies at request time.
 */
package com.telrilin.cqmini.custom_game.di;

import com.telrilin.cqmini.custom_game.data.local_data_source.room.CQDatabase;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.ThrowZoneDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DatabaseModule.provideThrowZoneDao (written in Dagger's generated form; no annotation
 * processor runs).
 */
public final class DatabaseModule_ProvideThrowZoneDaoFactory implements Factory<ThrowZoneDao> {
  /**
   * Kept unresolved, so the database is looked up only inside get().
   */
  private final Provider<CQDatabase> cqDatabaseProvider;

  public DatabaseModule_ProvideThrowZoneDaoFactory(Provider<CQDatabase> cqDatabaseProvider) {
    this.cqDatabaseProvider = cqDatabaseProvider;
  }

  @Override
  public ThrowZoneDao get() {
    // Goes through the static method, so both routes share its null check.
    return provideThrowZoneDao(cqDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideThrowZoneDaoFactory create(Provider<CQDatabase> cqDatabaseProvider) {
    // Does nothing but wrap the provider.
    return new DatabaseModule_ProvideThrowZoneDaoFactory(cqDatabaseProvider);
  }

  public static ThrowZoneDao provideThrowZoneDao(CQDatabase cqDatabase) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideThrowZoneDao(cqDatabase));
  }
}
