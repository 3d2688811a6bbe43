/*
 * A suspend block that saves the given round's target hit counts through the view model's target
 * presentation DAO.
 */
package com.telrilin.cqmini.custom_game.ui.game.drop_zone

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GamePresentation
import kotlinx.coroutines.CoroutineScope

internal class DropZoneGameViewModelUpdateTargetHitsClosure2(
    private val currentRound: GamePresentation,
    private val viewModel: DropZoneGameViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each target gets its own DAO update, matched by its id, and an empty target list makes
        // no calls.
        currentRound.targets.forEach {
            viewModel.gamaTargetPresentationDao.updateTargetHits(
                it.targetsHit,
                it.id
            )
        }
    }
}
