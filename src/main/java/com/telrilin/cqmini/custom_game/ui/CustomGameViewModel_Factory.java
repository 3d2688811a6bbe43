/*
 * Builds CustomGameViewModel instances for Dagger from six Providers, one per constructor
 * argument. The factory stores the providers rather than their values. Each get call resolves all
 * six again and hands the results to newInstance, which calls the constructor directly. The order
 * of arguments in get, newInstance and the constructor has to stay aligned.
 */
package com.telrilin.cqmini.custom_game.ui;

import android.app.Application;

import com.telrilin.cqmini.custom_game.domain.repository.CustomGameRepository;
import com.telrilin.cqmini.custom_game.domain.repository.FieldSetupCustomRepository;
import com.telrilin.cqmini.custom_game.domain.repository.GameCreationRepository;
import com.telrilin.cqmini.custom_game.domain.repository.PlayersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomGameViewModel_Factory implements Factory<CustomGameViewModel> {
  // Providers are kept instead of resolved objects so that each get asks them again; whether that
  // yields a fresh or a shared object depends on how each dependency is bound elsewhere.
  private final Provider<Application> applicationProvider;

  private final Provider<CustomGameRepository> customGameRepositoryProvider;

  private final Provider<GameCreationRepository> gameCreationRepositoryProvider;

  private final Provider<PlayersRepository> playersRepositoryProvider;

  private final Provider<FieldSetupCustomRepository> fieldSetupRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CustomGameViewModel_Factory(Provider<Application> applicationProvider,
      Provider<CustomGameRepository> customGameRepositoryProvider,
      Provider<GameCreationRepository> gameCreationRepositoryProvider,
      Provider<PlayersRepository> playersRepositoryProvider,
      Provider<FieldSetupCustomRepository> fieldSetupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.customGameRepositoryProvider = customGameRepositoryProvider;
    this.gameCreationRepositoryProvider = gameCreationRepositoryProvider;
    this.playersRepositoryProvider = playersRepositoryProvider;
    this.fieldSetupRepositoryProvider = fieldSetupRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CustomGameViewModel get() {
    // Resolves every provider in the constructor's parameter order, starting with the Application;
    // if any provider throws, no view model is built.
    return newInstance(applicationProvider.get(), customGameRepositoryProvider.get(), gameCreationRepositoryProvider.get(), playersRepositoryProvider.get(), fieldSetupRepositoryProvider.get(), dispatcherProvider.get());
  }

  // Does the same as the public constructor and returns a new factory on each call, caching none.
  public static CustomGameViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<CustomGameRepository> customGameRepositoryProvider,
      Provider<GameCreationRepository> gameCreationRepositoryProvider,
      Provider<PlayersRepository> playersRepositoryProvider,
      Provider<FieldSetupCustomRepository> fieldSetupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CustomGameViewModel_Factory(applicationProvider, customGameRepositoryProvider, gameCreationRepositoryProvider, playersRepositoryProvider, fieldSetupRepositoryProvider, dispatcherProvider);
  }

  // Public and static so that code already holding the six values can build the view model without
  // providers; it adds no null checks of its own.
  public static CustomGameViewModel newInstance(Application application,
      CustomGameRepository customGameRepository, GameCreationRepository gameCreationRepository,
      PlayersRepository playersRepository, FieldSetupCustomRepository fieldSetupRepository,
      CoroutineDispatcher dispatcher) {
    return new CustomGameViewModel(application, customGameRepository, gameCreationRepository, playersRepository, fieldSetupRepository, dispatcher);
  }
}
