/*
 * Supplies EditPlayerListViewModel instances to Dagger from two stored providers, one for a
 * UsersRepository and one for a CoroutineDispatcher. Each get() resolves both and passes them to
 * newInstance, which calls the constructor.
 */
package com.telrilin.cqmini.custom_game.ui.players.edit_player_name_list;

import com.telrilin.cqmini.custom_game.domain.repository.UsersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EditPlayerListViewModel_Factory implements Factory<EditPlayerListViewModel> {
  private final Provider<UsersRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public EditPlayerListViewModel_Factory(Provider<UsersRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public EditPlayerListViewModel get() {
    // Both providers are queried on every call, the repository first and then the dispatcher.
    // Whether either value is shared depends on that provider's own scoping.
    return newInstance(userRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static EditPlayerListViewModel_Factory create(
      Provider<UsersRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new EditPlayerListViewModel_Factory(userRepositoryProvider, dispatcherProvider);
  }

  /**
   * Builds the ViewModel from explicit arguments and bypasses the providers entirely.
   */
  public static EditPlayerListViewModel newInstance(UsersRepository userRepository,
      CoroutineDispatcher dispatcher) {
    return new EditPlayerListViewModel(userRepository, dispatcher);
  }
}
