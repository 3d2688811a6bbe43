/*
 * The scope argument is unused, and the slot refresh and settings fill both run inside the same
 * collect block for every emitted game.
 */
package com.telrilin.cqmini.custom_game.ui.level

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the game state while the tab is resumed and shows this tab's level in it: every state
 * refreshes the slots list, and the first one fills the level settings panel (which attaches the
 * panel's listeners, so it is not repeated for the states that the panel's own edits cause). A
 * level removed from the state leaves the tab as it is.
 */
internal class LevelTabFragmentInitObserversClosure1x1(private val fragment: LevelTabFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Local to one invoke, so running the block again starts with an unfilled panel and fills
        // it once more.
        var isSettingsShown = false
        fragment.viewModel.gameState.collect { game ->
            game.listOfLevels.getOrNull(fragment.levelIndex)?.let {
                fragment.slotsAdapter.updateSlots(it.slots.toMutableList())
            }
            if (!isSettingsShown) {
                game.listLevelsSettings.getOrNull(fragment.levelIndex)?.let {
                    fragment.setCurrentLevelSettingsValues(it)
                    // Set only after a settings entry was found, so a state without one retries on
                    // the next emission.
                    isSettingsShown = true
                }
            }
        }
    }
}
