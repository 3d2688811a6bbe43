/*
 * Exposes the string from CustomGameViewModel_HiltModules.KeyModule.provide as a Dagger Factory;
 * get and provide both route through a check that throws if the module returns null.
 */
package com.telrilin.cqmini.custom_game.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomGameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CustomGameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CustomGameViewModel_HiltModules.KeyModule.provide());
  }

  // The nested holder class is initialized only on its first use, so create builds the single
  // shared INSTANCE lazily, and the JVM's class initialization makes that thread-safe.
  private static final class InstanceHolder {
    private static final CustomGameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomGameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
