/*
 * Handles each game state emitted while loading: only a Success is acted on. It publishes the
 * game, records its type and loads play data and machines, then plays the home position after a
 * short pause.
 */
package com.telrilin.cqmini.custom_game.ui.game.drop_zone

import com.telrilin.cqmini.custom_game.domain.model.Game
import com.telrilin.cqmini.custom_game.model.state.State
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class DropZoneGameViewModelLoadGameCollector(
    private val viewModel: DropZoneGameViewModel
) : FlowCollector<State<Game>> {
    override suspend fun emit(state: State<Game>) {
        if (state is State.Success) {
            // postValue lets this run off the main thread; a Success whose data is null throws
            // here.
            viewModel._game.postValue(state.data!!)
            viewModel.gameType = state.data.gameType
            viewModel.loadPlayData(state.data)

            viewModel.loadMachines(state.data.fieldSetupId)
            // This suspends only this collector for 300 ms.
            delay(300)
            viewModel.playHomePosition()
        }
    }
}
