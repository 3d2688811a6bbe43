/*
 * Callbacks from a player view, carrying an opponent flag for icon and name clicks, and the player
 * model for scheme and year selection.
 */
package com.telrilin.cqmini.view;

import com.telrilin.cqmini.feature.game_mini_bunker.game_setup.ui_model.MiniBunkerPlayerUiModel;

public interface OnPlayerViewInteractionListener {
    void onPlayerIconClick(boolean isOpponent, int position);
    void onPlayerNameClick(boolean isOpponent, MiniBunkerPlayerUiModel player);
    void onSchemeSelected(MiniBunkerPlayerUiModel player);

    void onYearSelected(MiniBunkerPlayerUiModel player);
}
