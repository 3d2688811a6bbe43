/*
 * Leaves the game: stops the flurry stand, resets play data, then pops the back stack.
 */
package com.telrilin.cqmini.custom_game.ui.game.flurry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FurryGameFragmentShowQuitDialogClosure1x1(private val fragment: FurryGameFragment) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.stopFlurryStand()
        // join() makes the pop wait until the reset has completed.
        scope.launch {
            fragment.viewModel.resetGamePlayData()
        }.join()
        fragment.parentFragmentManager.popBackStackImmediate()
    }
}
