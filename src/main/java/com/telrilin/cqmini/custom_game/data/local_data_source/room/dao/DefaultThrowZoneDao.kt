/*
 * Room DAO for default control throw zones, keyed by field setup and machine slot number. Callers
 * read, clear or delete zones one at a time.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.telrilin.cqmini.custom_game.data.local_data_source.room.BaseDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.DefaultControlThrowZone

@Dao
interface DefaultThrowZoneDao : BaseDao<DefaultControlThrowZone> {

    /**
     * Deletes only rows matching both the field setup and the slot number; other slots of the same
     * setup stay.
     */
    @Query("DELETE FROM default_control_throw_zones where fieldSetupId = :fieldSetupId and machineSlotNumber = :machineSlotNumber")
    suspend fun deleteAllThrowZone(fieldSetupId: Long, machineSlotNumber: Int)

    @Query("DELETE FROM default_control_throw_zones where throwZoneId = :id")
    suspend fun deleteDefaultThrowZone(id: Long)

    /**
     * Returns an empty list when the field setup has no default zones.
     */
    @Query("select * from default_control_throw_zones where fieldSetupId = :fieldSetupId")
    suspend fun getDefaultThrowZones(fieldSetupId: Long): List<DefaultControlThrowZone>

    @Insert
    suspend fun saveDefaultThrowZone(throwZoneDao: DefaultControlThrowZone)
}
