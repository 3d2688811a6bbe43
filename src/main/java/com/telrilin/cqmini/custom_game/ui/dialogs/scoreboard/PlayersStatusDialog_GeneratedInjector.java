/*
 * Declares the one method through which a PlayersStatusDialog receives its injected dependencies.
 */
package com.telrilin.cqmini.custom_game.ui.dialogs.scoreboard;

public interface PlayersStatusDialog_GeneratedInjector {
  void injectPlayersStatusDialog(PlayersStatusDialog playersStatusDialog);
}
