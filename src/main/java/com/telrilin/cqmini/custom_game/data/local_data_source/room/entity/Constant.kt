/*
 * Holds a shared table name so that entity annotations and queries agree.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.entity

/**
 * Table names that entities share with the schema in CQDatabase_Impl.
 */
object Constant {
    const val tbGameTarget = "target_presentation"
}
