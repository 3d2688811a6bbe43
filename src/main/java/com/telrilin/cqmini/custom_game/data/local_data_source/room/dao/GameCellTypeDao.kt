/*
 * Room DAO that lists every stored game cell type.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.telrilin.cqmini.custom_game.data.local_data_source.room.BaseDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameCellType

@Dao
interface GameCellTypeDao : BaseDao<GameCellType> {

    /**
     * Reads the whole table with no filter or ordering.
     */
    @Transaction
    @Query("select * from game_cell_type")
    suspend fun getAllGameCellTypes(): List<GameCellType>
}
