/*
 * Declares one method through which an implementing component injects a
 * ThrowZoneTiltConfigTabFragment.
 */
package com.telrilin.cqmini.custom_game.ui.level.throw_zone;

public interface ThrowZoneTiltConfigTabFragment_GeneratedInjector {
  void injectThrowZoneTiltConfigTabFragment(
      ThrowZoneTiltConfigTabFragment throwZoneTiltConfigTabFragment);
}
