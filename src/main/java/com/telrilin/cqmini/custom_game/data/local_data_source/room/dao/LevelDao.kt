/*
 * Room DAO for a game's levels: the list, the count and a single level by id.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.telrilin.cqmini.custom_game.data.local_data_source.room.BaseDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Level

@Dao
interface LevelDao : BaseDao<Level> {

    @Transaction
    @Query("select * from levels where game_id = :gameId")
    suspend fun getGameLevels(gameId: Long): List<Level>

    /**
     * Returns 0 when the game has no levels.
     */
    @Transaction
    @Query("select count(*) from levels where game_id = :gameId")
    suspend fun getGameLevelCount(gameId: Long): Int

    /**
     * Returns the whole Level row; callers take its name from it.
     */
    @Transaction
    @Query("select * from levels where level_id = :levelId")
    suspend fun getLevelName(levelId: Long): Level
}
