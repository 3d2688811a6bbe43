/*
 * Declares the storage contract for the flurry game: stands, level settings looked up by one id or
 * by game and level, and play rows with their targets. Play data can be inserted as a list, read
 * back, updated one play at a time, deleted, or reset to clear scores.
 */
package com.telrilin.cqmini.repository.database.game_flurry;

import com.telrilin.cqmini.DataModels.FlurryPlayModel;
import com.telrilin.cqmini.DataModels.database.FlurryGameStandData;
import com.telrilin.cqmini.DataModels.database.FlurryLevelSettings;

import java.util.List;

public interface FlurryGameRepository {
    //games stands
    List<FlurryGameStandData> getFlurryGameStands(int gameId);

    //level settings
    FlurryLevelSettings getFlurryLevelSettings(int gameId);

    FlurryLevelSettings getFlurryLevelSettings(int gameId, int level);

    void updateFlurryLevelSettings(int gameId, FlurryLevelSettings settings);

    void deleteFlurryLevelSettings(int gameId);

    //game data
    void insertFlurryPlayData(int levelId, List<FlurryPlayModel> flurryPlayList);

    void deleteFlurryPlayData(int gameId);

    List<FlurryPlayModel> getFlurryPlayData(int gameId);

    void updateFlurryPlayData(int gameId, FlurryPlayModel playModel);

    /**
     * Clears score fields for a game's plays.
     */
    void resetFlurryScoreData(int gameId);
}
