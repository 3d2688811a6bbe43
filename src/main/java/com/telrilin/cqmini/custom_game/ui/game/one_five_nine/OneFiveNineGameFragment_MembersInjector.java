/*
 * Fills the viewModelFactory field of OneFiveNineGameFragment from a Provider of the assisted
 * ViewModel factory. injectMembers takes one factory from the provider on each call and passes it
 * to the static injectViewModelFactory, which writes the field directly. The fragment must be
 * injected before it uses that field.
 */
package com.telrilin.cqmini.custom_game.ui.game.one_five_nine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OneFiveNineGameFragment_MembersInjector implements MembersInjector<OneFiveNineGameFragment> {
  private final Provider<OneFiveNineGameViewModel.OneFiveNineGameViewModelAssistedFactory> viewModelFactoryProvider;

  public OneFiveNineGameFragment_MembersInjector(
      Provider<OneFiveNineGameViewModel.OneFiveNineGameViewModelAssistedFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OneFiveNineGameFragment> create(
      Provider<OneFiveNineGameViewModel.OneFiveNineGameViewModelAssistedFactory> viewModelFactoryProvider) {
    return new OneFiveNineGameFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OneFiveNineGameFragment instance) {
    // The provider is asked again on every injection, so each fragment instance gets whatever the
    // provider returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(OneFiveNineGameFragment instance,
      OneFiveNineGameViewModel.OneFiveNineGameViewModelAssistedFactory viewModelFactory) {
    // This is a plain field write with no null check, and a second injection replaces the earlier
    // value.
    instance.viewModelFactory = viewModelFactory;
  }
}
