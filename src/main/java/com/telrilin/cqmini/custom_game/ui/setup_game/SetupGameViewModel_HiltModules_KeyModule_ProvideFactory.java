/*
 * Exposes KeyModule's class-name string to Dagger through one shared, stateless Factory. get and
 * provide both return that name.
 */
package com.telrilin.cqmini.custom_game.ui.setup_game;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetupGameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SetupGameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key cannot
    // enter the set.
    return Preconditions.checkNotNullFromProvides(SetupGameViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SetupGameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SetupGameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
