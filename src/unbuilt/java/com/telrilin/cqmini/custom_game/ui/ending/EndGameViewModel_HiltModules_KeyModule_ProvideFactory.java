/*
 * Exposes KeyModule's EndGameViewModel key string as a Dagger Factory. checkNotNullFromProvides
 * throws if that method returns null.
 */
package com.telrilin.cqmini.custom_game.ui.ending;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EndGameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EndGameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same shared instance, because the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EndGameViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder delays building INSTANCE until create() first reads it. Class initialization runs
   * once, so every caller gets the same object.
   */
  private static final class InstanceHolder {
    private static final EndGameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EndGameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
