/*
 * Supplies PlayerColorsProvider objects to Dagger: get and newInstance each call the no-argument
 * constructor to build a new provider, while create returns one shared factory.
 */
package com.telrilin.cqmini.custom_game.ui.players.player_selection;

import dagger.internal.Factory;

public final class PlayerColorsProvider_Factory implements Factory<PlayerColorsProvider> {
  @Override
  public PlayerColorsProvider get() {
    return newInstance();
  }

  public static PlayerColorsProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayerColorsProvider newInstance() {
    return new PlayerColorsProvider();
  }

  /**
   * The holder class builds the shared factory only when create first reads it, and JVM class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final PlayerColorsProvider_Factory INSTANCE = new PlayerColorsProvider_Factory();
  }
}
