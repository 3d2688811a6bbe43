/*
 * Supplies LevelSettingsPercentageDao through DatabaseModule.provideLeveSlotPercentageDao, feeding
 * it a CQDatabase taken from the injected provider at each get().
 */
package com.telrilin.cqmini.custom_game.di;

import com.telrilin.cqmini.custom_game.data.local_data_source.room.CQDatabase;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelSettingsPercentageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DatabaseModule.provideLeveSlotPercentageDao (written in Dagger's generated form; no annotation
 * processor runs).
 */
public final class DatabaseModule_ProvideLeveSlotPercentageDaoFactory implements Factory<LevelSettingsPercentageDao> {
  /**
   * Stored unresolved, so the database is fetched lazily.
   */
  private final Provider<CQDatabase> cqDatabaseProvider;

  public DatabaseModule_ProvideLeveSlotPercentageDaoFactory(Provider<CQDatabase> cqDatabaseProvider) {
    this.cqDatabaseProvider = cqDatabaseProvider;
  }

  @Override
  public LevelSettingsPercentageDao get() {
    // Each call fetches a database and asks the module anew; no instance is kept here.
    return provideLeveSlotPercentageDao(cqDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideLeveSlotPercentageDaoFactory create(Provider<CQDatabase> cqDatabaseProvider) {
    // Wraps the provider without calling it.
    return new DatabaseModule_ProvideLeveSlotPercentageDaoFactory(cqDatabaseProvider);
  }

  public static LevelSettingsPercentageDao provideLeveSlotPercentageDao(CQDatabase cqDatabase) {
    // Rejects a null result from the module with a NullPointerException, so the injected
    // LevelSettingsPercentageDao is never null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLeveSlotPercentageDao(cqDatabase));
  }
}
