/*
 * Room table row for a slot, holding a name, a three-axis position, an optional machine reference,
 * a percentage and a slot number stored in column name_id.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcelable code from the constructor properties; an id of 0 lets Room
 * assign one on insert.
 */
@Parcelize
@Entity(tableName = "tbl_slot")
data class Slot(
    @ColumnInfo(name = "name")
    val name: String = "",

    @ColumnInfo(name = "pos_x")
    val posX: Int = 0,

    @ColumnInfo(name = "pos_y")
    val posY: Int = 0,

    @ColumnInfo(name = "pos_z")
    val posZ: Int = 0,

    @ColumnInfo(name = "machine_id")
    val machineId: Long? = -1,

    @ColumnInfo(name = "percentage")
    var percentage: Long = 0,

    @ColumnInfo(name = "name_id")
    var slotNumber: Int = 0,

    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
) : Parcelable {
    companion object {
        const val LVL_ID = "levelId"
    }
}
