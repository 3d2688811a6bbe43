/*
 * Declares the method Dagger calls to inject members into OneFiveNineGameFragment.
 */
package com.telrilin.cqmini.custom_game.ui.game.one_five_nine;

public interface OneFiveNineGameFragment_GeneratedInjector {
  void injectOneFiveNineGameFragment(OneFiveNineGameFragment oneFiveNineGameFragment);
}
