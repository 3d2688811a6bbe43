/*
 * A suspend block, run in a coroutine scope, that passes the current round's GamePresentation to
 * the view model's updateTargetHits.
 */
package com.telrilin.cqmini.custom_game.ui.game.drop_zone

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GamePresentation
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player
import kotlinx.coroutines.CoroutineScope

internal class DropZoneGameViewModelUpdateDropZoneOneFineNineScoreClosure3(
    private val currentRound: Pair<Player, GamePresentation>?,
    private val viewModel: DropZoneGameViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        // If currentRound is null there is nothing to update, and the block returns without
        // touching the view model.
        val gp = currentRound?.second
        gp?.apply { viewModel.updateTargetHits(this) }

    }
}
