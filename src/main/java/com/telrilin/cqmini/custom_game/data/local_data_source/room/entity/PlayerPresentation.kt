/*
 * Room entity tying a player to a presentation, target and game cell by their ids, with a
 * generated key.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "player_presentation")
data class PlayerPresentation(
    val targetId: Long,
    val gameCellId: Long,
    val playerId: Long,
    val presentationId: Long,
) {
    @PrimaryKey(autoGenerate = true)
    var id = 0L
}
