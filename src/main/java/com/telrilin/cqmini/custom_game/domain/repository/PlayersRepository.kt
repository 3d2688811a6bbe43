/*
 * Defines the contract for storing and changing player records per game, plus a singleton
 * implementation that forwards every call unchanged to PlayersLocalDataSource. No method here adds
 * logic, caching or a dispatcher switch, so threading and any errors come from the data source.
 * Each update method changes one field of one player, chosen by playerId.
 */
package com.telrilin.cqmini.custom_game.domain.repository

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player
import com.telrilin.cqmini.custom_game.data.local_data_source.source.PlayersLocalDataSource
import javax.inject.Inject
import javax.inject.Singleton

interface PlayersRepository {
    /**
     * Returns exactly what the data source's loadPlayer gives for the game, so callers must handle
     * a null result.
     */
    suspend fun loadPlayers(gameId: Long): List<Player>?
    suspend fun savePlayer(player: Player)
    suspend fun savePlayers(players: List<Player>)
    suspend fun removePlayer(gameId: Long, playerId: Long)
    /**
     * All update methods take the new value first and playerId second; since levelId and playerId
     * are both Long, swapping them still compiles.
     */
    suspend fun updateSelectedLevel(levelId: Long, playerId: Long)
    suspend fun updatePosition(position: Int, playerId: Long)
    suspend fun updateShowScore(isShowScore: Boolean, playerId: Long)
    suspend fun updateIsLevelChanged(isLevelChanged: Boolean, playerId: Long)
    suspend fun updateTotalTargetCount(targetsCount: Int, playerId: Long)
    suspend fun updateTargetsThrownCount(targetsThrown: Int, playerId: Long)

    @Singleton
    class PlayersRepositoryImpl @Inject constructor(
        private val playersLocalDataSource: PlayersLocalDataSource,
    ): PlayersRepository {

        override suspend fun loadPlayers(gameId: Long): List<Player>? {
            return playersLocalDataSource.loadPlayer(gameId)
        }

        override suspend fun savePlayer(player: Player) {
            playersLocalDataSource.savePlayer(player)
        }

        override suspend fun savePlayers(players: List<Player>) {
            playersLocalDataSource.savePlayers(players)
        }

        override suspend fun removePlayer(gameId: Long, playerId: Long) {
            playersLocalDataSource.removePlayer(gameId, playerId)
        }

        // Maps onto the data source's updateSelectedLevelId; the name differs but the arguments
        // pass in the same order.
        override suspend fun updateSelectedLevel(levelId: Long, playerId: Long) {
            playersLocalDataSource.updateSelectedLevelId(levelId, playerId)
        }

        override suspend fun updatePosition(position: Int, playerId: Long) {
            playersLocalDataSource.updatePosition(position, playerId)
        }

        override suspend fun updateShowScore(isShowScore: Boolean, playerId: Long) {
            playersLocalDataSource.updateShowScore(isShowScore, playerId)
        }

        override suspend fun updateIsLevelChanged(isLevelChanged: Boolean, playerId: Long) {
            playersLocalDataSource.updateIsLevelChanged(isLevelChanged, playerId)
        }

        override suspend fun updateTotalTargetCount(targetsCount: Int, playerId: Long) {
            playersLocalDataSource.updateTotalTargetCount(targetsCount, playerId)
        }

        override suspend fun updateTargetsThrownCount(targetsThrown: Int, playerId: Long) {
            playersLocalDataSource.updateTargetsThrownCount(targetsThrown, playerId)
        }
    }
}
