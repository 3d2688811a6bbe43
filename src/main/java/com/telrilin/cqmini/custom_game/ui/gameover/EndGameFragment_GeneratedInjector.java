/*
 * Declares the method Dagger calls to inject members into EndGameFragment.
 */
package com.telrilin.cqmini.custom_game.ui.gameover;

public interface EndGameFragment_GeneratedInjector {
  void injectEndGameFragment(EndGameFragment endGameFragment);
}
