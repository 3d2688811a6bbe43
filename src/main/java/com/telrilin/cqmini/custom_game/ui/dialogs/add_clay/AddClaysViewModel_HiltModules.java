/*
 * Registers AddClaysViewModel with Hilt's view-model lookup. BindsModule binds the injected
 * instance into a ViewModel map under the class's fully qualified name, and KeyModule adds that
 * same name to a set of strings. Both literals must be kept identical, because a mismatched key
 * would leave the map entry unreachable through the set.
 */
package com.telrilin.cqmini.custom_game.ui.dialogs.add_clay;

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
public final class AddClaysViewModel_HiltModules {
  private AddClaysViewModel_HiltModules() {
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
    @StringKey("com.telrilin.cqmini.custom_game.ui.dialogs.add_clay.AddClaysViewModel")
    public abstract ViewModel binds(AddClaysViewModel vm);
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
      return "com.telrilin.cqmini.custom_game.ui.dialogs.add_clay.AddClaysViewModel";
    }
  }
}
