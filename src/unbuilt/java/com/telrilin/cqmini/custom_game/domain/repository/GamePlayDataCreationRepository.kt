package com.telrilin.cqmini.custom_game.domain.repository

import com.telrilin.cqmini.MainActivity
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameCellDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameMasterTargetPresentationDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GamePresentationDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameTargetPresentationDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelSettingsDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelSettingsPercentageDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.PlayersDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.SlotDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.TargetDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.ThrowZoneDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameTargetDataModel
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Level
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.LevelSettings
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.ThrowZone
import com.telrilin.cqmini.custom_game.domain.mapper.MachineMapper
import com.telrilin.cqmini.custom_game.domain.mapper.MasterTargetMapper
import com.telrilin.cqmini.custom_game.domain.model.TempPlayData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton, so every injected caller shares this one set of DAOs and repositories for building a
 * game's play data.
 */
@Singleton
class GamePlayDataCreationRepository @Inject constructor(
    private val gameDao: GameDao,
    private val gameCellDao: GameCellDao,
    private val targetDao: TargetDao,
    private val throwZoneDao: ThrowZoneDao,
    private val levelDao: LevelDao,
    private val slotDao: SlotDao,
    private val levelSettingsDao: LevelSettingsDao,
    private val gamePresentationDao: GamePresentationDao,
    private val gamaTargetPresentationDao: GameTargetPresentationDao,
    private val levelSlotPercentageDao: LevelSettingsPercentageDao,
    private val playersRepository: PlayersRepository,
    private var machineRepository: MachineRepository,
    private val machineMapper: MachineMapper,
    private val masterTargetMapper: MasterTargetMapper,
    private val targetPresentationDao: GameTargetPresentationDao,
    private val playersDao: PlayersDao,
    private val masterTargetDao: GameMasterTargetPresentationDao
) {

    /**
     * With isClearPresentation true the existing play data for gameId is reset and nothing new is
     * built; otherwise the master targets are created with isRecreateTarget set.
     */
    suspend fun createTargetsData(gameId: Long, isClearPresentation: Boolean = false) {
        if(isClearPresentation) {
            resetExistingPlayData(gameId)
            println("PLAY FLURRY resetExistingData")
        } else {
            createMasterTargetsTable(gameId, isRecreateTarget = true)
            createTargetsData(gameId)
            println("PLAY FLURRY createNewData")
        }
    }

    /**
     * playDataPerUserList is matched to listOfPlayers by index, so it must hold at least as many
     * entries as there are players, or the indexing throws.
     */
    private fun setBaseSettingForUserPlayData(
        playDataPerUserList: ArrayList<TempPlayData>,
        listOfThrowZones: List<ThrowZone>,
        listOfPlayers: List<Player>,
        gameLevels: List<Level>,
        gameLevelSettings: ArrayList<LevelSettings>
    ) {

        listOfPlayers.forEachIndexed { i, player ->

            val throwZonesSettingByUseLevel = listOfThrowZones.filter { it.levelId == player.levelId }
            val level = gameLevels.find { it.id == player.levelId }
            // If the player's level is not in gameLevels, levelSettingId is null and no setting
            // can match.
            val levelSettingId = level?.settingsId
            playDataPerUserList[i].throwZonesSettings = throwZonesSettingByUseLevel
            // When no setting matches, the entry keeps whatever levelSettings it already had.
            gameLevelSettings.find { it.id == levelSettingId }?.let { setting ->
                playDataPerUserList[i].levelSettings = setting
            }
        }
    }


    /**
     * Mirrors each currently connected machine into the repository, updating a known M_ID and
     * inserting an unknown one.
     */
    private suspend fun checkAndSaveMachines() {
        MainActivity.instance.machinesManager.connectedMachines.forEach { miniItem ->
            val machineItem = machineRepository.getMachineById(miniItem.M_ID)
            if(machineItem != null) {
                machineRepository.updateMachine(machineMapper.mapToMachine(miniItem))
            } else {
                machineRepository.saveMachine(machineMapper.mapToMachine(miniItem))
            }
        }
    }

    /**
     * Master targets are numbered from 1 in list order, so the first target gets position 1 and
     * the third gets 3.
     */
    private suspend fun saveMasterTargetsForCompetitionMode(gameId: Long, lvlSettingId: Long, listOfTargets: ArrayList<GameTargetDataModel>) {
        val result = ArrayList(listOfTargets.mapIndexed { index, gameTargetDataModel ->
            masterTargetMapper.mapToMasterTarget(gameTargetDataModel, gameId, lvlSettingId, index + 1)
        })

        // Old targets for this game and level setting are removed first, so saving again replaces
        // them rather than adding duplicates.
        masterTargetDao.removeTargets(gameId, lvlSettingId)
        masterTargetDao.saveAllTargets(result)
    }
}
