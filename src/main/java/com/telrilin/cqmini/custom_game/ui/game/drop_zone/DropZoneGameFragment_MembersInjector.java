/*
 * Fills the viewModelFactory field of a DropZoneGameFragment from a Provider of the drop zone
 * assisted factory. injectMembers takes one factory from the Provider and passes it to the static
 * setter. The setter writes the field directly, so the field must stay visible within this
 * package.
 */
package com.telrilin.cqmini.custom_game.ui.game.drop_zone;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DropZoneGameFragment_MembersInjector implements MembersInjector<DropZoneGameFragment> {
  private final Provider<DropZoneGameViewModel.DropZoneGameViewModelAssistedFactory> viewModelFactoryProvider;

  public DropZoneGameFragment_MembersInjector(
      Provider<DropZoneGameViewModel.DropZoneGameViewModelAssistedFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DropZoneGameFragment> create(
      Provider<DropZoneGameViewModel.DropZoneGameViewModelAssistedFactory> viewModelFactoryProvider) {
    return new DropZoneGameFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DropZoneGameFragment instance) {
    // The Provider is asked again on every injection, because this class keeps no factory of its
    // own.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DropZoneGameFragment instance,
      DropZoneGameViewModel.DropZoneGameViewModelAssistedFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
