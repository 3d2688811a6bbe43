package com.telrilin.cqmini.Adapters.listener;

import com.telrilin.cqmini.DataModels.PlayersDataModel;

/**
 * Interface for event when a player level has been chosen
 */
public interface OnPlayerLevelUpdatedListener {
    /**
     * Does an update when a player level has been chosen
     *
     * @param playersDataModel Updated player
     */
    public void onPlayerLevelUpdated(PlayersDataModel playersDataModel);
}
