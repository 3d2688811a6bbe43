package com.telrilin.cqmini.custom_game.ui.level

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the game state while the tab is resumed and shows this tab's level in it: the slots
 * list and the level settings panel. A level removed from the state leaves the tab as it is.
 */
internal class LevelTabFragmentInitObserversClosure1x1(private val fragment: LevelTabFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.gameState.collect { game ->
            game.listOfLevels.getOrNull(fragment.levelIndex)?.let {
                fragment.slotsAdapter.updateSlots(it.slots.toMutableList())
            }
            game.listLevelsSettings.getOrNull(fragment.levelIndex)?.let {
                fragment.setCurrentLevelSettingsValues(it)
            }
        }
    }
}
