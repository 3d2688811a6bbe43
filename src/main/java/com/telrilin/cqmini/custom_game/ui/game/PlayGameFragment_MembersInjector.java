/*
 * Sets a PlayGameFragment's viewModelFactory field to the assisted factory that builds
 * PlayGameViewModel. injectMembers reads the provider once per call and delegates to the static
 * injectViewModelFactory, which writes the field directly.
 */
package com.telrilin.cqmini.custom_game.ui.game;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayGameFragment_MembersInjector implements MembersInjector<PlayGameFragment> {
  private final Provider<PlayGameViewModel.PlayGameViewModelAssistedFactory> viewModelFactoryProvider;

  public PlayGameFragment_MembersInjector(
      Provider<PlayGameViewModel.PlayGameViewModelAssistedFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PlayGameFragment> create(
      Provider<PlayGameViewModel.PlayGameViewModelAssistedFactory> viewModelFactoryProvider) {
    return new PlayGameFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PlayGameFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PlayGameFragment instance,
      PlayGameViewModel.PlayGameViewModelAssistedFactory viewModelFactory) {
    // A direct field write, so the field must be visible from this package, and the value can only
    // be set once the fragment object already exists, after its constructor has run.
    instance.viewModelFactory = viewModelFactory;
  }
}
