/*
 * Registers EndGameViewModel with Hilt in two linked ways. BindsModule adds the ViewModel to a map
 * of ViewModel entries keyed by its fully qualified class name. KeyModule adds that same name to a
 * set of strings.
 */
package com.telrilin.cqmini.custom_game.ui.gameover;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EndGameViewModel_HiltModules {
  /**
   * A private constructor keeps this class as a holder for the two nested modules only.
   */
  private EndGameViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telrilin.cqmini.custom_game.ui.gameover.EndGameViewModel")
    public abstract ViewModel binds(EndGameViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must match the StringKey on BindsModule.binds character for character, or the key in
      // the set will not match the map entry.
      return "com.telrilin.cqmini.custom_game.ui.gameover.EndGameViewModel";
    }
  }
}
