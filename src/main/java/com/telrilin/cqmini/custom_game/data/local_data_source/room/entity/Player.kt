/*
 * Room entity for a player in one game, tracking score, target counts and position counters; it
 * implements Serializable.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "player")
data class Player(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L,
    var position: Int?,
    var currentPresentationId: Long?,
    var userId: Long,
    var gameId: Long,
    var levelId: Long?,
    val color: Int,
    val isShowScore: Boolean = false,
    var targetsCount: Int = 0,
    var targetsThrown: Int = 0,
    var score: Int = 0,
    var currentGamePosition: Int = 0,
    var currentSubGamePosition: Int = 1,
    var currentRoundSubPosition: Int = 1,
    var isLevelChanged: Boolean = false
) : Serializable {
    /**
     * Room neither stores nor loads these names; they stay null until code sets them.
     */
    @Ignore
    var firstName: String? = null
    @Ignore
    var lastName: String? = null
    /**
     * Computed on each read; an unset part prints as null, e.g. "Ann null".
     */
    @get:Ignore
    val name: String
        get() = "$firstName $lastName"
}
