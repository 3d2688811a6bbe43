/*
 * Declares the one method through which a TargetsFragment gets its dependencies filled in.
 */
package com.telrilin.cqmini.custom_game.ui.targets;

public interface TargetsFragment_GeneratedInjector {
  void injectTargetsFragment(TargetsFragment targetsFragment);
}
