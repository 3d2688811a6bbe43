/*
 * Supplies SlotDao objects that DatabaseModule builds from a CQDatabase pulled from the stored
 * provider when asked.
 */
package com.telrilin.cqmini.custom_game.di;

import com.telrilin.cqmini.custom_game.data.local_data_source.room.CQDatabase;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.SlotDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DatabaseModule.provideSlotDao (written in Dagger's generated form; no annotation
 * processor runs).
 */
public final class DatabaseModule_ProvideSlotDaoFactory implements Factory<SlotDao> {
  /**
   * Unresolved until get(), so constructing the factory requests no database.
   */
  private final Provider<CQDatabase> cqDatabaseProvider;

  public DatabaseModule_ProvideSlotDaoFactory(Provider<CQDatabase> cqDatabaseProvider) {
    this.cqDatabaseProvider = cqDatabaseProvider;
  }

  @Override
  public SlotDao get() {
    // The provider runs first, then the module; an exception from either reaches the caller
    // unchanged.
    return provideSlotDao(cqDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideSlotDaoFactory create(Provider<CQDatabase> cqDatabaseProvider) {
    // Stores the provider only.
    return new DatabaseModule_ProvideSlotDaoFactory(cqDatabaseProvider);
  }

  public static SlotDao provideSlotDao(CQDatabase cqDatabase) {
    // A null SlotDao fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideSlotDao(cqDatabase));
  }
}
