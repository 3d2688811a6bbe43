/*
 * Builds SetupGameViewModel objects for Dagger from five providers: three repositories, a GameDao
 * and a coroutine dispatcher. The constructor or create stores the providers. Each get reads all
 * five and hands the values to newInstance, which calls the view-model constructor. No run-time
 * argument is needed, so the class implements Factory, unlike the player-selection factory that
 * takes a game id.
 */
package com.telrilin.cqmini.custom_game.ui.setup_game;

import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameDao;
import com.telrilin.cqmini.custom_game.domain.repository.DefaultThrowZoneRepository;
import com.telrilin.cqmini.custom_game.domain.repository.FieldSetupCustomRepository;
import com.telrilin.cqmini.custom_game.domain.repository.GameCreationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SetupGameViewModel_Factory implements Factory<SetupGameViewModel> {
  private final Provider<FieldSetupCustomRepository> fieldSetupRepositoryProvider;

  private final Provider<GameCreationRepository> gameCreationRepositoryProvider;

  private final Provider<DefaultThrowZoneRepository> defaultThrowZoneRepositoryProvider;

  private final Provider<GameDao> gameDaoProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public SetupGameViewModel_Factory(Provider<FieldSetupCustomRepository> fieldSetupRepositoryProvider,
      Provider<GameCreationRepository> gameCreationRepositoryProvider,
      Provider<DefaultThrowZoneRepository> defaultThrowZoneRepositoryProvider,
      Provider<GameDao> gameDaoProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.fieldSetupRepositoryProvider = fieldSetupRepositoryProvider;
    this.gameCreationRepositoryProvider = gameCreationRepositoryProvider;
    this.defaultThrowZoneRepositoryProvider = defaultThrowZoneRepositoryProvider;
    this.gameDaoProvider = gameDaoProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Calls every provider on each call, so two view models share a dependency only when that
   * provider returns the same instance, as a scoped binding does.
   */
  @Override
  public SetupGameViewModel get() {
    return newInstance(fieldSetupRepositoryProvider.get(), gameCreationRepositoryProvider.get(), defaultThrowZoneRepositoryProvider.get(), gameDaoProvider.get(), dispatcherProvider.get());
  }

  /**
   * Returns a new factory on each call because it must hold the caller's providers, so there is no
   * shared holder here.
   */
  public static SetupGameViewModel_Factory create(
      Provider<FieldSetupCustomRepository> fieldSetupRepositoryProvider,
      Provider<GameCreationRepository> gameCreationRepositoryProvider,
      Provider<DefaultThrowZoneRepository> defaultThrowZoneRepositoryProvider,
      Provider<GameDao> gameDaoProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SetupGameViewModel_Factory(fieldSetupRepositoryProvider, gameCreationRepositoryProvider, defaultThrowZoneRepositoryProvider, gameDaoProvider, dispatcherProvider);
  }

  /**
   * Builds a view model from ready dependencies without touching any provider. Arguments are
   * passed by position in the order of the SetupGameViewModel constructor.
   */
  public static SetupGameViewModel newInstance(FieldSetupCustomRepository fieldSetupRepository,
      GameCreationRepository gameCreationRepository,
      DefaultThrowZoneRepository defaultThrowZoneRepository, GameDao gameDao,
      CoroutineDispatcher dispatcher) {
    return new SetupGameViewModel(fieldSetupRepository, gameCreationRepository, defaultThrowZoneRepository, gameDao, dispatcher);
  }
}
