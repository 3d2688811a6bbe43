/*
 * Coroutine body that takes an optional player-and-presentation pair for the current round and
 * asks the view model to update target hits for that round's presentation.
 */
package com.telrilin.cqmini.custom_game.ui.game.flurry

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GamePresentation
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player

import kotlin.Pair

import kotlinx.coroutines.CoroutineScope

internal class FlurryGameViewModelUpdateDropZoneOneFineNineScoreClosure2(
    private val currentRound: Pair<Player, GamePresentation>?,
    private val viewModel: FlurryGameViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Does nothing when no round pair is given.
        currentRound?.let {
            it.second?.let { _currentRound ->
                viewModel.updateTargetHits(_currentRound)
            }
        }
    }
}
