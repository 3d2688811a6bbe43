/*
 * Room DAO for game rows. Callers save a game, then change single columns by game_id with targeted
 * UPDATE queries: description, play-data flag, player count, current player and started flag. It
 * also offers deletes by game or field setup and reads with or without relations. Updates and
 * deletes whose id matches no row affect nothing and raise no error.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.telrilin.cqmini.custom_game.data.local_data_source.room.BaseDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameEntity
import com.telrilin.cqmini.custom_game.data.local_data_source.room.relationship.GameEntityWithRelations

@Dao
interface GameDao : BaseDao<GameEntity> {

    /**
     * Returns the row id of the inserted row; under REPLACE an existing game with the same key is
     * deleted and inserted again.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveGame(mapToGameEntity: GameEntity): Long

    @Transaction
    @Query("update game set game_description = :gameDescription where game_id = :gameId")
    suspend fun updateGameDescription(gameId: Long, gameDescription: String)

    @Transaction
    @Query("update game set is_game_play_data_created = :isCreated where game_id = :gameId")
    suspend fun updateGamePlayDataCreated(isCreated: Boolean, gameId: Long)

    /**
     * Overwrites the count, unlike incrementPlayerCountInGame, which adds to the stored value.
     */
    @Transaction
    @Query("update game set current_player_count = :currentPlayersCount where game_id = :gameId")
    suspend fun updatePlayerCountInGame(gameId: Long, currentPlayersCount: Int)

    /**
     * The count is computed inside SQL, so there is no separate read step: for example, 2 becomes
     * 3 in one statement.
     */
    @Transaction
    @Query("update game set current_player_count = current_player_count + 1 where game_id = :gameId")
    suspend fun incrementPlayerCountInGame(gameId: Long)

    /**
     * The player id is nullable, so passing null clears the current player column.
     */
    @Transaction
    @Query("update game set current_played_player_id = :playerId where game_id = :gameId")
    suspend fun updateCurrentGamePlayer(gameId: Long, playerId: Long?)

    @Transaction
    @Query("select * from game where field_setup_id = :fieldSetupId")
    suspend fun getGamesByFieldSetupID(fieldSetupId: Long): List<GameEntity>

    /**
     * Deletes every game of that field setup in one statement.
     */
    @Transaction
    @Query("DELETE FROM game where field_setup_id = :fieldSetupId")
    suspend fun removeAllGameByFieldSetup(fieldSetupId: Long)

    @Transaction
    @Query("DELETE FROM game where game_id = :gameId")
    suspend fun removeGame(gameId: Long)

    /**
     * Only is_game_started goes back to 0; player counts and the current player stay as stored.
     */
    @Transaction
    @Query("update game set is_game_started = 0 WHERE game_id = :gameId")
    suspend fun clearGameInProgress(gameId: Long)

    @Transaction
    @Query("select * from game")
    suspend fun getAllGames(): List<GameEntity>

    @Transaction
    @Query("select * from game")
    suspend fun getAllGamesWithRelations(): List<GameEntityWithRelations>

    @Transaction
    @Query("select * from game where game_id = :gameId")
    suspend fun getGameByIdWithRelations(gameId: Long): GameEntityWithRelations
}
