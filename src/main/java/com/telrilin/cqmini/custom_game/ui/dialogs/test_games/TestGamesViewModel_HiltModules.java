/*
 * Groups two Dagger modules for TestGamesViewModel. BindsModule places the view model into a
 * ViewModel map under its fully qualified class name, and KeyModule contributes that same name to
 * a set of strings.
 */
package com.telrilin.cqmini.custom_game.ui.dialogs.test_games;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TestGamesViewModel_HiltModules {
  private TestGamesViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the same string that KeyModule.provide returns, so both entries name the same
     * class; changing one without the other leaves them out of step.
     */
    @Binds
    @IntoMap
    @StringKey("com.telrilin.cqmini.custom_game.ui.dialogs.test_games.TestGamesViewModel")
    public abstract ViewModel binds(TestGamesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telrilin.cqmini.custom_game.ui.dialogs.test_games.TestGamesViewModel"; }
  }
}
