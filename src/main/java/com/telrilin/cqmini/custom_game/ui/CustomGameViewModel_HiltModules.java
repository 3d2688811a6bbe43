/*
 * Registers CustomGameViewModel with Hilt's view-model lookup in two halves. BindsModule puts the
 * injected instance into a map of ViewModel keyed by the class's fully qualified name. KeyModule
 * contributes that same name to a set of strings. The two literals must stay identical, or the key
 * in the set will not match the key in the map.
 */
package com.telrilin.cqmini.custom_game.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomGameViewModel_HiltModules {
  private CustomGameViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telrilin.cqmini.custom_game.ui.CustomGameViewModel")
    public abstract ViewModel binds(CustomGameViewModel vm);
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telrilin.cqmini.custom_game.ui.CustomGameViewModel";
    }
  }
}
