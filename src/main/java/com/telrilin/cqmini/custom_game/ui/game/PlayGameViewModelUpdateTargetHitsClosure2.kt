/*
 * Writes each target's hit count for the given round to the DAO, one update per target id, in the
 * order of the targets list; an empty list writes nothing.
 */
package com.telrilin.cqmini.custom_game.ui.game

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GamePresentation
import kotlinx.coroutines.CoroutineScope

internal class PlayGameViewModelUpdateTargetHitsClosure2(private val currentRound: GamePresentation, private val viewModel: PlayGameViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        currentRound.targets.forEach {
            viewModel.gamaTargetPresentationDao.updateTargetHits(it.targetsHit, it.id)
        }
    }

}
