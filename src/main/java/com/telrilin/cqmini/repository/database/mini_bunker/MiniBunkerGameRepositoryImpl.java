/*
 * Implements the mini bunker repository by delegating to one shared DBGamesHelper, usually one
 * call per method. A few methods chain calls to keep related rows in step. Creating a game also
 * creates default settings and a progress row from the new id, and deleting a game also deletes
 * its settings. Resetting progress sets it to zero and deletes the game's scores. Deleting a
 * player removes the shooter's settings and then calls setGameShooterDeleted.
 */
package com.telrilin.cqmini.repository.database.mini_bunker;

import android.content.Context;

import com.telrilin.cqmini.DataModels.GameType;
import com.telrilin.cqmini.DataModels.MiniBunkerThrowDataModel;
import com.telrilin.cqmini.DataModels.TTTMachineSlotDataModel;
import com.telrilin.cqmini.DataModels.database.GameProgress;
import com.telrilin.cqmini.DataModels.database.GameScore;
import com.telrilin.cqmini.DataModels.database.GameShooter;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.feature.game_mini_bunker.game_selection.adapter.ui_model.MiniBunkerGameUiItem;
import com.telrilin.cqmini.feature.game_mini_bunker.game_setup.ui_model.MiniBunkerGameUiModel;
import com.telrilin.cqmini.feature.game_mini_bunker.game_setup.ui_model.MiniBunkerPlayerUiModel;

import java.util.List;

public class MiniBunkerGameRepositoryImpl implements MiniBunkerGameRepository {
    private final DBGamesHelper db;

    /////////////////////////////
    //singleton

    private static MiniBunkerGameRepository instance = null;

    /**
     * Builds the instance on the first call only; later calls ignore the context and return the
     * same object.
     */
    public static MiniBunkerGameRepository getInstance(Context context) {
        if (instance == null) {
            instance = new MiniBunkerGameRepositoryImpl(new DBGamesHelper(context));

        }
        return instance;
    }

    private MiniBunkerGameRepositoryImpl(DBGamesHelper db) {
        this.db = db;
    }

    //game selection
    @Override
    public List<MiniBunkerGameUiItem> getGames() {
        return db.getMiniBunkerGames();
    }

    @Override
    public boolean isGameWithSameNameAndTypeExists(String name, int type) {
        return db.isGameExists(name, type);
    }

    @Override
    public void createNewGame(String name, GameType type) {
        // The id from createNewGame keys both follow-up rows, so they must run after it.
        int gameId = db.createNewGame(name, type);
        db.createDefaultMiniBunkerGameSettings(gameId);
        db.createMiniBunkerGameProgress(gameId);
    }

    @Override
    public void deleteGame(int gameId) {
        // Both deletes use the same gameId.
        db.deleteGames(gameId);
        db.deleteMiniBunkerGameSettings(gameId);
    }

    @Override
    public void updateGameName(int gameId, String gameName) {
        db.updateGameName(gameId, gameName);
    }

    //game setup
    @Override
    public MiniBunkerGameUiModel getGameSettings(int gameId) {
        return db.getMiniBunkerGameSettings(gameId);
    }

    @Override
    public GameProgress getGameProgress(int gameId) {
        return db.getMiniBunkerGameProgress(gameId);
    }

    @Override
    public void updateGameProgress(long gameProgressId, int progress) {
        db.updateGameProgress(gameProgressId, progress);
    }

    @Override
    public void resetGameProgress(long progressId, int gameId) {
        // Progress is reset by its own row id and scores are deleted by game id, so the caller
        // must pass ids from the same game.
        db.updateGameProgress(progressId, 0);
        db.deleteScores(gameId);
    }

    @Override
    public List<GameScore> getGameScores(int gameId) {
        return db.getGameScores(gameId);
    }

    @Override
    public void saveScore(MiniBunkerThrowDataModel throwData, int throwNum, int gameId) {
        // Passes through to updateScore, so saving a throw goes through the helper's update call.
        db.updateScore(throwData, throwNum, gameId);
    }

    @Override
    public List<MiniBunkerPlayerUiModel> getPlayers(int gameId) {
        return db.getMiniBunkerGameShooters(gameId);
    }

    @Override
    public int createGameShooter(GameShooter shooter) {
        return db.createGameShooter(shooter);
    }

    @Override
    public void deletePlayer(long id) {
        // Settings are removed first, then the shooter with the same id is flagged.
        db.deleteShooterSettings(id);
        db.setGameShooterDeleted(id);
    }

    @Override
    public void updateGameShooterName(long id, String shooterName) {
        db.updateGameShooterName(id, shooterName);
    }

    @Override
    public void updatePlayerSettings(MiniBunkerPlayerUiModel player) {
        db.updateMiniBunkerShooterSettings(player);
    }

    @Override
    public void updateTilt(int gameId, int tilt) {
        db.updateMiniBunkerTiltValue(gameId, tilt);
    }

    @Override
    public void updateSelectedMachine(int gameId, int machineId) {
        db.updateMiniBunkerSelectedMachine(gameId, machineId);
    }

    @Override
    public TTTMachineSlotDataModel getMachineInfo(String machine) {
        // Looks the machine up by name in the active field setup, not by game.
        return db.getMachineDataFromActiveFieldSetupByName(machine);
    }

    @Override
    public void updateClayCount(String machine, int count) {
        // Stores the given count for the named machine.
        db.updateClayCount(machine, count);
    }
}
