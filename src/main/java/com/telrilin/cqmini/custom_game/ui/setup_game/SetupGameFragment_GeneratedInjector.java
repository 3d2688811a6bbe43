/*
 * Declares the call a Hilt component uses to inject a SetupGameFragment's members.
 */
package com.telrilin.cqmini.custom_game.ui.setup_game;

public interface SetupGameFragment_GeneratedInjector {
  void injectSetupGameFragment(SetupGameFragment setupGameFragment);
}
