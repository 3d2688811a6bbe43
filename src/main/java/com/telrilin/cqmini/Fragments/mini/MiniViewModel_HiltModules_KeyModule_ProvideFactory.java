/*
 * Serves KeyModule's class-name string as a Dagger Factory. get() and provide() both pass it
 * through checkNotNullFromProvides, which throws on null. create() always returns the single
 * instance that InstanceHolder creates on first access.
 */
package com.telrilin.cqmini.Fragments.mini;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MiniViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MiniViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MiniViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MiniViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MiniViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
