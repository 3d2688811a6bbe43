/*
 * Wraps ThrowZoneConfigViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of String.
 * Both get() and the static provide() return the class-name key after a null check, and create()
 * hands out one shared instance.
 */
package com.telrilin.cqmini.custom_game.ui.level.throw_zone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThrowZoneConfigViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ThrowZoneConfigViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ThrowZoneConfigViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building that single instance until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final ThrowZoneConfigViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ThrowZoneConfigViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
