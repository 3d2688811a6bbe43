/*
 * Registers MiniViewModel with Hilt in two modules. BindsModule places it in a map of ViewModel
 * keyed by its class name. KeyModule adds that identical name to a string set. A mismatch between
 * the two strings leaves the key without a map entry.
 */
package com.telrilin.cqmini.Fragments.mini;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MiniViewModel_HiltModules {
  private MiniViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telrilin.cqmini.Fragments.mini.MiniViewModel")
    public abstract ViewModel binds(MiniViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telrilin.cqmini.Fragments.mini.MiniViewModel";
    }
  }
}
