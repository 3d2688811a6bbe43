/*
 * Registers FieldSetupViewModel for Hilt's view model lookup. BindsModule puts it into a map of
 * ViewModel keyed by the class's fully qualified name, and KeyModule contributes that same name to
 * a set of strings. Both strings must stay identical, or a key will not find its map entry.
 */
package com.telrilin.cqmini.Fragments.field.setup;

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
public final class FieldSetupViewModel_HiltModules {
  // The private constructor keeps the outer class from being instantiated; only its nested modules
  // are used.
  private FieldSetupViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.telrilin.cqmini.Fragments.field.setup.FieldSetupViewModel")
    public abstract ViewModel binds(FieldSetupViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.telrilin.cqmini.Fragments.field.setup.FieldSetupViewModel";
    }
  }
}
