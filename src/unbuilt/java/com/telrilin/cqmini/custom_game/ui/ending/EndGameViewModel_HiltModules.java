/*
 * Registers EndGameViewModel with Dagger under its fully qualified class name. BindsModule puts
 * the view model into a ViewModel map keyed by that name, and KeyModule adds the same name to a
 * set of strings.
 */
package com.telrilin.cqmini.custom_game.ui.ending;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EndGameViewModel_HiltModules {
  /**
   * The private constructor keeps this class from being created, so it only groups the two nested
   * modules.
   */
  private EndGameViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telrilin.cqmini.custom_game.ui.ending.EndGameViewModel")
    public abstract ViewModel binds(EndGameViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("deprecation")
    public static String provide() {
      return "com.telrilin.cqmini.custom_game.ui.ending.EndGameViewModel";
    }
  }
}
