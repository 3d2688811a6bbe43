/*
 * Declares the one method through which a CustomGameFragment receives its injected dependencies.
 */
package com.telrilin.cqmini.custom_game.ui;

public interface CustomGameFragment_GeneratedInjector {
  void injectCustomGameFragment(CustomGameFragment customGameFragment);
}
