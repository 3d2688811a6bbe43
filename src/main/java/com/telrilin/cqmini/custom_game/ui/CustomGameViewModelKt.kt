/*
 * Declares a file-private separator string, a dash between two spaces.
 */
package com.telrilin.cqmini.custom_game.ui

private const val PLAYERS_DIVIDER = " - "
