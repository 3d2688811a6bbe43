/*
 * Sets the viewModelFactory field of a FurryGameFragment from a Provider of the Flurry assisted
 * factory. injectMembers fetches one factory and passes it to the static setter. The setter
 * assigns the field directly, which requires the field to be visible in this package.
 */
package com.telrilin.cqmini.custom_game.ui.game.flurry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FurryGameFragment_MembersInjector implements MembersInjector<FurryGameFragment> {
  private final Provider<FlurryGameViewModel.FlurryGameViewModelAssistedFactory> viewModelFactoryProvider;

  public FurryGameFragment_MembersInjector(
      Provider<FlurryGameViewModel.FlurryGameViewModelAssistedFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FurryGameFragment> create(
      Provider<FlurryGameViewModel.FlurryGameViewModelAssistedFactory> viewModelFactoryProvider) {
    return new FurryGameFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FurryGameFragment instance) {
    // The Provider is queried on every injection, and nothing is cached here.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(FurryGameFragment instance,
      FlurryGameViewModel.FlurryGameViewModelAssistedFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
