/*
 * Adapts FlurryGameViewModel_Factory to the Flurry assisted factory interface. Callers pass only
 * gameId and isNoMachines, and the delegate resolves the remaining dependencies.
 */
package com.telrilin.cqmini.custom_game.ui.game.flurry;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FlurryGameViewModel_FlurryGameViewModelAssistedFactory_Impl implements FlurryGameViewModel.FlurryGameViewModelAssistedFactory {
  private final FlurryGameViewModel_Factory delegateFactory;

  FlurryGameViewModel_FlurryGameViewModelAssistedFactory_Impl(
      FlurryGameViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FlurryGameViewModel create(long gameId, boolean isNoMachines) {
    return delegateFactory.get(gameId, isNoMachines);
  }

  /**
   * InstanceFactory wraps one adapter instance, so the returned Provider hands out that same
   * object on every get().
   */
  public static Provider<FlurryGameViewModel.FlurryGameViewModelAssistedFactory> create(
      FlurryGameViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FlurryGameViewModel_FlurryGameViewModelAssistedFactory_Impl(delegateFactory));
  }
}
