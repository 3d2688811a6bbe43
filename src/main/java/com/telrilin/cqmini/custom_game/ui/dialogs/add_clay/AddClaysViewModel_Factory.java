/*
 * Builds AddClaysViewModel for Dagger from a MachineRepository and a CoroutineDispatcher, each
 * held as a Provider. get resolves both providers on every call and passes the values to
 * newInstance, which calls the constructor. create is a static equivalent of the constructor.
 */
package com.telrilin.cqmini.custom_game.ui.dialogs.add_clay;

import com.telrilin.cqmini.custom_game.domain.repository.MachineRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddClaysViewModel_Factory implements Factory<AddClaysViewModel> {
  private final Provider<MachineRepository> machineRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AddClaysViewModel_Factory(Provider<MachineRepository> machineRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.machineRepositoryProvider = machineRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AddClaysViewModel get() {
    // The repository is resolved before the dispatcher, which matches the constructor's parameter
    // order.
    return newInstance(machineRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static AddClaysViewModel_Factory create(
      Provider<MachineRepository> machineRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AddClaysViewModel_Factory(machineRepositoryProvider, dispatcherProvider);
  }

  // Lets callers that already hold both values build the view model directly, skipping the
  // providers.
  public static AddClaysViewModel newInstance(MachineRepository machineRepository,
      CoroutineDispatcher dispatcher) {
    return new AddClaysViewModel(machineRepository, dispatcher);
  }
}
