/*
 * Declares suspend operations on stored players, along with a PlayersDao-backed implementation
 * injected through its constructor. Players are loaded and removed within one game, found by
 * gameId, while the update calls find a player by playerId alone. Each update call takes a single
 * new value and a player id, so a caller can change one value without building a full Player.
 * Since all of these methods suspend, they must be called from a coroutine or from another suspend
 * function.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.source

import com.telrilin.cqmini.custom_game.data.local_data_source.room.dao.PlayersDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player
import javax.inject.Inject

interface PlayersLocalDataSource {

    /**
     * Despite the singular name, this returns every player the DAO finds for the given game.
     */
    suspend fun loadPlayer(gameId: Long): List<Player>

    suspend fun savePlayer(player: Player)

    suspend fun savePlayers(players: List<Player>)

    suspend fun removePlayer(gameId: Long, playerId: Long)

    suspend fun updateSelectedLevelId(levelId: Long, playerId: Long)

    suspend fun updatePosition(position: Int, playerId: Long)

    suspend fun updateShowScore(isShowScore: Boolean, playerId: Long)

    suspend fun updateTotalTargetCount(targetsCount: Int, playerId: Long)

    suspend fun updateIsLevelChanged(isLevelChanged: Boolean, playerId: Long)

    suspend fun updateTargetsThrownCount(targetsThrown: Int, playerId: Long)

    /**
     * Holds no state beyond the DAO, and adds no validation or caching, so whatever the DAO throws
     * reaches the caller unchanged.
     */
    class PlayersLocalDataSourceImpl @Inject constructor(
        private val playersDao: PlayersDao,
    ) : PlayersLocalDataSource {

        override suspend fun loadPlayer(gameId: Long) = playersDao.getPlayers(gameId = gameId)

        override suspend fun savePlayer(player: Player) {
            playersDao.createPlayer(player)
        }

        override suspend fun savePlayers(players: List<Player>) {

        }

        override suspend fun removePlayer(gameId: Long, playerId: Long) {
            // Both ids are passed, so the removal is scoped to one player within one game.
            playersDao.removePlayer(gameId, playerId)
        }

        override suspend fun updateSelectedLevelId(levelId: Long, playerId: Long) {
            playersDao.updateSelectedLevelId(levelId, playerId)
        }

        override suspend fun updatePosition(position: Int, playerId: Long) {
            playersDao.updatePosition(position = position, playerId = playerId)
        }

        override suspend fun updateShowScore(isShowScore: Boolean, playerId: Long) {
            playersDao.updateShowScore(isShowScore, playerId)
        }

        override suspend fun updateTotalTargetCount(targetsCount: Int, playerId: Long) {
            playersDao.updateTotalTargetCount(targetsCount, playerId)
        }

        override suspend fun updateIsLevelChanged(isLevelChanged: Boolean, playerId: Long) {
            playersDao.updateIsLevelChanged(isLevelChanged, playerId)
        }

        override suspend fun updateTargetsThrownCount(targetsThrown: Int, playerId: Long) {
            playersDao.updateTargetsThrownCount(targetsThrown, playerId)
        }
    }
}
