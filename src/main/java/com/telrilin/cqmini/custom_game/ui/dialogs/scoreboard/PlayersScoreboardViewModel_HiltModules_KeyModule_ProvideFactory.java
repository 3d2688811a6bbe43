/*
 * Exposes the PlayersScoreboardViewModel key string from KeyModule.provide as a Dagger Factory;
 * get delegates to provide, which throws if the module yields null.
 */
package com.telrilin.cqmini.custom_game.ui.dialogs.scoreboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayersScoreboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlayersScoreboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlayersScoreboardViewModel_HiltModules.KeyModule.provide());
  }

  // Because this holder class is initialized only on first access, create returns one lazily
  // built, thread-safe shared factory.
  private static final class InstanceHolder {
    private static final PlayersScoreboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayersScoreboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
