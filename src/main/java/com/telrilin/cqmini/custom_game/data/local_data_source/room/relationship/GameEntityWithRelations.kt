/*
 * Loads a saved game row together with its game type, field setup and cells as one Room result
 * object.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.relationship

import androidx.room.Embedded
import androidx.room.Relation
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.crossref.*
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.FieldSetup
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameCell
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameEntity
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType

data class GameEntityWithRelations(
    @Embedded
    val gameEntity: GameEntity,

    @Relation(
        parentColumn = ROOM_GAME_TYPE_ID,
        entityColumn = DB_ID
    )
    val gameType: GameType,

    @Relation(
        parentColumn = ROOM_FIELD_SETUP_ID,
        entityColumn = DB_ID
    )
    val fieldSetup: FieldSetup,

    @Relation(
        parentColumn = DB_ID,
        entityColumn = GAME_ID
    )
    val listOfGameCells: List<GameCell>
)
