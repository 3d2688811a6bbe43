/*
 * Builds EndGameViewModel objects for Dagger from four Providers. get() pulls one value from each
 * Provider and passes them to newInstance, which calls the EndGameViewModel constructor. create()
 * is the static way to obtain a factory. newInstance also lets callers that already hold the four
 * dependencies build a view model without any Providers.
 */
package com.telrilin.cqmini.custom_game.ui.ending;

import com.telrilin.cqmini.custom_game.domain.repository.GamePlayDataCreationRepository;
import com.telrilin.cqmini.custom_game.domain.repository.PlayersRepository;
import com.telrilin.cqmini.custom_game.domain.repository.UsersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EndGameViewModel_Factory implements Factory<EndGameViewModel> {
  private final Provider<PlayersRepository> playersRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<GamePlayDataCreationRepository> gamePlayDataCreationRepositoryProvider;

  private final Provider<UsersRepository> userRepositoryProvider;

  public EndGameViewModel_Factory(Provider<PlayersRepository> playersRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GamePlayDataCreationRepository> gamePlayDataCreationRepositoryProvider,
      Provider<UsersRepository> userRepositoryProvider) {
    this.playersRepositoryProvider = playersRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.gamePlayDataCreationRepositoryProvider = gamePlayDataCreationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public EndGameViewModel get() {
    // Each call asks every Provider again and returns a new EndGameViewModel, so two calls produce
    // two separate view models. Whether they share repositories or the dispatcher is up to each
    // Provider.
    return newInstance(playersRepositoryProvider.get(), dispatcherProvider.get(), gamePlayDataCreationRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static EndGameViewModel_Factory create(
      Provider<PlayersRepository> playersRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GamePlayDataCreationRepository> gamePlayDataCreationRepositoryProvider,
      Provider<UsersRepository> userRepositoryProvider) {
    // Only wraps the Providers. Nothing is resolved until get() is called.
    return new EndGameViewModel_Factory(playersRepositoryProvider, dispatcherProvider, gamePlayDataCreationRepositoryProvider, userRepositoryProvider);
  }

  public static EndGameViewModel newInstance(PlayersRepository playersRepository,
      CoroutineDispatcher dispatcher,
      GamePlayDataCreationRepository gamePlayDataCreationRepository,
      UsersRepository userRepository) {
    // The arguments must stay in the EndGameViewModel constructor's order: players repository,
    // dispatcher, game-play data creation repository, users repository.
    return new EndGameViewModel(playersRepository, dispatcher, gamePlayDataCreationRepository, userRepository);
  }
}
