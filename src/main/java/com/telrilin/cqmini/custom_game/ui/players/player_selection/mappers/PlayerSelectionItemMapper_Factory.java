/*
 * Supplies PlayerSelectionItemMapper objects to Dagger: get and newInstance each call the
 * no-argument constructor to build a new mapper, while create always returns one shared factory.
 */
package com.telrilin.cqmini.custom_game.ui.players.player_selection.mappers;

import dagger.internal.Factory;

public final class PlayerSelectionItemMapper_Factory implements Factory<PlayerSelectionItemMapper> {
  @Override
  public PlayerSelectionItemMapper get() {
    return newInstance();
  }

  public static PlayerSelectionItemMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayerSelectionItemMapper newInstance() {
    return new PlayerSelectionItemMapper();
  }

  /**
   * The holder class builds the shared factory only when create first reads it, and JVM class
   * initialization guarantees this happens once.
   */
  private static final class InstanceHolder {
    private static final PlayerSelectionItemMapper_Factory INSTANCE = new PlayerSelectionItemMapper_Factory();
  }
}
