/*
 * Builds PlayersScoreboardViewModel for Dagger from a PlayersRepository and a CoroutineDispatcher,
 * each wrapped in a Provider. The factory keeps the providers, and get resolves both on every call
 * before handing them to newInstance. newInstance calls the constructor with exactly those two
 * values. create is a static shorthand for the constructor.
 */
package com.telrilin.cqmini.custom_game.ui.dialogs.scoreboard;

import com.telrilin.cqmini.custom_game.domain.repository.PlayersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayersScoreboardViewModel_Factory implements Factory<PlayersScoreboardViewModel> {
  private final Provider<PlayersRepository> playersRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PlayersScoreboardViewModel_Factory(
      Provider<PlayersRepository> playersRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.playersRepositoryProvider = playersRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PlayersScoreboardViewModel get() {
    // The repository provider is queried first, then the dispatcher, matching the constructor's
    // parameter order; if either throws, no view model is created.
    return newInstance(playersRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static PlayersScoreboardViewModel_Factory create(
      Provider<PlayersRepository> playersRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PlayersScoreboardViewModel_Factory(playersRepositoryProvider, dispatcherProvider);
  }

  // Public and static so that code holding both values can construct the view model without
  // providers.
  public static PlayersScoreboardViewModel newInstance(PlayersRepository playersRepository,
      CoroutineDispatcher dispatcher) {
    return new PlayersScoreboardViewModel(playersRepository, dispatcher);
  }
}
