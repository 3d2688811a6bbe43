/*
 * Wraps KeyModule.provide() as a Dagger Factory of String. get() and the static provide() both
 * return the class-name key after a null check, and create() returns one shared instance.
 */
package com.telrilin.cqmini.custom_game.ui.level;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LevelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LevelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LevelViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building the single instance until create() first reads it.
   */
  private static final class InstanceHolder {
    private static final LevelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LevelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
