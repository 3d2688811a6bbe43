package com.telrilin.cqmini.custom_game.domain.repository

import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameCellDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelSettingsDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelSettingsPercentageDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.TargetDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameCell
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Level
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.LevelSettings
import javax.inject.Singleton

/**
 * Loads level settings with their slot percentages, and game cells with their targets,
 * from the local DAOs.
 */
@Singleton
class GamePlayDataCreationRepository (
    private val gameCellDao: GameCellDao,
    private val targetDao: TargetDao,
    private val levelSettingsDao: LevelSettingsDao,
    private val levelSlotPercentageDao: LevelSettingsPercentageDao,
) {

    /**
     * Returns one settings entry per level, in the order of gameLevels. Levels that share a
     * settingsId each trigger their own pair of DAO queries, so duplicates appear in the result.
     * An empty list returns an empty result.
     */
    private suspend fun getLevelSettings(gameLevels: List<Level>): ArrayList<LevelSettings> {
        val gameLevelSettings : ArrayList<LevelSettings> = arrayListOf()
        for (level in gameLevels) {
            val levelSetting =  levelSettingsDao.getLevelSettings(level.settingsId)
            // The percentages are keyed by settingsId, just like the settings row, so they attach
            // to the object the DAO has just returned.
            levelSetting.slotsPercentage =  levelSlotPercentageDao.getLevelSlotPercentageList(level.settingsId)
            gameLevelSettings.add(levelSetting)
        }
        return gameLevelSettings
    }

    private suspend fun getGameCells(gameId: Long): List<GameCell> {
        val gameCells = gameCellDao.getGameSells(gameId)
        for (cell in gameCells) {
            // Targets are loaded with one query per cell, so n cells cost n + 1 queries. The cells
            // come back mutated in place, not copied.
            cell.listOfTargets= targetDao.getListOfRawTargets(cell.id).toMutableList()
        }
        return gameCells
    }

}
