/*
 * Room entity for the machine_model table, holding an optional name and a generated id.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "machine_model")
data class MachineModel(
    val name: String?
) {
    @PrimaryKey(autoGenerate = true)
    var id = 0L

    companion object {
        const val PRIMARY_KEY = "id"
    }
}
