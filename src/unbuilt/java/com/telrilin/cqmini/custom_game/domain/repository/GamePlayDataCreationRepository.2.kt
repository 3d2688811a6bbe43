package com.telrilin.cqmini.custom_game.domain.repository

import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.ThrowZoneDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Level
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.LevelSettings
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.ThrowZone
import com.telrilin.cqmini.custom_game.domain.model.TempPlayData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GamePlayDataCreationRepository @Inject constructor(
    private val gameDao: GameDao,
    private val throwZoneDao: ThrowZoneDao,
    private val levelDao: LevelDao,
) {

    // Links each level's throw zones and level settings to the play data at the same index.
    private fun setBaseSettingForLevelData(
        playDataPerUserList: ArrayList<TempPlayData>,
        listOfThrowZones: List<ThrowZone>,
        gameLevels: List<Level>,
        gameLevelSettings: ArrayList<LevelSettings>,
    ) {
        gameLevels.forEachIndexed { index, level ->
            val throwZonesSettingByUseLevel = listOfThrowZones.filter { it.levelId == level.id }
            // Looks the level up again by its own id, so this yields level.settingsId of the first
            // level sharing that id.
            val levelSettingId = gameLevels.find { it.id == level.id }?.settingsId
            // Index-aligned with gameLevels: the list is sized to gameLevels.size, so level N's
            // data sits at index N; an index past the list's end throws.
            val playDataForUser = playDataPerUserList[index]
            playDataForUser.throwZonesSettings = throwZonesSettingByUseLevel
            // When no settings row matches, levelSettings keeps whatever value the empty play data
            // was created with.
            gameLevelSettings.find { levelSettingId == it.id }?.let {
                playDataForUser.levelSettings = it
            }
        }
    }

    /**
     * Builds per-level play data for a game and saves it; isRecreateTarget is passed straight
     * through to the save.
     */
    suspend fun createMasterTargetsTable(
        gameId: Long,
        isRecreateTarget: Boolean = false
    ) {
        val game = gameDao.getGameByIdWithRelations(gameId)
        val gameCells = getGameCells(gameId)
        val listOfThrowZones = throwZoneDao.getThrowZones(gameId)
        val gameLevels = levelDao.getGameLevels(gameId)
        val listOfLevelSettings = getLevelSettings(gameLevels)
        val playDataPerUserList =
            TempPlayData.getListOfEmptyData(gameLevels.size, gameCells)
        setBaseSettingForLevelData(
            playDataPerUserList = playDataPerUserList,
            listOfThrowZones = listOfThrowZones,
            gameLevels = gameLevels,
            gameLevelSettings = listOfLevelSettings,
        )
        checkAndSaveMachines()
        // Runs only after setBaseSettingForLevelData, because random cell data is generated from
        // each entry's throw zones and level settings.
        gameLevels.forEachIndexed { index, level ->
            val listOfSlots = getSlotsListItem(level)
            val updatedPlayData = playDataPerUserList[index]
            // Two separate passes over the same slots: one with isShouldFire = true for targets to
            // fire, one with false for targets in move, both passed on below.
            val cellsDataListToFire = generateRandomGameDataForCell(
                playDataForUser = updatedPlayData,
                listOfSlots = listOfSlots,
                gameType = game.gameType,
                isShouldFire = true,
                isCompetitionMode = game.gameEntity.isCompetitionMode,
            )
            val cellsDataListToMove = generateRandomGameDataForCell(
                playDataForUser = updatedPlayData,
                listOfSlots = listOfSlots,
                gameType = game.gameType,
                isShouldFire = false,
                isCompetitionMode = game.gameEntity.isCompetitionMode,
            )

            updatedPlayData.listOfTempGamePresentations = setDataForGameCells(
                cellsDataListToFire,
                gameCells,
                null,
                gameId,
                gameType = game.gameType,
                playDataForUser = updatedPlayData,
                listOfSlots = listOfSlots,
                listOfTargetsInMove = cellsDataListToMove,
            )
        }
        // Saved once after every level is filled, so nothing is written until all levels have
        // their presentations.
        saveMasterTargetPlayData(gameId, playDataPerUserList, isRecreateTarget)
    }
}
