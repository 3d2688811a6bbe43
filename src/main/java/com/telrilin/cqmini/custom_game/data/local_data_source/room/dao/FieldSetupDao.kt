/*
 * Room DAO for field setups and their slot relations. It handles lookups by name, id or active
 * flag, and renaming and deleting. The active flag is switched by two separate updates: clear
 * every active row, then set one.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.telrilin.cqmini.custom_game.data.local_data_source.room.BaseDao
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.FieldSetup
import com.telrilin.cqmini.custom_game.data.local_data_source.room.relationship.FieldSetupWithSlots

@Dao
interface FieldSetupDao : BaseDao<FieldSetup> {

    /**
     * Returns the first row whose name matches, or null when none does; the default argument looks
     * up "Default".
     */
    @Transaction
    @Query("SELECT * FROM field_setup WHERE fieldName = :name")
    suspend fun isDefaultFieldSetupExist(name: String = "Default"): FieldSetup?

    @Transaction
    @Query("SELECT * FROM field_setup")
    suspend fun getFieldSetupWithSlots(): List<FieldSetupWithSlots>

    @Transaction
    @Query("SELECT * FROM field_setup WHERE fieldSetupId = :fieldId")
    suspend fun getFieldSetupWithSlotsByFieldId(fieldId: Long): FieldSetupWithSlots

    /**
     * Returns the first active setup with its slots, or null when none is active.
     */
    @Transaction
    @Query("SELECT * FROM field_setup WHERE is_active = 1")
    suspend fun getActiveFieldSetupWithSlots(): FieldSetupWithSlots?

    @Query("SELECT * FROM field_setup")
    suspend fun getAllFieldSetups(): List<FieldSetup>

    @Query("SELECT * FROM field_setup WHERE is_active = 1")
    suspend fun getAllActiveFieldSetups(): List<FieldSetup>

    /**
     * Call before setActiveField to keep a single active setup; the two calls are not wrapped in
     * one transaction here.
     */
    @Query("UPDATE field_setup SET is_active = 0 WHERE is_active = 1")
    suspend fun unActivateAllFields()

    @Query("UPDATE field_setup SET is_active = 1 WHERE fieldSetupId = :fieldId")
    suspend fun setActiveField(fieldId: Long)

    /**
     * Removes only the field_setup row; this query does not touch its games, cross refs or throw
     * zones.
     */
    @Query("DELETE FROM field_setup WHERE fieldSetupId = :fieldId")
    suspend fun deleteFieldSetup(fieldId: Long)

    /**
     * Affects zero rows when no setup has the id.
     */
    @Query("UPDATE field_setup SET fieldName = :name WHERE fieldSetupId = :fieldId")
    suspend fun renameField(fieldId: Long, name: String)
}
