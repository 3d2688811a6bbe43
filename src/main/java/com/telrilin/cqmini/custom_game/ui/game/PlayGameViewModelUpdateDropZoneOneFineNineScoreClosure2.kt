/*
 * Saves the target hits of the current round. A null round pair does nothing; otherwise the
 * round's presentation is passed to updateTargetHits.
 */
package com.telrilin.cqmini.custom_game.ui.game

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GamePresentation
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player
import kotlinx.coroutines.CoroutineScope

internal class PlayGameViewModelUpdateDropZoneOneFineNineScoreClosure2(
        private val currentRound: Pair<Player, GamePresentation>?,
        private val viewModel: PlayGameViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val round = currentRound?.second
        if (round != null) {
            viewModel.updateTargetHits(round)
        }
    }

}
