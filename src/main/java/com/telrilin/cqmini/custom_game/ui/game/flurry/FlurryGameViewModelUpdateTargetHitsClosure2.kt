/*
 * Coroutine body that saves each target's hit count from one round's presentation through the view
 * model's target DAO.
 */
package com.telrilin.cqmini.custom_game.ui.game.flurry

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GamePresentation

import kotlinx.coroutines.CoroutineScope

internal class FlurryGameViewModelUpdateTargetHitsClosure2(
    private val currentRound: GamePresentation,
    private val viewModel: FlurryGameViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each target is written in a separate update keyed by its id, so an empty list writes
        // nothing.
        for (target in currentRound.targets) {
            viewModel.gamaTargetPresentationDao.updateTargetHits(
                target.targetsHit, target.id
            )
        }
    }
}
