/*
 * Room entity holding a level's tuning values as min/max pairs for delays and for rotate, roll and
 * tilt travel; it has no foreign keys and is the parent Level and LevelSlotPercentage rows point
 * to, so deleting it cascades to them.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(
    tableName = "level_settings",
)
data class LevelSettings(
    @ColumnInfo(name = "max_simultaneous_birds")
    var maxSimultaneousBirds: Int = 1,
    @ColumnInfo(name = "percent_simultaneous_birds")
    var percentSimultaneousBirds: Int = 1,
    @ColumnInfo(name = "shortest_delay")
    var shortestDelay: Int = 2000,
    @ColumnInfo(name = "longest_delay")
    var longestDelay: Int = 10000,
    @ColumnInfo(name = "min_rotate_travel")
    var minRotateTravel: Int = 0,
    @ColumnInfo(name = "max_rotate_travel")
    var maxRotateTravel: Int = 360,
    @ColumnInfo(name = "min_roll_travel")
    var minRollTravel: Int = -30,
    @ColumnInfo(name = "max_roll_travel")
    var maxRollTravel: Int = 30,
    @ColumnInfo(name = "min_tilt_travel")
    var minTiltTravel: Int = 40,
    @ColumnInfo(name = "max_tilt_travel")
    var maxTiltTravel: Int = 60,
    @ColumnInfo(name = "move_all_machines")
    var moveAllMachines: Boolean = false
) : Parcelable {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L

    /**
     * Not a column: Room neither stores nor loads it, so it stays null until other code fills it,
     * and Parcelize skips it.
     */
    @Ignore
    var slotsPercentage: List<LevelSlotPercentage>? = null
}
