/*
 * On each Game emission, refreshes the level pager and the count field from the view model's
 * current state rather than from the emitted value.
 */
package com.telrilin.cqmini.custom_game.ui.level

import com.telrilin.cqmini.custom_game.domain.model.Game
import kotlinx.coroutines.flow.FlowCollector

internal class LevelFragmentInitObserversClosure1x1x1(private val fragment: LevelFragment) : FlowCollector<Game> {
    override suspend fun emit(value: Game) {
        fragment.levelViewPagerAdapter.updateList(fragment.viewModel.gameState.value.listOfLevels.toMutableList())
        fragment.levelBinding.etLevelCount.setValue(fragment.viewModel.gameState.value.listOfLevels.size)
    }
}
