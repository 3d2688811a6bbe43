/*
 * Join table pairing field setups with slots many-to-many; FieldSetupWithSlots reads its rows to
 * load a setup's slots.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.crossref

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.FieldSetup
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Slot

/**
 * The composite key stores each pairing once, and cascades remove link rows when either parent row
 * is deleted. The separate slot index serves lookups by slot id, since the key is ordered by field
 * setup id first.
 */
@Entity(
    tableName = FIELD_SETUP_SLOT_CROSS_REF_TABLE,
    primaryKeys = ["${FIELD_SETUP_ID}", "${SLOT_ID}"],
    foreignKeys = [
        ForeignKey(
            entity = FieldSetup::class,
            parentColumns = [FIELD_SETUP_ID],
            childColumns = [FIELD_SETUP_ID],
            onDelete = ForeignKey.CASCADE
        ),

        ForeignKey(
            entity = Slot::class,
            parentColumns = [DB_ID],
            childColumns = [SLOT_ID],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(SLOT_ID)]
)
data class FieldSetupSlotCrossRef(
    val fieldSetupId: Long,
    val slotId: Long
)
