/*
 * Declares one method that takes a TestGamesDialog for member injection.
 */
package com.telrilin.cqmini.custom_game.ui.dialogs.test_games;

public interface TestGamesDialog_GeneratedInjector {
  void injectTestGamesDialog(TestGamesDialog testGamesDialog);
}
