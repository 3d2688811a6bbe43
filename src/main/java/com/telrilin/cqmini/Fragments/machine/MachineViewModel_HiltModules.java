/*
 * Registers MachineViewModel with Hilt through two modules. BindsModule maps the class name to the
 * view model in a map of ViewModel. KeyModule adds the same name to a set of strings. Both strings
 * must match exactly, or the key will not find its map entry.
 */
package com.telrilin.cqmini.Fragments.machine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MachineViewModel_HiltModules {
  private MachineViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telrilin.cqmini.Fragments.machine.MachineViewModel")
    public abstract ViewModel binds(MachineViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telrilin.cqmini.Fragments.machine.MachineViewModel";
    }
  }
}
