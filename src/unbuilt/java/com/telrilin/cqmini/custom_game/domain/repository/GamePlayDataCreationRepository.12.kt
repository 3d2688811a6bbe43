package com.telrilin.cqmini.custom_game.domain.repository

import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GamePresentationDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameTargetPresentationDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.PlayersDao
import com.telrilin.cqmini.custom_game.domain.model.TempPlayData
import com.telrilin.cqmini.custom_game.ui.game.PlayerGamePlayDataModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GamePlayDataCreationRepository @Inject constructor(
    private val gameDao: GameDao,
    private val gamePresentationDao: GamePresentationDao,
    private val gamaTargetPresentationDao: GameTargetPresentationDao,
    private val playersRepository: PlayersRepository,
    private val playersDao: PlayersDao
) {

    /**
     * Each TempPlayData holds one player's presentations; that player's stored presentations are
     * replaced, so an empty presentation list throws on first().
     */
    private suspend fun savePlayDataForASinglePlayer(
        gameId: Long,
        playDataPerUserList: ArrayList<TempPlayData>) {
        playDataPerUserList.forEach { playData ->
            val playerId = playData.listOfTempGamePresentations.first().playerId
            // Deleting before inserting keeps a rerun from duplicating this player's
            // presentations.
            gamePresentationDao.deleteExistingPresentationForUser(gameId, playerId)
            playData.listOfTempGamePresentations.forEachIndexed { index, gamePresentation ->
                val presentationId = gamePresentationDao.insert(gamePresentation)
                gamePresentation.targets.forEach { target ->
                    target.gamePresentationId = presentationId
                }
                // The first presentation starts without waiting: clear its first non-zero delay
                if (index == 0) {
                    // The delay is cleared after stamping but before saving, so the saved target
                    // carries zero.
                    gamePresentation.targets.firstOrNull { it.delay != 0 }?.let { it.delay = 0 }
                }
                gamaTargetPresentationDao.saveAllTargets(
                    gamePresentation.targets
                )
            }

            // Only targets with shouldFire count; two presentations with 3 and 2 firing targets
            // give 5.
            var totalTargetCount = 0
            playData.listOfTempGamePresentations.forEach { gamePresentation ->
                totalTargetCount += gamePresentation.targets.filter { it.shouldFire }.size
            }
            playersRepository.updateTotalTargetCount(totalTargetCount, playerId)
            playersRepository.isLevelChanged(false, playerId)
        }
        // Game-level flags run once after all players, even when the list is empty.
        gameDao.updateGamePlayDataCreated(true, gameId)
        gameDao.incrementPlayerCountInGame(gameId)
    }

    suspend fun fetchPlayersWithPlayData(
        gameId: Long
    ): ArrayList<PlayerGamePlayDataModel> {
        val playersPlayData = ArrayList<PlayerGamePlayDataModel>()
        playersDao.getPlayers(gameId).forEach { player ->
            val gamePresentations = getGamePlayDataForPlayer(gameId, player.id)
            playersPlayData.add(PlayerGamePlayDataModel(player, gamePresentations))
        }
        return playersPlayData
    }

}
