/*
 * Room entity storing a percentage for one slot, linked to a LevelSettings row and a Level row;
 * all three parents cascade deletes and key changes into it.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(
    tableName = "level_slot_percentage",
    foreignKeys = [ForeignKey(
        entity = LevelSettings::class,
        parentColumns = ["id"],
        childColumns = ["level_settings_id"],
        onUpdate = ForeignKey.CASCADE,
        onDelete = ForeignKey.CASCADE
    ),
        ForeignKey(
            entity = Level::class,
            parentColumns = ["id"],
            childColumns = ["level_id"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = Slot::class,
            parentColumns = ["id"],
            childColumns = ["slot_id"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE
        )],
    indices = [Index("level_settings_id"), Index("slot_id")]
)
/**
 * Parent ids are nullable since SQLite skips the foreign-key check for a NULL child column,
 * letting a row hang from only one parent; any non-null value, the -1 default included, must match
 * an existing parent id.
 */
data class LevelSlotPercentage (
    @ColumnInfo(name = "level_settings_id")
    val levelSettingsId: Long? = -1L,
    @ColumnInfo(name = "level_id")
    val levelId: Long? = -1L,
    @ColumnInfo(name = "percentage")
    var percentage: Long = 0,
    @ColumnInfo(name = "slot_id")
    var slotId: Long = -1L,
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L
): Parcelable
