package com.telrilin.cqmini.custom_game.ui.dialogs.test_table

/**
 * Dialog height as a percentage of screen height.
 */
private const val PERCENT_OF_SCREEN_HEIGHT = 80

/**
 * Dialog width as a percentage of screen width.
 */
private const val PERCENT_OF_SCREEN_WIDTH = 100
