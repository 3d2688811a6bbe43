/*
 * Names the cross-reference tables and their id columns so that entity and query code spell them
 * the same way.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.crossref

/**
 * Table and column names of the cross-reference tables and relations, as in CQDatabase_Impl.
 */
const val FIELD_SETUP_SLOT_CROSS_REF_TABLE = "field_setup_slot"
const val LEVEL_SLOT_CROSS_REF_TABLE = "level_slot"
const val DB_ID = "id"
const val FIELD_SETUP_ID = "fieldSetupId"
const val SLOT_ID = "slotId"
const val LEVEL_ID = "levelId"
const val GAME_ID = "gameId"
const val ROOM_GAME_TYPE_ID = "gameTypeId"
/**
 * Holds the same value as FIELD_SETUP_ID, so either constant names the one fieldSetupId column.
 */
const val ROOM_FIELD_SETUP_ID = "fieldSetupId"
