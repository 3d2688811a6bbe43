/*
 * Registers FieldSetupDetailsViewModel for Hilt's view model lookup. BindsModule puts the instance
 * into a map of ViewModel keyed by the class's fully qualified name, and KeyModule adds that same
 * name to a set of strings. The two strings must stay identical for a key to find its map entry.
 */
package com.telrilin.cqmini.Fragments.field.details;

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
public final class FieldSetupDetailsViewModel_HiltModules {
  // The private constructor keeps the outer class from being instantiated; only its nested modules
  // are used.
  private FieldSetupDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telrilin.cqmini.Fragments.field.details.FieldSetupDetailsViewModel")
    public abstract ViewModel binds(FieldSetupDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telrilin.cqmini.Fragments.field.details.FieldSetupDetailsViewModel";
    }
  }
}
