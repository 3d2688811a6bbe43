/*
 * Dagger factory for KeyModule's key string, shared as one lazily made instance.
 */
package com.telrilin.cqmini.custom_game.ui.targets;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TargetsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TargetsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null, so get never hands out
    // null.
    return Preconditions.checkNotNullFromProvides(TargetsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is built on the first create call, under the JVM's class initialization
   * locking.
   */
  private static final class InstanceHolder {
    private static final TargetsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TargetsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
