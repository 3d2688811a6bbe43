/*
 * Room data access for the players table, with rows keyed by player id and grouped by gameId. Most
 * methods are single-column UPDATEs that change one field of one player. Players are created with
 * insert-or-replace, removed within one game, and listed for a game in position order.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.telrilin.cqmini.custom_game.data.local_data_source.room.BaseDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player

@Dao
interface PlayersDao : BaseDao<Player> {

    @Query("UPDATE players SET isShowScore = :isShowScore WHERE id = :playerId")
    suspend fun updateShowScore(isShowScore: Boolean, playerId: Long)

    @Query("UPDATE players SET position = :position WHERE id = :playerId")
    suspend fun updatePosition(position: Int, playerId: Long)

    @Query("UPDATE players SET selectedLevelId = :levelId WHERE id = :playerId")
    suspend fun updateSelectedLevelId(levelId: Long, playerId: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun createPlayer(player: Player)

    /**
     * Both gameId and id must match, so an id that belongs to another game deletes nothing.
     */
    @Query("DELETE FROM players WHERE gameId = :gameId AND id = :playerId")
    suspend fun removePlayer(gameId: Long, playerId: Long)

    /**
     * Players come back sorted by position, the same column that updatePosition writes.
     */
    @Transaction
    @Query("SELECT * FROM players WHERE gameId = :gameId ORDER BY position")
    suspend fun getPlayers(gameId: Long): List<Player>

    @Query("UPDATE players SET targetsThrownCount = :targetsThrown WHERE id = :playerId")
    suspend fun updateTargetsThrownCount(targetsThrown: Int, playerId: Long)

    @Query("UPDATE players SET totalTargetCount = :targetsCount WHERE id = :playerId")
    suspend fun updateTotalTargetCount(targetsCount: Int, playerId: Long)

    /**
     * One UPDATE sets score, targetsThrownCount and the three current position columns together.
     * Because a single statement applies all of them at once, a reader never sees the new score
     * alongside the old positions.
     */
    @Query("UPDATE players SET score = :score, targetsThrownCount = :targetsThrown, currentGamePosition = :currentGamePosition, currentSubGamePosition = :currentSubGamePosition, currentRoundSubPosition = :currentRoundSubPosition WHERE id = :playerId")
    suspend fun updateScoreAndTargetsThrown(playerId: Long, score: Int, targetsThrown: Int, currentGamePosition: Int, currentSubGamePosition: Int, currentRoundSubPosition: Int)

    @Query("UPDATE players SET isLevelChanged = :isLevelChanged WHERE id = :playerId")
    suspend fun updateIsLevelChanged(isLevelChanged: Boolean, playerId: Long)
}
