package com.telrilin.cqmini.custom_game.domain.repository

/**
 * Column name string for the field setup id; it must match the stored column exactly.
 */
const val DEFAULT_FIELD_SETUP_ID_COLUMN = "ID"

const val DEFAULT_FIELD_SETUP_NAME = "Default"
