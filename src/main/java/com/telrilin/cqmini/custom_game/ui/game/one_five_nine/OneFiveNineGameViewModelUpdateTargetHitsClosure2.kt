/*
 * Suspending task that saves the hit count of each target in the given round. It makes one DAO
 * update per target, keyed by the target's id, so an empty target list writes nothing.
 */
package com.telrilin.cqmini.custom_game.ui.game.one_five_nine

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GamePresentation
import kotlinx.coroutines.CoroutineScope

internal class OneFiveNineGameViewModelUpdateTargetHitsClosure2(
    private val currentRound: GamePresentation,
    private val viewModel: OneFiveNineGameViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        currentRound.targets.forEach {
            viewModel.gamaTargetPresentationDao.updateTargetHits(it.targetsHit, it.id)
        }
    }
}
