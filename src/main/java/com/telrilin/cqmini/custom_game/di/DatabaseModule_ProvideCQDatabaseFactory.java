/*
 * Supplies CQDatabase to the Dagger graph by forwarding to
 * DatabaseModule.INSTANCE.provideCQDatabase. The constructor stores one Provider for the Context
 * and one for each of six DAO types. get() resolves only the Context and passes the six DAO
 * Providers through as they are. create() is the static entry point used to wire the factory, and
 * the static provideCQDatabase lets callers invoke the module method, with its null check, without
 * an instance.
 */
package com.telrilin.cqmini.custom_game.di;

import android.content.Context;

import com.telrilin.cqmini.custom_game.data.local_data_source.room.CQDatabase;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.FieldSetupDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.FieldSetupSlotDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameCellTypeDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameTypeDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.SlotDao;
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.ThrowZoneDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DatabaseModule.provideCQDatabase (written in Dagger's generated form; no
 * annotation processor runs). The DAO providers are handed on unresolved, for the creation
 * callback.
 */
public final class DatabaseModule_ProvideCQDatabaseFactory implements Factory<CQDatabase> {
  /**
   * Resolved again on every get(), so each call asks it for a Context.
   */
  private final Provider<Context> contextProvider;

  /**
   * Passed through as a Provider; this factory never calls its get().
   */
  private final Provider<GameTypeDao> gameTypeDaoProviderProvider;

  /**
   * Typed as Provider<GameCellTypeDao>; provideCQDatabase receives it as gameCellDaoProvider.
   */
  private final Provider<GameCellTypeDao> gameCellDaoProviderProvider;

  private final Provider<ThrowZoneDao> throwZoneDaoProviderProvider;

  private final Provider<FieldSetupSlotDao> fieldSetupSlotDaoProviderProvider;

  private final Provider<FieldSetupDao> fieldSetupDaoProviderProvider;

  private final Provider<SlotDao> slotDaoProviderProvider;

  public DatabaseModule_ProvideCQDatabaseFactory(Provider<Context> contextProvider,
      Provider<GameTypeDao> gameTypeDaoProviderProvider,
      Provider<GameCellTypeDao> gameCellDaoProviderProvider,
      Provider<ThrowZoneDao> throwZoneDaoProviderProvider,
      Provider<FieldSetupSlotDao> fieldSetupSlotDaoProviderProvider,
      Provider<FieldSetupDao> fieldSetupDaoProviderProvider,
      Provider<SlotDao> slotDaoProviderProvider) {
    this.contextProvider = contextProvider;
    this.gameTypeDaoProviderProvider = gameTypeDaoProviderProvider;
    this.gameCellDaoProviderProvider = gameCellDaoProviderProvider;
    this.throwZoneDaoProviderProvider = throwZoneDaoProviderProvider;
    this.fieldSetupSlotDaoProviderProvider = fieldSetupSlotDaoProviderProvider;
    this.fieldSetupDaoProviderProvider = fieldSetupDaoProviderProvider;
    this.slotDaoProviderProvider = slotDaoProviderProvider;
  }

  /**
   * Builds a new database on every call, because nothing here stores the result. The DAO Providers
   * must stay unresolved because factories such as DatabaseModule_ProvideFieldSetupDaoFactory
   * themselves take a CQDatabase, so resolving them here would require the database that is still
   * being built.
   */
  @Override
  public CQDatabase get() {
    return provideCQDatabase(contextProvider.get(), gameTypeDaoProviderProvider, gameCellDaoProviderProvider, throwZoneDaoProviderProvider, fieldSetupSlotDaoProviderProvider, fieldSetupDaoProviderProvider, slotDaoProviderProvider);
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public static DatabaseModule_ProvideCQDatabaseFactory create(Provider<Context> contextProvider,
      Provider<GameTypeDao> gameTypeDaoProviderProvider,
      Provider<GameCellTypeDao> gameCellDaoProviderProvider,
      Provider<ThrowZoneDao> throwZoneDaoProviderProvider,
      Provider<FieldSetupSlotDao> fieldSetupSlotDaoProviderProvider,
      Provider<FieldSetupDao> fieldSetupDaoProviderProvider,
      Provider<SlotDao> slotDaoProviderProvider) {
    return new DatabaseModule_ProvideCQDatabaseFactory(contextProvider, gameTypeDaoProviderProvider, gameCellDaoProviderProvider, throwZoneDaoProviderProvider, fieldSetupSlotDaoProviderProvider, fieldSetupDaoProviderProvider, slotDaoProviderProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
   * database never reaches the graph.
   */
  public static CQDatabase provideCQDatabase(Context context,
      Provider<GameTypeDao> gameTypeDaoProvider, Provider<GameCellTypeDao> gameCellDaoProvider,
      Provider<ThrowZoneDao> throwZoneDaoProvider,
      Provider<FieldSetupSlotDao> fieldSetupSlotDaoProvider,
      Provider<FieldSetupDao> fieldSetupDaoProvider, Provider<SlotDao> slotDaoProvider) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCQDatabase(context, gameTypeDaoProvider, gameCellDaoProvider, throwZoneDaoProvider, fieldSetupSlotDaoProvider, fieldSetupDaoProvider, slotDaoProvider));
  }
}
