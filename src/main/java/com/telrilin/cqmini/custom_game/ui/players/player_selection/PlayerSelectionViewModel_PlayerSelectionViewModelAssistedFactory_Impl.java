/*
 * Adapts PlayerSelectionViewModel_Factory to the PlayerSelectionViewModelAssistedFactory
 * interface, so code holding that interface can ask for a view model for a given game id.
 * create(gameId) simply forwards to the delegate's get.
 */
package com.telrilin.cqmini.custom_game.ui.players.player_selection;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class PlayerSelectionViewModel_PlayerSelectionViewModelAssistedFactory_Impl implements PlayerSelectionViewModel.PlayerSelectionViewModelAssistedFactory {
  private final PlayerSelectionViewModel_Factory delegateFactory;

  PlayerSelectionViewModel_PlayerSelectionViewModelAssistedFactory_Impl(
      PlayerSelectionViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PlayerSelectionViewModel create(long gameId) {
    return delegateFactory.get(gameId);
  }

  /**
   * Wraps a single new adapter in an InstanceFactory, so every get on the returned provider hands
   * back that same adapter.
   */
  public static Provider<PlayerSelectionViewModel.PlayerSelectionViewModelAssistedFactory> create(
      PlayerSelectionViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PlayerSelectionViewModel_PlayerSelectionViewModelAssistedFactory_Impl(delegateFactory));
  }
}
