/*
 * Callback interface through which a tapped game row reports its data model.
 */
package com.telrilin.cqmini.feature.game_mini_bunker.game_selection.adapter;

import com.telrilin.cqmini.feature.game_mini_bunker.game_selection.adapter.ui_model.MiniBunkerGameUiItem;

public interface GameInteractionListener {
    void onGameClick(MiniBunkerGameUiItem dataModel);
}
