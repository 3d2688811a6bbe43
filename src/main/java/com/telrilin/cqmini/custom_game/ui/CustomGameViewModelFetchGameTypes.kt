/*
 * Collects all game types into a GameTypesCollector, pausing 500 ms first when isFirstOpen is
 * true.
 */
package com.telrilin.cqmini.custom_game.ui

import kotlinx.coroutines.delay

suspend fun CustomGameViewModel.fetchGameTypes(isFirstOpen: Boolean)  {
	if (isFirstOpen)
		delay(500)
	customGameRepository.fetchAllGameTypes()
			.collect(GameTypesCollector<Any>(this))
}
