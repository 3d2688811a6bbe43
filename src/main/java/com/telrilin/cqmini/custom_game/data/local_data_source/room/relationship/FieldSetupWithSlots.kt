/*
 * Room result type that loads one field setup together with every slot linked to it through
 * FieldSetupSlotCrossRef rows.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.relationship

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.crossref.*
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.FieldSetup
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Slot
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.crossref.FieldSetupSlotCrossRef

data class FieldSetupWithSlots(
    @Embedded var fieldSetup: FieldSetup = FieldSetup(),

    @Relation(
        parentColumn = DB_ID,
        entityColumn = DB_ID,
        associateBy = Junction(
            value = FieldSetupSlotCrossRef::class,
            parentColumn = FIELD_SETUP_ID,
            entityColumn = SLOT_ID
        )
    )
    var slots: List<Slot> = mutableListOf()
)
