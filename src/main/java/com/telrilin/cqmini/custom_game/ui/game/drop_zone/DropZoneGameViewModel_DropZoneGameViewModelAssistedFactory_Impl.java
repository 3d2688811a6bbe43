/*
 * Adapts DropZoneGameViewModel_Factory to the assisted factory interface. Callers supply only
 * gameId and isNoMachines, and the delegate fills in every other dependency.
 */
package com.telrilin.cqmini.custom_game.ui.game.drop_zone;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DropZoneGameViewModel_DropZoneGameViewModelAssistedFactory_Impl implements DropZoneGameViewModel.DropZoneGameViewModelAssistedFactory {
  private final DropZoneGameViewModel_Factory delegateFactory;

  DropZoneGameViewModel_DropZoneGameViewModelAssistedFactory_Impl(
      DropZoneGameViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DropZoneGameViewModel create(long gameId, boolean isNoMachines) {
    return delegateFactory.get(gameId, isNoMachines);
  }

  /**
   * InstanceFactory wraps this single adapter, so every get() on the returned Provider yields the
   * same object.
   */
  public static Provider<DropZoneGameViewModel.DropZoneGameViewModelAssistedFactory> create(
      DropZoneGameViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DropZoneGameViewModel_DropZoneGameViewModelAssistedFactory_Impl(delegateFactory));
  }
}
