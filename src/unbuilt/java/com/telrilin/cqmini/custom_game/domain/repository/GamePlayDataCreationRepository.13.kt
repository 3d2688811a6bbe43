package com.telrilin.cqmini.custom_game.domain.repository

import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GamePresentationDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.GameTargetPresentationDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GamePresentation
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameTargetDataModel
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player
import com.telrilin.cqmini.custom_game.ui.game.PlayerGamePlayDataModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GamePlayDataCreationRepository @Inject constructor(
    private val gameDao: GameDao,
    private val gamePresentationDao: GamePresentationDao,
    private val playersRepository: PlayersRepository,
    private val targetPresentationDao: GameTargetPresentationDao
) {

    private suspend fun getGamePlayDataForPlayer(gameId: Long, playerId: Long): List<GamePresentation> =
        gamePresentationDao.getGamePresentationForUser(gameId, playerId).apply {
            forEach {
                // The cast assumes the DAO returns an ArrayList and throws ClassCastException on
                // any other List.
                it.targets = targetPresentationDao.getTargetsForGameByStand(it.id) as ArrayList<GameTargetDataModel>
            }
        }

    private suspend fun resetExistingPlayData(gameId: Long) {
        fetchPlayersWithPlayData(gameId).apply {
            // If any player has no play data yet, the targets are created from scratch instead
            var isNothingToReset = false
            forEach {
                if (it.gamePlayData.isEmpty()) {
                    isNothingToReset = true
                }
            }
            // One player without play data sends the whole game down the create-from-scratch path,
            // even if the other players already have targets.
            if (isNothingToReset) {
                createTargetsData(gameId)
            } else {
                forEach { gamePlayDataExistence ->
                    if (gamePlayDataExistence.player.isLevelChanged) {
                        // A player whose level changed gets new targets instead of having the old
                        // ones cleared.
                        setTargetsForNewUser(gameId, gamePlayDataExistence.player.id)
                    } else {
                        clearExistingTargets(gamePlayDataExistence.gamePlayData, gamePlayDataExistence.player)
                    }
                    // The level flag and thrown count are reset for every player, whichever branch
                    // ran.
                    playersRepository.isLevelChanged(false, gamePlayDataExistence.player.id)
                    playersRepository.updateTargetsThrownCount(0, gamePlayDataExistence.player.id)
                }
                gameDao.updatePlayerCountInGame(gameId, size)
                // -1 marks that no player is current, so play restarts without one selected.
                gameDao.updateCurrentGamePlayer(gameId, -1L)
            }
        }
    }

    /**
     * Only clears targets; player flags, counts and the game's current player stay as they are.
     */
    suspend fun clearGameProgress(gameId: Long) {
        fetchPlayersWithPlayData(gameId).forEach { gamePlayData ->
            clearExistingTargets(gamePlayData.gamePlayData, gamePlayData.player)
        }
    }
}
