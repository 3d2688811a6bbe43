/*
 * Declares the call a Hilt component uses to inject a PlayerSelectionFragment's members.
 */
package com.telrilin.cqmini.custom_game.ui.players.player_selection;

public interface PlayerSelectionFragment_GeneratedInjector {
  void injectPlayerSelectionFragment(PlayerSelectionFragment playerSelectionFragment);
}
