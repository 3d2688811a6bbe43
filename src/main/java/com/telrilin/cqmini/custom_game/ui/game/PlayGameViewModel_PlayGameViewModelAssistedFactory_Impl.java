/*
 * Implements the PlayGameViewModel assisted factory by passing each create call's gameId and
 * isNoMachines straight to PlayGameViewModel_Factory.get.
 */
package com.telrilin.cqmini.custom_game.ui.game;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PlayGameViewModel_PlayGameViewModelAssistedFactory_Impl implements PlayGameViewModel.PlayGameViewModelAssistedFactory {
  private final PlayGameViewModel_Factory delegateFactory;

  PlayGameViewModel_PlayGameViewModelAssistedFactory_Impl(
      PlayGameViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PlayGameViewModel create(long gameId, boolean isNoMachines) {
    return delegateFactory.get(gameId, isNoMachines);
  }

  public static Provider<PlayGameViewModel.PlayGameViewModelAssistedFactory> create(
      PlayGameViewModel_Factory delegateFactory) {
    // InstanceFactory wraps a single instance, so every get on the returned provider yields the
    // same factory object, while each create call on it still builds a new view model.
    return InstanceFactory.create(new PlayGameViewModel_PlayGameViewModelAssistedFactory_Impl(delegateFactory));
  }
}
