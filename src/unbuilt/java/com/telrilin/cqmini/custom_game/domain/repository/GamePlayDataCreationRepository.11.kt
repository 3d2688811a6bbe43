package com.telrilin.cqmini.custom_game.domain.repository

import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.ThrowZoneDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.LevelSettings
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player
import com.telrilin.cqmini.custom_game.domain.model.TempPlayData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single shared instance serves all callers.
 */
@Singleton
class GamePlayDataCreationRepository @Inject constructor(
    private val gameTypeRepository: GameTypeRepository,
    private val playersRepository: PlayersRepository,
    private val slotRepository: SlotRepository,
    private val gameSettingsRepository: GameSettingsRepository,
    private val cellConfigurationRepository: CellConfigurationRepository,
    private val playDataRepository: PlayDataRepository,
    private val throwZoneRepository: ThrowZoneRepository,
    private val gameDao: GameDao,
    private val throwZoneDao: ThrowZoneDao,
    private val levelDao: LevelDao,
) {

    /**
     * Builds and saves the play data with targets for a single player of a game.
     *
     * @param gameId идентификатор игры.
     * @param playerId идентификатор игрока.
     */
    private suspend fun setTargetsForNewUser(gameId: Long, playerId: Long) {
        //игра
        val game = gameDao.getGameByIdWithRelations(gameId)
        val gameCells = getGameCells(gameId)

        val listOfThrowZones = throwZoneDao.getThrowZones(gameId)

        val gameLevels = levelDao.getGameLevels(gameId)

        val gameLevelSettings: ArrayList<LevelSettings> = getLevelSettings(gameLevels)

        // Cписок игроков
        val players = playersRepository.loadPlayers(gameId)
        // Only the requested player is kept, so the data built below covers one player, or no
        // players if the id isn't among this game's players.
        val listOfPlayers: List<Player> = players.filter { it.id == playerId }
        val list = getSlotsList(gameLevels)
        // One empty entry is created per matched player; with no match the list is empty and the
        // loop below does nothing.
        val playDataPerUserList = TempPlayData.getListOfEmptyData(listOfPlayers.size, gameCells)

        // Level settings must be assigned first, because the target step below reads levelSettings
        // from each entry.
        setBaseSettingForUserPlayData(
            playDataPerUserList = playDataPerUserList,
            listOfThrowZones = listOfThrowZones,
            listOfPlayers = listOfPlayers,
            gameLevels = gameLevels,
            gameLevelSettings = gameLevelSettings
        )

        // Indexes into playDataPerUserList line up with listOfPlayers because both lists were
        // built from the same filtered list, in the same order.
        listOfPlayers.forEachIndexed { index, player ->
            playDataPerUserList[index].listOfTempGamePresentations =
                getMasterTargetsListByLevel(
                    gameId = gameId,
                    listIndexOffset = playDataPerUserList[index].levelSettings.id,
                    listOfGameCellEntity = gameCells,
                    player = player,
                    levels = playDataPerUserList[index].levelSettings,
                    isCompetitionMode = game.gameEntity.isCompetitionMode,
                    gameType = game.gameType
                )
        }

        // Saves whatever was built, including the empty case when no player matched.
        savePlayDataForASinglePlayer(gameId, playDataPerUserList)
    }

}
