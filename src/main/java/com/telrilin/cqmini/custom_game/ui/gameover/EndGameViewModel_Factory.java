/*
 * Creates EndGameViewModel from four dependencies, each supplied by a Provider. It implements
 * Dagger's Factory interface, so get takes no arguments and the ViewModel needs no values at call
 * time. The constructor and create only store the providers. get resolves them and hands the
 * results to newInstance, which calls the ViewModel constructor.
 */
package com.telrilin.cqmini.custom_game.ui.gameover;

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

  /**
   * Each call asks all four providers once, in the order players, dispatcher, game-play data,
   * users, and builds a new ViewModel. Repeated calls therefore never return the same ViewModel,
   * though they may share dependencies if a provider reuses its instance.
   */
  @Override
  public EndGameViewModel get() {
    return newInstance(playersRepositoryProvider.get(), dispatcherProvider.get(), gamePlayDataCreationRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static EndGameViewModel_Factory create(
      Provider<PlayersRepository> playersRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<GamePlayDataCreationRepository> gamePlayDataCreationRepositoryProvider,
      Provider<UsersRepository> userRepositoryProvider) {
    return new EndGameViewModel_Factory(playersRepositoryProvider, dispatcherProvider, gamePlayDataCreationRepositoryProvider, userRepositoryProvider);
  }

  /**
   * The argument order must match the EndGameViewModel constructor exactly, because the dispatcher
   * sits between the two repositories rather than at the end.
   */
  public static EndGameViewModel newInstance(PlayersRepository playersRepository,
      CoroutineDispatcher dispatcher,
      GamePlayDataCreationRepository gamePlayDataCreationRepository,
      UsersRepository userRepository) {
    return new EndGameViewModel(playersRepository, dispatcher, gamePlayDataCreationRepository, userRepository);
  }
}
