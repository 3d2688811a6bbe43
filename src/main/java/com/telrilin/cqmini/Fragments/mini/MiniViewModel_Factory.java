/*
 * Builds MiniViewModel instances for Dagger from a field-setup repository provider and a coroutine
 * dispatcher provider. create() stores the providers without resolving them. Each get() pulls one
 * value from each provider and hands both to newInstance, so every call constructs a separate view
 * model. Whether the repository or dispatcher is shared follows each provider's own scope.
 */
package com.telrilin.cqmini.Fragments.mini;

import com.telrilin.cqmini.custom_game.domain.repository.FieldSetupCustomRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MiniViewModel_Factory implements Factory<MiniViewModel> {
  private final Provider<FieldSetupCustomRepository> fieldSetupRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public MiniViewModel_Factory(
      Provider<FieldSetupCustomRepository> fieldSetupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.fieldSetupRepositoryProvider = fieldSetupRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public MiniViewModel get() {
    return newInstance(fieldSetupRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static MiniViewModel_Factory create(
      Provider<FieldSetupCustomRepository> fieldSetupRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new MiniViewModel_Factory(fieldSetupRepositoryProvider, dispatcherProvider);
  }

  // Static constructor path for callers that already hold both dependencies and need no factory.
  public static MiniViewModel newInstance(FieldSetupCustomRepository fieldSetupRepository,
      CoroutineDispatcher dispatcher) {
    return new MiniViewModel(fieldSetupRepository, dispatcher);
  }
}
