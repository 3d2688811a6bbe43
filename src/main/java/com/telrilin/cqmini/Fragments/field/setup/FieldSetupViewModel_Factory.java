/*
 * Supplies FieldSetupViewModel instances to Dagger, holding one Provider for each constructor
 * argument: application, field setup repository, custom game repository and dispatcher. Each get()
 * resolves all four providers in that order and builds a view model through newInstance, which can
 * also be called directly with ready values. create() only wraps the given providers in a new
 * factory.
 */
package com.telrilin.cqmini.Fragments.field.setup;

import android.app.Application;

import com.telrilin.cqmini.custom_game.domain.repository.CustomGameRepository;
import com.telrilin.cqmini.custom_game.domain.repository.FieldSetupCustomRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FieldSetupViewModel_Factory implements Factory<FieldSetupViewModel> {
  // Kept as Providers so each dependency is resolved at get() time rather than when the factory is
  // built.
  private final Provider<Application> applicationProvider;

  private final Provider<FieldSetupCustomRepository> fieldSetupRepositoryProvider;

  private final Provider<CustomGameRepository> gameRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public FieldSetupViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FieldSetupCustomRepository> fieldSetupRepositoryProvider,
      Provider<CustomGameRepository> gameRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.fieldSetupRepositoryProvider = fieldSetupRepositoryProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FieldSetupViewModel get() {
    // Each call builds a new view model, and this factory keeps no instance between calls.
    return newInstance(applicationProvider.get(), fieldSetupRepositoryProvider.get(), gameRepositoryProvider.get(), dispatcherProvider.get());
  }

  // Static entry point used in place of the constructor; the providers are stored as given, with
  // no null checks.
  public static FieldSetupViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<FieldSetupCustomRepository> fieldSetupRepositoryProvider,
      Provider<CustomGameRepository> gameRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FieldSetupViewModel_Factory(applicationProvider, fieldSetupRepositoryProvider, gameRepositoryProvider, dispatcherProvider);
  }

  public static FieldSetupViewModel newInstance(Application application,
      FieldSetupCustomRepository fieldSetupRepository, CustomGameRepository gameRepository,
      CoroutineDispatcher dispatcher) {
    // Argument order must match the view model constructor: application, field setup repository,
    // game repository, dispatcher.
    return new FieldSetupViewModel(application, fieldSetupRepository, gameRepository, dispatcher);
  }
}
