/*
 * Room DAO for game presentation rows per game and player. It handles deletes by game or by game
 * and player, and score updates or resets by presentation id.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.telrilin.cqmini.custom_game.data.local_data_source.room.BaseDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GamePresentation

@Dao
interface GamePresentationDao : BaseDao<GamePresentation> {

    /**
     * Deletes rows for every player of the game; deleteExistingPresentationForUser narrows this to
     * one player.
     */
    @Transaction
    @Query("DELETE FROM game_presentation WHERE gameId = :gameId")
    suspend fun deleteExistingPresentation(gameId: Long)

    /**
     * The playerId argument is matched against the gameMasterGamePlayerId column.
     */
    @Transaction
    @Query("SELECT * FROM game_presentation WHERE gameId = :gameId AND gameMasterGamePlayerId = :playerId")
    suspend fun getGamePresentationForUser(gameId: Long, playerId: Long): List<GamePresentation>

    @Transaction
    @Query("DELETE FROM game_presentation WHERE gameId = :gameId AND gameMasterGamePlayerId = :playerId")
    suspend fun deleteExistingPresentationForUser(gameId: Long, playerId: Long)

    /**
     * The targetsThrown argument is written to the totalTargetsHit column, and score goes to
     * receivedScore.
     */
    @Transaction
    @Query("UPDATE game_presentation SET receivedScore = :score, totalTargetsHit = :targetsThrown WHERE gamePresentationId = :roundId")
    suspend fun updateGamePresentation(roundId: Long, score: Int, targetsThrown: Int)

    /**
     * Sets targetsThrown to the new count and zeroes both score and hits for that one
     * presentation.
     */
    @Transaction
    @Query("UPDATE game_presentation SET targetsThrown = :targetsCount, receivedScore = 0, totalTargetsHit = 0 WHERE gamePresentationId = :gamePresentationId")
    suspend fun resetExistingPresentation(gamePresentationId: Long, targetsCount: Int)
}
