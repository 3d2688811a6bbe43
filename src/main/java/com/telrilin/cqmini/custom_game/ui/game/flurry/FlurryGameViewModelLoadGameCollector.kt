/*
 * Handles each game-loading state. On success it publishes the game, records its type and starts
 * loading play data and machines for the game's field setup. It then moves to the home position;
 * all other states are ignored.
 */
package com.telrilin.cqmini.custom_game.ui.game.flurry

import com.telrilin.cqmini.custom_game.domain.model.Game
import com.telrilin.cqmini.custom_game.model.state.State

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class FlurryGameViewModelLoadGameCollector<T>(private val viewModel: FlurryGameViewModel) :
    FlowCollector<State<Game>> {
    override suspend fun emit(state: State<Game>) {
        if (state is State.Success) {
            viewModel._game.postValue(state.data!!)
            viewModel.gameType = state.data.gameType
            viewModel.loadPlayData(state.data)
            viewModel.loadMachines(state.data.fieldSetupId)

            // The 300 ms suspension puts the home-position move after both loads have been
            // started.
            delay(300)
            viewModel.playHomePosition()
        }
    }
}
