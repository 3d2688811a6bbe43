/*
 * Shared Room insert, delete and update methods. Both inserts REPLACE on conflict, so a row with
 * an existing key overwrites the stored one.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg obj: T)

    @Delete
    fun delete(obj: T)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(obj: T)
}
