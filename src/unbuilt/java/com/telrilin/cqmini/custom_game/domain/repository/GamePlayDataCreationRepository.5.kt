package com.telrilin.cqmini.custom_game.domain.repository

import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.LevelDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.ThrowZoneDao
import com.telrilin.cqmini.custom_game.domain.model.TempPlayData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GamePlayDataCreationRepository @Inject constructor(
    private val gameDao: GameDao,
    private val throwZoneDao: ThrowZoneDao,
    private val levelDao: LevelDao,
    private val playersRepository: PlayersRepository
) {
    /**
     * Builds fresh per-player play data for one game from its stored cells, throw zones, levels
     * and players.
     */
    private suspend fun createTargetsData(gameId: Long) {
        val game = gameDao.getGameByIdWithRelations(gameId)

        val gameCells = getGameCells(gameId)
        val throwZones = throwZoneDao.getThrowZones(gameId)

        // Get list of new level numbers and their default settings
        val gameLevels = levelDao.getGameLevels(gameId)
        val gameLevelSettings = getLevelSettings(gameLevels)
        val listOfPlayers = playersRepository.loadPlayers(gameId)
        val list = getSlotsList(gameLevels)

        // Fill temporary presentation by default settings for every user
        var playDataPerUserList = TempPlayData.getListOfEmptyData(listOfPlayers.size, gameCells)
        // Base settings must be filled before target lists are built, since each player's
        // levelSettings id and settings are read from this data below.
        setBaseSettingForUserPlayData(
            playDataPerUserList,
            throwZones,
            listOfPlayers,
            gameLevels,
            gameLevelSettings
        )

        // Check the machines and save them before the play data is built
        checkAndSaveMachines()

        // Set target combination for every game level for every user
        if (!game.gameEntity.isCompetitionMode) {
            // playDataPerUserList was created with listOfPlayers.size entries, so each player's
            // index selects that player's own play data; both lists must keep the same order and
            // length.
            listOfPlayers.forEachIndexed { index, player ->
                playDataPerUserList[index].listOfTempGamePresentations =
                    getMasterTargetsListByLevel(
                        gameId,
                        playDataPerUserList[index].levelSettings.id,
                        gameCells,
                        player,
                        playDataPerUserList[index].levelSettings,
                        false,
                        game.gameType
                    )
            }
        } else {
            // Same per-player fill as the branch above; only the flag passed is true, because the
            // game is in competition mode.
            listOfPlayers.forEachIndexed { index, player ->
                playDataPerUserList[index].listOfTempGamePresentations =
                    getMasterTargetsListByLevel(
                        gameId,
                        playDataPerUserList[index].levelSettings.id,
                        gameCells,
                        player,
                        playDataPerUserList[index].levelSettings,
                        true,
                        game.gameType
                    )
            }
        }

        // Runs only after every player has a target list, so the saved data covers all players at
        // once.
        savePlayData(gameId, playDataPerUserList)
    }
}
