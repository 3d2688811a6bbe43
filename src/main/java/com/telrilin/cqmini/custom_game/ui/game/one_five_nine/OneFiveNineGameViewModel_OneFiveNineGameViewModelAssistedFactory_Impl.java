/*
 * Implements the assisted factory interface by passing gameId and isNoMachines through to
 * OneFiveNineGameViewModel_Factory.get. The static create wraps one new instance in
 * InstanceFactory, so every get on the returned Provider gives back that same object, which is
 * what the fragment's members injector receives.
 */
package com.telrilin.cqmini.custom_game.ui.game.one_five_nine;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class OneFiveNineGameViewModel_OneFiveNineGameViewModelAssistedFactory_Impl implements OneFiveNineGameViewModel.OneFiveNineGameViewModelAssistedFactory {
  private final OneFiveNineGameViewModel_Factory delegateFactory;

  OneFiveNineGameViewModel_OneFiveNineGameViewModelAssistedFactory_Impl(
      OneFiveNineGameViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OneFiveNineGameViewModel create(long gameId, boolean isNoMachines) {
    // Nothing is cached here, so every call produces a new ViewModel.
    return delegateFactory.get(gameId, isNoMachines);
  }

  public static Provider<OneFiveNineGameViewModel.OneFiveNineGameViewModelAssistedFactory> create(
      OneFiveNineGameViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new OneFiveNineGameViewModel_OneFiveNineGameViewModelAssistedFactory_Impl(delegateFactory));
  }
}
