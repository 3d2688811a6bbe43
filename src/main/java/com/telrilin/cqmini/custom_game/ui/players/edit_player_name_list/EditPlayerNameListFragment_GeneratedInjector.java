/*
 * Declares one method through which an implementing component injects an
 * EditPlayerNameListFragment.
 */
package com.telrilin.cqmini.custom_game.ui.players.edit_player_name_list;

public interface EditPlayerNameListFragment_GeneratedInjector {
  void injectEditPlayerNameListFragment(EditPlayerNameListFragment editPlayerNameListFragment);
}
