/*
 * Fills a PlayerSelectionFragment's viewModelFactory field. The injector keeps a provider of the
 * assisted factory, and on injectMembers it asks that provider for a factory and writes it into
 * the fragment. The static injectViewModelFactory does only the write, so a caller that already
 * holds a factory can skip the provider.
 */
package com.telrilin.cqmini.custom_game.ui.players.player_selection;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerSelectionFragment_MembersInjector implements MembersInjector<PlayerSelectionFragment> {
  private final Provider<PlayerSelectionViewModel.PlayerSelectionViewModelAssistedFactory> viewModelFactoryProvider;

  public PlayerSelectionFragment_MembersInjector(
      Provider<PlayerSelectionViewModel.PlayerSelectionViewModelAssistedFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PlayerSelectionFragment> create(
      Provider<PlayerSelectionViewModel.PlayerSelectionViewModelAssistedFactory> viewModelFactoryProvider) {
    return new PlayerSelectionFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PlayerSelectionFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PlayerSelectionFragment instance,
      PlayerSelectionViewModel.PlayerSelectionViewModelAssistedFactory viewModelFactory) {
    // The field is assigned directly from another class, so viewModelFactory must not be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
