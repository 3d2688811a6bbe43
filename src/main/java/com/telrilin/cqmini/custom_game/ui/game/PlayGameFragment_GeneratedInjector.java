/*
 * Declares one method that takes a PlayGameFragment for member injection.
 */
package com.telrilin.cqmini.custom_game.ui.game;

public interface PlayGameFragment_GeneratedInjector {
  void injectPlayGameFragment(PlayGameFragment playGameFragment);
}
