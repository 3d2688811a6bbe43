/*
 * Suspending task that takes the current round as a player paired with an optional presentation.
 * It asks the view model to save that presentation's target hits. If the round or its presentation
 * is null, nothing is written.
 */
package com.telrilin.cqmini.custom_game.ui.game.one_five_nine

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GamePresentation
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player
import kotlinx.coroutines.CoroutineScope

internal class OneFiveNineGameViewModelUpdateDropZoneOneFineNineScoreClosure3(
    private val currentRound: Pair<Player, GamePresentation?>?,
    private val viewModel: OneFiveNineGameViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val round = currentRound

        if (round != null) {
            val presentation = round.second

            if (presentation != null) {
                viewModel.updateTargetHits(presentation)
            }
        }
    }
}
