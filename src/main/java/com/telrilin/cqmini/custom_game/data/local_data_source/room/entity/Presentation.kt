/*
 * Room entity storing rotate, roll and tilt values and a fire flag for a machine, level and game
 * given by id.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "presentation")
data class Presentation(
    val shouldFire: Boolean,
    val rotate: Int,
    val roll: Int,
    val tilt: Int,
    val machineId: Long,
    val levelId: Long,
    val gameId: Long,
) {
    @PrimaryKey(autoGenerate = true)
    var id = 0L
}
