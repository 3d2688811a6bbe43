/*
 * Supplies the details view model's key string as a Dagger Factory. get() and provide() both
 * return the name from KeyModule.provide() after a null check, which throws if the module returns
 * null. create() always hands out one shared instance.
 */
package com.telrilin.cqmini.Fragments.field.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FieldSetupDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FieldSetupDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FieldSetupDetailsViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class creates INSTANCE lazily and only once, when create() first touches it.
  private static final class InstanceHolder {
    private static final FieldSetupDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FieldSetupDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
