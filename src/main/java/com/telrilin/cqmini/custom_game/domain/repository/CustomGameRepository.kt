/*
 * Reads and writes custom-game data through Room DAOs, and builds the domain Game from its levels,
 * slots, throw zones, cells and targets. Reads the UI observes are wrapped in cold flows that emit
 * Loading, then Success, on the IO dispatcher. Player play data and the update calls are plain
 * suspend functions that run on the caller's dispatcher. For one game, level settings are loaded
 * before levels, because slot percentages are matched to settings by level index. Resetting a game
 * in progress is handed to GamePlayDataCreationRepository.
 */
package com.telrilin.cqmini.custom_game.domain.repository

import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameCellDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameCellTypeDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GamePresentationDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameTargetPresentationDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameTypeDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelSettingsDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelSettingsPercentageDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.PlayersDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.SlotDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.TargetDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.ThrowZoneDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameCell
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameCellType
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GamePresentation
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameTargetDataModel
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.LevelSettings
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player
import com.telrilin.cqmini.custom_game.data.local_data_source.room.relationship.LevelWithSlots
import com.telrilin.cqmini.custom_game.data.local_data_source.room.relationship.SlotWithThrowZones
import com.telrilin.cqmini.custom_game.domain.mapper.GameToGameEntityMapper
import com.telrilin.cqmini.custom_game.domain.model.Game
import com.telrilin.cqmini.custom_game.model.state.State
import com.telrilin.cqmini.custom_game.ui.game.PlayerGamePlayDataModel

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds only injected vals and no cached data, so every result is read fresh from the DAOs on each
 * call.
 */
