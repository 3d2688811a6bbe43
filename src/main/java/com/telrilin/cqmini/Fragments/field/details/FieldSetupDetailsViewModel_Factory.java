/*
 * Supplies FieldSetupDetailsViewModel instances to Dagger. The factory holds one Provider for each
 * constructor dependency, and each get() pulls a value from every provider and passes them to the
 * view model constructor. create() wraps a set of providers into a factory, while newInstance()
 * builds the view model directly from values already resolved, so both paths end in the same
 * constructor call.
 */
package com.telrilin.cqmini.Fragments.field.details;

import com.telrilin.cqmini.custom_game.domain.mapper.FieldSetupMapper;
import com.telrilin.cqmini.custom_game.domain.repository.DefaultThrowZoneRepository;
import com.telrilin.cqmini.custom_game.domain.repository.FieldSetupCustomRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FieldSetupDetailsViewModel_Factory implements Factory<FieldSetupDetailsViewModel> {
  // Providers are kept rather than values, so each dependency is resolved only when get() runs and
  // not when the factory is built.
  private final Provider<FieldSetupCustomRepository> fieldSetupRepositoryProvider;

  private final Provider<DefaultThrowZoneRepository> defaultThrowZoneRepositoryProvider;

  private final Provider<FieldSetupMapper> fieldSetupMapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public FieldSetupDetailsViewModel_Factory(
      Provider<FieldSetupCustomRepository> fieldSetupRepositoryProvider,
      Provider<DefaultThrowZoneRepository> defaultThrowZoneRepositoryProvider,
      Provider<FieldSetupMapper> fieldSetupMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.fieldSetupRepositoryProvider = fieldSetupRepositoryProvider;
    this.defaultThrowZoneRepositoryProvider = defaultThrowZoneRepositoryProvider;
    this.fieldSetupMapperProvider = fieldSetupMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FieldSetupDetailsViewModel get() {
    // Argument order must match newInstance and the view model constructor: field setup
    // repository, default throw zone repository, mapper, then dispatcher.
    return newInstance(fieldSetupRepositoryProvider.get(), defaultThrowZoneRepositoryProvider.get(), fieldSetupMapperProvider.get(), dispatcherProvider.get());
  }

  // Static entry point used in place of the constructor; the providers are stored as given, with
  // no null checks.
  public static FieldSetupDetailsViewModel_Factory create(
      Provider<FieldSetupCustomRepository> fieldSetupRepositoryProvider,
      Provider<DefaultThrowZoneRepository> defaultThrowZoneRepositoryProvider,
      Provider<FieldSetupMapper> fieldSetupMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FieldSetupDetailsViewModel_Factory(fieldSetupRepositoryProvider, defaultThrowZoneRepositoryProvider, fieldSetupMapperProvider, dispatcherProvider);
  }

  // Each call builds a new view model, and this class keeps no instance between calls.
  public static FieldSetupDetailsViewModel newInstance(
      FieldSetupCustomRepository fieldSetupRepository,
      DefaultThrowZoneRepository defaultThrowZoneRepository, FieldSetupMapper fieldSetupMapper,
      CoroutineDispatcher dispatcher) {
    return new FieldSetupDetailsViewModel(fieldSetupRepository, defaultThrowZoneRepository, fieldSetupMapper, dispatcher);
  }
}
