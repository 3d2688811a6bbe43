/*
 * Join table pairing levels with slots many-to-many, so one slot can belong to several levels and
 * one level can hold several slots.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.crossref

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Level
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Slot

/**
 * The composite key stores each pairing once, and deleting a level or a slot cascades to its link
 * rows. The separate slot index serves slot-side lookups.
 */
@Entity(
    tableName = LEVEL_SLOT_CROSS_REF_TABLE,
    primaryKeys = ["${LEVEL_ID}", "${SLOT_ID}"],
    foreignKeys = [
        ForeignKey(
            entity = Level::class,
            parentColumns = [DB_ID],
            childColumns = [LEVEL_ID],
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
data class LevelSlotCrossRef(
    val levelId: Long,
    val slotId: Long
)
