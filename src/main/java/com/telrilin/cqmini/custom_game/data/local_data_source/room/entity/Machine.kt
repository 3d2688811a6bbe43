/*
 * Room entity for rows of the machine table.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "machine")
data class Machine(
    val name: String,
    val idNumber: Int,
    val firmware: String,
    var clayCount: Int = 0,
    var modelId: Long? = null
) {
    /**
     * Declared outside the constructor, so equals and copy ignore it; zero makes Room generate the
     * key.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0L

    companion object {
        const val MODEL_ID = "modelId"
    }
}
