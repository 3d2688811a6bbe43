/*
 * Builds TestGamesViewModel instances for Dagger from three providers: a machine repository, a
 * target mapper and a coroutine dispatcher. create wraps the providers in a new factory, and get
 * pulls one value from each provider on every call and hands them to newInstance, which passes
 * them to the view model constructor in the same order.
 */
package com.telrilin.cqmini.custom_game.ui.dialogs.test_games;

import com.telrilin.cqmini.custom_game.domain.mapper.TargetToOldTargetMapper;
import com.telrilin.cqmini.custom_game.domain.repository.MachineRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TestGamesViewModel_Factory implements Factory<TestGamesViewModel> {
  private final Provider<MachineRepository> machineRepositoryProvider;

  private final Provider<TargetToOldTargetMapper> targetMapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public TestGamesViewModel_Factory(Provider<MachineRepository> machineRepositoryProvider,
      Provider<TargetToOldTargetMapper> targetMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.machineRepositoryProvider = machineRepositoryProvider;
    this.targetMapperProvider = targetMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TestGamesViewModel get() {
    // Every call queries each provider again, so whether the repository, mapper or dispatcher is
    // shared between view models depends on each provider's binding, not on this factory.
    return newInstance(machineRepositoryProvider.get(), targetMapperProvider.get(), dispatcherProvider.get());
  }

  public static TestGamesViewModel_Factory create(
      Provider<MachineRepository> machineRepositoryProvider,
      Provider<TargetToOldTargetMapper> targetMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new TestGamesViewModel_Factory(machineRepositoryProvider, targetMapperProvider, dispatcherProvider);
  }

  /**
   * Static so code that already holds the three values can build a view model without going
   * through providers.
   */
  public static TestGamesViewModel newInstance(MachineRepository machineRepository,
      TargetToOldTargetMapper targetMapper, CoroutineDispatcher dispatcher) {
    return new TestGamesViewModel(machineRepository, targetMapper, dispatcher);
  }
}
