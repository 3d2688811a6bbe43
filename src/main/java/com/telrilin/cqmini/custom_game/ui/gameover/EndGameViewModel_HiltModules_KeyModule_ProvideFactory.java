/*
 * Exposes KeyModule's class-name string as a Dagger Factory. The value passes through
 * checkNotNullFromProvides, which throws if it is null.
 */
package com.telrilin.cqmini.custom_game.ui.gameover;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EndGameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EndGameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EndGameViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM builds this single instance when create first touches InstanceHolder, and every
     * later call to create reuses it.
     */
    private static final EndGameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EndGameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
