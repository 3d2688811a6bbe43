/*
 * Declares the hook that injects dependencies into a FurryGameFragment.
 */
package com.telrilin.cqmini.custom_game.ui.game.flurry;

public interface FurryGameFragment_GeneratedInjector {
  void injectFurryGameFragment(FurryGameFragment furryGameFragment);
}
