/*
 * Stores a first-open flag and a view model; when invoked with a coroutine scope, it runs the
 * fetchGameTypes extension on that view model with the flag.
 */
package com.telrilin.cqmini.custom_game.ui

import com.telrilin.cqmini.custom_game.ui.fetchGameTypes as fetchGameTypesInScope
import kotlinx.coroutines.CoroutineScope

/**
 * Body of CustomGameViewModel.fetchGameTypes: runs the suspending game type fetch in the view
 * model's scope (the alias reaches the extension, which the member of the same name hides).
 */
internal class GameTypesBlock(
    private val isFirstOpen: Boolean,
    private val viewModel: CustomGameViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each invocation reuses the flag fixed at construction.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchGameTypesInScope(isFirstOpen)
    }
}
