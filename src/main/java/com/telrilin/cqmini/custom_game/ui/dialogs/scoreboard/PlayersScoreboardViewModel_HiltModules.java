/*
 * Registers PlayersScoreboardViewModel with Hilt's view-model lookup. BindsModule binds the
 * injected instance into a ViewModel map keyed by the class's fully qualified name, and KeyModule
 * contributes that same name to a set of strings. The two literals must match exactly, since the
 * set entry is what links to the map entry.
 */
package com.telrilin.cqmini.custom_game.ui.dialogs.scoreboard;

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
public final class PlayersScoreboardViewModel_HiltModules {
  private PlayersScoreboardViewModel_HiltModules() {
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
    @StringKey("com.telrilin.cqmini.custom_game.ui.dialogs.scoreboard.PlayersScoreboardViewModel")
    public abstract ViewModel binds(PlayersScoreboardViewModel vm);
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
      return "com.telrilin.cqmini.custom_game.ui.dialogs.scoreboard.PlayersScoreboardViewModel";
    }
  }
}
