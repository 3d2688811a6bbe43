/*
 * Room entity for a row of the level table, tying a name to one game and one settings row through
 * two foreign keys; deleting or re-keying either parent cascades to its levels.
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
    tableName = "level",
    foreignKeys = [ForeignKey(
        entity = GameEntity::class,
        parentColumns = ["id"],
        childColumns = ["game_id"],
        onUpdate = ForeignKey.CASCADE,
        onDelete = ForeignKey.CASCADE
    ),
        ForeignKey(
            entity = LevelSettings::class,
            parentColumns = ["id"],
            childColumns = ["level_settings_id"],
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE
        )],
    indices = [Index("game_id"), Index("level_settings_id")]
)
data class Level(
    @ColumnInfo(name = "level_name")
    var name: String = "",
    @ColumnInfo(name = "game_id")
    var gameId: Long = -1L,
    @ColumnInfo(name = "level_settings_id")
    var settingsId: Long = -1L,
): Parcelable {
    /**
     * Left at 0, Room lets SQLite assign the id on insert; as a body property it is outside
     * data-class equals and copy and is not written by Parcelize.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L

    companion object {
        const val PRIMARY_KEY = "id"
    }
}
