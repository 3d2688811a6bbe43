/*
 * Room DAO for level slot percentage rows. It saves lists, reads them by level and reads a level's
 * slots from level_slots. Its deletes and percentage updates are keyed by slotId alone.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.telrilin.cqmini.custom_game.data.local_data_source.room.BaseDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.LevelSlotPercentage
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Slot

@Dao
interface LevelSettingsPercentageDao : BaseDao<LevelSlotPercentage> {

    /**
     * Saves the list under REPLACE; rows with existing keys are overwritten.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveLevelSlotPercentage(slotPercentage: List<LevelSlotPercentage>)

    @Transaction
    @Query("Select * from level_slot_percentages where levelId = :levelId")
    suspend fun getLevelSlotPercentageList(levelId: Long): List<LevelSlotPercentage>

    /**
     * Reads the level_slots table and returns Slot rows, not percentage rows.
     */
    @Transaction
    @Query("Select * from level_slots where level_id = :levelId")
    suspend fun getSlotsByLevel(levelId: Long): List<Slot>

    /**
     * Filters only by slotId, so it removes that slot's percentage rows in every level.
     */
    @Transaction
    @Query("DELETE FROM level_slot_percentages WHERE slotId = :id")
    suspend fun deleteSlotPercentage(id: Long)

    /**
     * Also keyed only by slotId: every percentage row of that slot gets the same targetHitPercent.
     */
    @Transaction
    @Query("UPDATE level_slot_percentages SET targetHitPercent = :percentage WHERE slotId = :id")
    suspend fun updateSlotPercentage(percentage: Long, id: Long)
}
