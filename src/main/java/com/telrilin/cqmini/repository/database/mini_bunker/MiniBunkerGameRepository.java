/*
 * Declares the data operations behind the mini bunker game screens. It covers listing, creating,
 * renaming and deleting games, and reading, advancing and resetting progress. It also covers
 * saving scores per throw, managing players and their settings, and the tilt, selected machine and
 * clay count. Several methods take or return feature UI models directly instead of database
 * models.
 */
package com.telrilin.cqmini.repository.database.mini_bunker;

import com.telrilin.cqmini.DataModels.GameType;
import com.telrilin.cqmini.DataModels.MiniBunkerThrowDataModel;
import com.telrilin.cqmini.DataModels.TTTMachineSlotDataModel;
import com.telrilin.cqmini.DataModels.database.GameProgress;
import com.telrilin.cqmini.DataModels.database.GameScore;
import com.telrilin.cqmini.DataModels.database.GameShooter;
import com.telrilin.cqmini.feature.game_mini_bunker.game_selection.adapter.ui_model.MiniBunkerGameUiItem;
import com.telrilin.cqmini.feature.game_mini_bunker.game_setup.ui_model.MiniBunkerGameUiModel;
import com.telrilin.cqmini.feature.game_mini_bunker.game_setup.ui_model.MiniBunkerPlayerUiModel;

import java.util.List;

public interface MiniBunkerGameRepository {
    //game selection
    List<MiniBunkerGameUiItem> getGames();

    boolean isGameWithSameNameAndTypeExists(String gameName, int typeId);

    void createNewGame(String name, GameType type);
    void deleteGame(int gameId);
    void updateGameName(int gameId, String gameName);

    //game setup
    MiniBunkerGameUiModel getGameSettings(int gameId);

    GameProgress getGameProgress(int gameId);

    void updateGameProgress(long gameProgressId, int progress);

    /**
     * Takes both the progress row id and the game id.
     */
    void resetGameProgress(long progressId, int gameId);

    List<GameScore> getGameScores(int gameId);

    void saveScore(MiniBunkerThrowDataModel throwData, int throwNum, int gameId);

    List<MiniBunkerPlayerUiModel> getPlayers(int gameId);

    /**
     * Returns an int from the create call.
     */
    int createGameShooter(GameShooter shooter);

    void deletePlayer(long id);

    void updateGameShooterName(long id, String shooterName);

    void updatePlayerSettings(MiniBunkerPlayerUiModel player);

    void updateTilt(int gameId, int tilt);
    void updateSelectedMachine(int gameId, int machineId);

    TTTMachineSlotDataModel getMachineInfo(String machine);

    /**
     * Machines are named by a string here, while updateSelectedMachine takes an int id.
     */
    void updateClayCount(String machine, int count);
}
