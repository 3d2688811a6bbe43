/*
 * Registers ThrowZoneConfigViewModel with Hilt's ViewModel lookup through two Dagger modules.
 * BindsModule adds the instance to a map keyed by its fully qualified class name, and KeyModule
 * contributes that same name to a set of keys.
 */
package com.telrilin.cqmini.custom_game.ui.level.throw_zone;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ThrowZoneConfigViewModel_HiltModules {
  private ThrowZoneConfigViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telrilin.cqmini.custom_game.ui.level.throw_zone.ThrowZoneConfigViewModel")
    public abstract ViewModel binds(ThrowZoneConfigViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey on BindsModule.binds, because both strings name the same
      // ViewModel entry.
      return "com.telrilin.cqmini.custom_game.ui.level.throw_zone.ThrowZoneConfigViewModel";
    }
  }
}
