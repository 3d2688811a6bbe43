/*
 * Loads a level together with its settings as one Room result object.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.relationship

import androidx.room.Embedded
import androidx.room.Relation
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.crossref.*
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Level
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.LevelSettings

data class LevelAndSettings(
    @Embedded val level: Level,
    @Relation(
        parentColumn = DB_ID,
        entityColumn = LEVEL_ID
    )
    val levelSettings: LevelSettings
)
