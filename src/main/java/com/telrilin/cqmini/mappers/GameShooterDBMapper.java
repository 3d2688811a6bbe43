/*
 * Turns GameShooter database records into MiniBunkerPlayerUiModel objects carrying id, name and
 * position, either one at a time or for a whole list, keeping the input order.
 */
package com.telrilin.cqmini.mappers;

import com.telrilin.cqmini.DataModels.database.GameShooter;
import com.telrilin.cqmini.feature.game_mini_bunker.game_setup.ui_model.MiniBunkerPlayerUiModel;

import java.util.ArrayList;
import java.util.List;

public class GameShooterDBMapper {
    public static MiniBunkerPlayerUiModel mapToMiniBunkerPlayerUiModel(GameShooter gameShooter) {
        return new MiniBunkerPlayerUiModel(gameShooter.getId(), gameShooter.getName(), gameShooter.getPosition());
    }

    /**
     * An empty input gives an empty list, and the result is always a new mutable ArrayList.
     */
    public static ArrayList<MiniBunkerPlayerUiModel> mapToMiniBunkerPlayerUiModelList(List<GameShooter> gameShooters) {
        ArrayList<MiniBunkerPlayerUiModel> players = new ArrayList<>();
        for (GameShooter gameShooter : gameShooters)
            players.add(mapToMiniBunkerPlayerUiModel(gameShooter));
        return players;
    }
}
