/*
 * Room data access for the slots table: it reads one slot by id or all slots of a level, saves
 * with insert-or-replace, and removes or renames a slot by id.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telrilin.cqmini.custom_game.data.local_data_source.room.BaseDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Slot

@Dao
interface SlotDao : BaseDao<Slot> {

    @Query("SELECT * FROM slots WHERE id = :slotId")
    suspend fun getSlotsById(slotId: Long): Slot

    @Query("SELECT * FROM slots WHERE levelId = :levelId")
    suspend fun getSlotsByLevel(levelId: Long): List<Slot>

    /**
     * Returns the SQLite row ID of the row that was written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveSlot(slot: Slot): Long

    @Query("DELETE FROM slots WHERE id = :slotId")
    suspend fun removeSlotById(slotId: Long)

    /**
     * The machineID argument is matched against the id column of slots.
     */
    @Query("UPDATE slots SET name = :newSlotName WHERE id = :machineID")
    suspend fun updateSlotName(newSlotName: String, machineID: Int)
}
