/*
 * Room row for a target linked to a game cell and a score type; companion helpers build
 * placeholder targets that use -1 for unset links.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity("tbl_target")
data class Target(
    @ColumnInfo("timer_value")
    var delay: Int,

    @ColumnInfo("game_cell_id")
    var gameCellId: Long,

    @ColumnInfo("target_score_type_id")
    var targetScoreTypeId: Long,

    @ColumnInfo("repeat_count")
    var repeatCount: Long
) {

    /**
     * Declared outside the constructor, so id is left out of equals, hashCode and copy.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    companion object {
        fun default(): Target {
            return Target(0, -1, -1, 0)
        }

        fun default(
            delay: Int = 0,
            gameCellId: Long = -1,
            targetScoreTypeId: Long = -1,
            repeatCount: Long = 0
        ): Target {
            return Target(delay, gameCellId, targetScoreTypeId, repeatCount)
        }

        /**
         * A getter, so each read builds three new targets instead of sharing them.
         */
        val threeDefault: List<Target>
            get() = listOf(default(), default(), default())

        /**
         * A count of zero or less returns an empty list.
         */
        fun getTargets(count: Int): List<Target> {
            val list = ArrayList<Target>()
            var i = 0
            while (i < count) {
                list.add(default())
                i++
            }
            return list
        }
    }
}
