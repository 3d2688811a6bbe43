/*
 * Room DAO that reads the game cells of one game.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.telrilin.cqmini.custom_game.data.local_data_source.room.BaseDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameCell

@Dao
interface GameCellDao : BaseDao<GameCell> {

    /**
     * Filters by gameId only; an empty list means no cells are stored.
     */
    @Transaction
    @Query("select * from game_cell where gameId = :gameId")
    suspend fun getGameCells(gameId: Long): List<GameCell>
}
