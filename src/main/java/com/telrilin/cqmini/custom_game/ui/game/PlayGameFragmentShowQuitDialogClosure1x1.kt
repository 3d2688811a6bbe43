/*
 * Runs the quit path for the play screen: it stops the flurry stand, resets the play data in a
 * child coroutine, waits for that reset to end, then pops the back stack at once.
 */
package com.telrilin.cqmini.custom_game.ui.game

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PlayGameFragmentShowQuitDialogClosure1x1(private val fragment: PlayGameFragment) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.stopFlurryStand()
        val quitResult = scope.launch {
            fragment.viewModel.resetGamePlayData()
        }
        // Leave the screen only after the play data has been reset
        quitResult.join()
        fragment.parentFragmentManager.popBackStackImmediate()
    }

}
