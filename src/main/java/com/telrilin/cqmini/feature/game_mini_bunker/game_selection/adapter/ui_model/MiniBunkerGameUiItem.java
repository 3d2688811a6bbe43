/*
 * Fixed at construction: GamesAdapter shows gameName as the row text and returns gameId, widened
 * to long, as the row id.
 */
package com.telrilin.cqmini.feature.game_mini_bunker.game_selection.adapter.ui_model;

/**
 * One row of the mini bunker game list: the game's id and name.
 */
public class MiniBunkerGameUiItem {
    private final int gameId;
    private final String gameName;

    public MiniBunkerGameUiItem(int gameId, String gameName) {
        this.gameId = gameId;
        this.gameName = gameName;
    }

    public int getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }
}
