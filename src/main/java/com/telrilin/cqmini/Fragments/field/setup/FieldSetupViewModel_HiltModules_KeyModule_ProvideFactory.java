/*
 * Supplies the setup view model's key string as a Dagger Factory. get() and provide() both return
 * KeyModule's name after a null check, which throws if the module returns null. create() always
 * returns one shared instance.
 */
package com.telrilin.cqmini.Fragments.field.setup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FieldSetupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FieldSetupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FieldSetupViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class creates INSTANCE lazily and only once, when create() first touches it.
  private static final class InstanceHolder {
    private static final FieldSetupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FieldSetupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
