/*
 * Room DAO for field setup–slot cross-reference rows, which link field setups to slots.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telrilin.cqmini.custom_game.data.local_data_source.room.BaseDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.crossref.FieldSetupSlotCrossRef

@Dao
interface FieldSetupSlotDao : BaseDao<FieldSetupSlotCrossRef> {

    /**
     * Removes every link of one field setup; saving links afterwards rebuilds its slot set from
     * scratch.
     */
    @androidx.room.Transaction
    @Query("DELETE FROM field_setup_slot WHERE fieldSetupId = :fieldSetupId")
    suspend fun removeCrossRefs(fieldSetupId: Long)

    /**
     * REPLACE overwrites an existing link with the same key instead of failing.
     */
    @androidx.room.Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveCrossRef(fieldSlot: FieldSetupSlotCrossRef)

    /**
     * Returns an empty list when the setup has no linked slots.
     */
    @androidx.room.Transaction
    @Query("select * from field_setup_slot where fieldSetupId = :fieldSetupId")
    suspend fun getFieldSlotListByFieldSetupId(fieldSetupId: Long): List<FieldSetupSlotCrossRef>
}
