/*
 * The scope argument is never read; collection lasts until gameState completes or the calling
 * coroutine is cancelled.
 */
package com.telrilin.cqmini.custom_game.ui.level

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the game state while the level screen is resumed, handing each state to
 * LevelFragmentInitObserversClosure1x1x1.
 */
internal class LevelFragmentInitObserversClosure1x1(private val fragment: LevelFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.gameState.collect(LevelFragmentInitObserversClosure1x1x1(fragment))
    }
}
