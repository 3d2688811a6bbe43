package com.telrilin.cqmini.custom_game.ui.dialogs.test_games

/**
 * Both values at 100 mean the full screen height and width.
 */
private const val PERCENT_OF_SCREEN_HEIGHT = 100
private const val PERCENT_OF_SCREEN_WIDTH = 100
