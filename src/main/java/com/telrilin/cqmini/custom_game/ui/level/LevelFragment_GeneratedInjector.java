/*
 * Declares one method through which an implementing component injects a LevelFragment.
 */
package com.telrilin.cqmini.custom_game.ui.level;

public interface LevelFragment_GeneratedInjector {
  void injectLevelFragment(LevelFragment levelFragment);
}
