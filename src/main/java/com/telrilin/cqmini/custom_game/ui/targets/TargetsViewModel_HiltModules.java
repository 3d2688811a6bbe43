/*
 * Registers TargetsViewModel with Dagger in two matching parts. BindsModule puts the view model
 * into a string-keyed map of ViewModel, and KeyModule adds a key string to a set. Both strings are
 * the class's full name, and changing one without the other would make them disagree.
 */
package com.telrilin.cqmini.custom_game.ui.targets;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TargetsViewModel_HiltModules {
  /**
   * Only a holder for the nested modules; the private constructor stops instances.
   */
  private TargetsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telrilin.cqmini.custom_game.ui.targets.TargetsViewModel")
    public abstract ViewModel binds(TargetsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telrilin.cqmini.custom_game.ui.targets.TargetsViewModel";
    }
  }
}
