/*
 * Room entity that stores a named cell kind in game_cell_type under a Long key.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Kind of a game cell (the seeded row is "Single"); id 0 lets Room assign one on insert.
 */
@Entity(tableName = "game_cell_type")
data class GameCellType(
    val name: String
) {
    /**
     * id is declared outside the constructor, so the data class's equals, hashCode and toString
     * use name only.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
