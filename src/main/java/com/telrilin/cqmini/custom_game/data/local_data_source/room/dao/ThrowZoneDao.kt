/*
 * Room data access for throwZone rows: it saves a batch with insert-or-replace and reads zones
 * either for one slot within one level or for a whole game.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.telrilin.cqmini.custom_game.data.local_data_source.room.BaseDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.ThrowZone

@Dao
interface ThrowZoneDao : BaseDao<ThrowZone> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAll(list: List<ThrowZone>)

    /**
     * Both reads sort by throzoneNumber ascending, so zones arrive in zone-number order whichever
     * filter is used.
     */
    @Transaction
    @Query("SELECT * FROM throwZone WHERE machineSlotId = :slotId AND levelId = :levelId ORDER BY throzoneNumber ASC")
    suspend fun getThrowZones(slotId: Long, levelId: Long): List<ThrowZone>

    @Transaction
    @Query("SELECT * FROM throwZone WHERE gameId = :gameId ORDER BY throzoneNumber ASC")
    suspend fun getThrowZones(gameId: Long): List<ThrowZone>

}
