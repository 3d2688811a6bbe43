/*
 * Declares the method through which an EndGameFragment receives its injected members.
 */
package com.telrilin.cqmini.custom_game.ui.ending;

public interface EndGameFragment_GeneratedInjector {
  void injectEndGameFragment(EndGameFragment endGameFragment);
}
