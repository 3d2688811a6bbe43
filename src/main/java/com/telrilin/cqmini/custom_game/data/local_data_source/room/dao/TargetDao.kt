/*
 * Room data access for targets: it lists the targets that belong to one game cell and bulk-saves
 * targets with insert-or-replace.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telrilin.cqmini.custom_game.data.local_data_source.room.BaseDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Target

@Dao
interface TargetDao : BaseDao<Target> {

    /**
     * Rows for the given gameCellId come back highest id first.
     */
    @Query("SELECT * FROM targets WHERE gameCellId = :gameCellId ORDER BY id DESC")
    suspend fun getListOfRawTargets(gameCellId: Long) : List<Target>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveTargetsList(targets: List<Target>)
}
