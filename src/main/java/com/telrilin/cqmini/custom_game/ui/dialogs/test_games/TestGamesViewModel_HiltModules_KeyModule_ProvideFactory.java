/*
 * Exposes the key string from TestGamesViewModel_HiltModules.KeyModule as a Dagger Factory backed
 * by one shared, stateless instance.
 */
package com.telrilin.cqmini.custom_game.ui.dialogs.test_games;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestGamesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TestGamesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so consumers never
    // receive a null key.
    return Preconditions.checkNotNullFromProvides(TestGamesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers creating INSTANCE until create first runs, and class initialization makes
   * that creation happen once.
   */
  private static final class InstanceHolder {
    private static final TestGamesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestGamesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
