/*
 * Builds MachineViewModel instances for Dagger from two providers: one for the field-setup
 * repository and one for a coroutine dispatcher. create() only wraps the providers and resolves
 * nothing. Each get() asks both providers for a value and passes them to newInstance, so every
 * call yields a new view model. Whether its dependencies are shared depends on how each provider
 * is scoped.
 */
package com.telrilin.cqmini.Fragments.machine;

import com.telrilin.cqmini.custom_game.domain.repository.FieldSetupCustomRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MachineViewModel_Factory implements Factory<MachineViewModel> {
  private final Provider<FieldSetupCustomRepository> fieldSetupRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public MachineViewModel_Factory(
      Provider<FieldSetupCustomRepository> fieldSetupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.fieldSetupRepositoryProvider = fieldSetupRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MachineViewModel get() {
    return newInstance(fieldSetupRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static MachineViewModel_Factory create(
      Provider<FieldSetupCustomRepository> fieldSetupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new MachineViewModel_Factory(fieldSetupRepositoryProvider, dispatcherProvider);
  }

  // Static path that builds the view model from values already resolved, without needing a factory
  // instance.
  public static MachineViewModel newInstance(
      FieldSetupCustomRepository fieldSetupRepository, CoroutineDispatcher dispatcher) {
    return new MachineViewModel(fieldSetupRepository, dispatcher);
  }
}
