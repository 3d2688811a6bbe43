/*
 * Exposes the key string from TestDBTableViewModel_HiltModules.KeyModule as a Dagger Factory
 * backed by one shared, stateless instance.
 */
package com.telrilin.cqmini.custom_game.ui.dialogs.test_table;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestDBTableViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TestDBTableViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so consumers never
    // receive a null key.
    return Preconditions.checkNotNullFromProvides(TestDBTableViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers creating INSTANCE until create first runs, and class initialization makes
   * that creation happen once.
   */
  private static final class InstanceHolder {
    private static final TestDBTableViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestDBTableViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
