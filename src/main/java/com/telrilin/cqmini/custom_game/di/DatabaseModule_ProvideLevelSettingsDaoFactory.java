/*
 * Provides LevelSettingsDao by calling DatabaseModule with a CQDatabase drawn from the injected
 * provider on every request.
 */
package com.telrilin.cqmini.custom_game.di;

import com.telrilin.cqmini.custom_game.data.local_data_source.room.CQDatabase;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelSettingsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DatabaseModule.provideLevelSettingsDao (written in Dagger's generated form; no annotation
 * processor runs).
 */
public final class DatabaseModule_ProvideLevelSettingsDaoFactory implements Factory<LevelSettingsDao> {
  /**
   * The database provider, read only inside get().
   */
  private final Provider<CQDatabase> cqDatabaseProvider;

  public DatabaseModule_ProvideLevelSettingsDaoFactory(Provider<CQDatabase> cqDatabaseProvider) {
    this.cqDatabaseProvider = cqDatabaseProvider;
  }

  @Override
  public LevelSettingsDao get() {
    // Goes through the static method, so the instance path and the direct path share the same null
    // check.
    return provideLevelSettingsDao(cqDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideLevelSettingsDaoFactory create(Provider<CQDatabase> cqDatabaseProvider) {
    // Creation does no work beyond storing the provider.
    return new DatabaseModule_ProvideLevelSettingsDaoFactory(cqDatabaseProvider);
  }

  public static LevelSettingsDao provideLevelSettingsDao(CQDatabase cqDatabase) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLevelSettingsDao(cqDatabase));
  }
}