@Singleton
class CustomGameRepository @Inject constructor(
    private val gameTypeDao: GameTypeDao,
    private val gameCellTypeDao: GameCellTypeDao,
    private val gameCellDao: GameCellDao,
    private val targetDao: TargetDao,
    private val gameDao: GameDao,
    private val throwZoneDao: ThrowZoneDao,
    private val levelDao: LevelDao,
    private val slotsDao: SlotDao,
    private val playersDao: PlayersDao,
    private val levelSettingsDao: LevelSettingsDao,
    private val levelSlotPercentageDao: LevelSettingsPercentageDao,
    private val gamePresentationDao: GamePresentationDao,
    private val targetPresentationDao: GameTargetPresentationDao,
    private val gameMapper: GameToGameEntityMapper,
    private val gamePlayDataCreationRepository: GamePlayDataCreationRepository
) {

    /**
     * The flow builder is cold, so the query runs only when the flow is collected, and again on
     * every collection.
     */
    suspend fun fetchAllGameTypes(): Flow<State<List<GameType>>> {
        return flow {
            emit(State.Loading) // Emit loading state
            val gameTypes = gameTypeDao.getAllGameTypes()
            emit(State.Success(gameTypes)) // Emit only after data arrives
        }.flowOn(Dispatchers.IO) // Force background thread
    }

    suspend fun fetchAllGameCellTypes(): Flow<State<List<GameCellType>>> {
        return flow {
            emit(State.Loading) // Emit loading state
            val gameCellTypes = gameCellTypeDao.getAllGameCellTypes()
            emit(State.Success(gameCellTypes)) // Emit only after data arrives
        }.flowOn(Dispatchers.IO) // Force background thread
    }

    /**
     * Each game's level count comes from a separate query, so N games cost N+1 queries before
     * Success is emitted.
     */
    suspend fun fetchAllGames(): Flow<State<List<Game>>> {
        return flow {
            emit(State.Loading) // Emit loading state
            val response = gameDao.getAllGamesWithRelations()
            val gamesList = response.map { item -> gameMapper.mapToGame(item) }
            gamesList.forEach { game ->
                game.numberOfLevels = levelDao.getGameLevelCount(game.id).toInt()
            }
            emit(State.Success(gamesList)) // Emit only after data arrives
        }.flowOn(Dispatchers.IO) // Force background thread
    }

    /**
     * A failing DAO call or mapping ends the flow with that exception, after Loading and with no
     * Success.
     */
    suspend fun fetchGamesById(gameId: Long): Flow<State<Game>> {
        return flow {
            emit(State.Loading) // Emit loading state
            val response = gameDao.getGameByIdWithRelations(gameId)
            val gameItem = gameMapper.mapToGame(response)
            // This must run before fetchLevelsWithSlots, which reads these settings to set each
            // slot's percentage.
            gameItem.listLevelsSettings = getLevelSettings(gameId)
            gameItem.listOfLevels = fetchLevelsWithSlots(gameId, gameItem.listLevelsSettings)
            gameItem.listOfGameCells = getGameCells(gameId)
            emit(State.Success(gameItem)) // Emit only after data arrives
        }.flowOn(Dispatchers.IO) // Force background thread
    }

    /**
     * Each cell gets its targets from its own query. A null list from getListOfRawTargets throws
     * NullPointerException at the !! and ends the caller's flow.
     */
    private suspend fun getGameCells(gameId: Long): List<GameCell> {
        val gameCells = gameCellDao.getGameCells(gameId)
        gameCells.forEach { cell ->
            cell.listOfTargets = targetDao.getListOfRawTargets(cell.id)!!.toMutableList()
        }
        return gameCells
    }

    /**
     * Builds one settings entry per level, in the order getGameLevels returns, so entry i belongs
     * to level i. Each entry gets the percentage list for its own settingsId.
     */
    private suspend fun getLevelSettings(gameId: Long): ArrayList<LevelSettings> {
        val levels = levelDao.getGameLevels(gameId)
        val levelSettings = arrayListOf<LevelSettings>()
        levels.forEach { level ->
            val response = levelSettingsDao.getLevelSettings(level.settingsId)
            val allSlotsPercentage =
                levelSlotPercentageDao.getLevelSlotPercentageList(level.settingsId)
            response.slotsPercentage = allSlotsPercentage
            levelSettings.add(response)
        }
        return levelSettings
    }

    /**
     * Returns one entry per player, in DAO order. Each entry pairs the player with a mutable copy
     * of that player's presentations for this game.
     */
    suspend fun fetchPlayersWithPlayData(gameId: Long): ArrayList<PlayerGamePlayDataModel> {
        val playerGamePlayDataList = arrayListOf<PlayerGamePlayDataModel>()
        val players = playersDao.getPlayers(gameId)
        players.forEach { player ->
            playerGamePlayDataList.add(
                PlayerGamePlayDataModel(player, getGamePlayDataForPlayer(gameId, player.id).toMutableList())
            )
        }
        return playerGamePlayDataList
    }

    private suspend fun getGamePlayDataForPlayer(
        gameId: Long,
        playerId: Long
    ): List<GamePresentation> {
        val presentations = gamePresentationDao.getGamePresentationForUser(gameId, playerId)
        presentations.forEach { presentation ->
            presentation.targets =
                targetPresentationDao.getTargetsForGameByStand(presentation.id) as ArrayList<GameTargetDataModel>
        }
        return presentations
    }

    /**
     * Calls getGameLevels again and pairs by position, so it assumes the same level order as
     * getLevelSettings.
     */
    private suspend fun fetchLevelsWithSlots(
        gameId: Long,
        listLevelsSettings: List<LevelSettings>?
    ): List<LevelWithSlots> {
        val levelList = levelDao.getGameLevels(gameId)
        val levelWithSlotsList = arrayListOf<LevelWithSlots>()
        levelList.forEachIndexed { index, level ->
            val slotsWithZoneList = arrayListOf<SlotWithThrowZones>()
            val slotsList = slotsDao.getSlotsByLevel(level.id)
            slotsList.forEachIndexed { slotIndex, slot ->
                val throwZonesList =
                    throwZoneDao.getThrowZones(slot.id, level.id)
                slotsWithZoneList.add(SlotWithThrowZones(slot, throwZonesList.toMutableList()))
                val slotPercentage =
                    listLevelsSettings?.get(index)?.slotsPercentage?.getOrNull(slotIndex)
                // Example: the settings for level 1 hold 3 percentages and the level has 4 slots.
                // Slots 0 to 2 take the stored values and slot 3 gets 10. A null settings list
                // gives 10 to every slot.
                slot.percentage = slotPercentage?.percentage ?: 10
            }
            levelWithSlotsList.add(LevelWithSlots(level, slotsWithZoneList))
        }
        return levelWithSlotsList
    }

    /**
     * The id is a game presentation row, whose stored score and targetsThrown are overwritten with
     * the given values.
     */
    suspend fun updateRoundScore(id: Long, score: Int, targetsThrown: Int) {
        gamePresentationDao.updateGamePresentation(id, score, targetsThrown)
    }

    suspend fun clearGameInProgress(gameId: Long) {
        // Delegates the reset to createTargetsData for this game, passing true.
        gamePlayDataCreationRepository.createTargetsData(gameId, true)
    }

    suspend fun updatePlayerGameData(player: Player) {
        // Writes only the score, targets-thrown and three position fields of the player. Other
        // changed Player fields are not saved here.
        playersDao.updateScoreAndTargetsThrown(
            player.id,
            player.score,
            player.targetsThrown,
            player.currentGamePosition,
            player.currentSubGamePosition,
            player.currentRoundSubPosition
        )
    }

    suspend fun updateCurrentPlayerInGame(gameId: Long, playerId: Long?) {
        // A null playerId is passed through unchanged to the DAO.
        gameDao.updateCurrentGamePlayer(gameId, playerId)
    }

    /**
     * After the delete, reloads all remaining games so the caller gets the updated list in one
     * emission. Unlike fetchAllGames, it does not fill numberOfLevels.
     */
    suspend fun removeGame(gameId: Long): Flow<State<List<Game>>> {
        return flow {
            emit(State.Loading) // Emit loading state
            gameDao.removeGame(gameId)
            val response = gameDao.getAllGamesWithRelations()
            val gamesList = response.map { item -> gameMapper.mapToGame(item) }
            emit(State.Success(gamesList)) // Emit only after data arrives
        }.flowOn(Dispatchers.IO) // Force background thread
    }

    suspend fun getGamesNameListByFieldSetupID(fieldSetupId: Int): List<String> {
        // The Int id is widened to Long to match the DAO parameter, and names are returned in the
        // order the DAO gives.
        val list =  gameDao.getGamesByFieldSetupID(fieldSetupId.toLong())
        val nameList = list.map { it.name }
        return nameList
    }

    suspend fun removeAllGameByFieldSetup(fieldSetupId: Int) {
        // Removes every game linked to this field setup in a single DAO call. No list is returned.
        gameDao.removeAllGameByFieldSetup(fieldSetupId.toLong())
    }
}
