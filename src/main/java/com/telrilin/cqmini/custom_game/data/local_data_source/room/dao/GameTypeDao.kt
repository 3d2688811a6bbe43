/*
 * Room DAO that lists every stored game type.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.telrilin.cqmini.custom_game.data.local_data_source.room.BaseDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType

@Dao
interface GameTypeDao : BaseDao<GameType> {

    /**
     * Reads the whole table with no filter or ordering.
     */
    @Transaction
    @Query("select * from game_types")
    suspend fun getAllGameTypes(): List<GameType>
}
