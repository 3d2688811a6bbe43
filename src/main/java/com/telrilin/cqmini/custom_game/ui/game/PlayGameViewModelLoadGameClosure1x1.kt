/*
 * Collects game-loading states and acts only on Success. It posts the game to the view model's
 * live data and records its type, then loads the play data and the machines for the game's field
 * setup; all other states are ignored.
 */
package com.telrilin.cqmini.custom_game.ui.game

import com.telrilin.cqmini.custom_game.domain.model.Game
import com.telrilin.cqmini.custom_game.model.state.State
import kotlinx.coroutines.flow.FlowCollector

internal class PlayGameViewModelLoadGameClosure1x1(
        private val viewModel: PlayGameViewModel
) : FlowCollector<State<Game>> {
    override suspend fun emit(value: State<Game>) {
        if (value is State.Success) {
            // A Success whose data is null throws NullPointerException here.
            val result = value.data!!
            viewModel._game.postValue(result)
            viewModel.gameType = result.gameType
            viewModel.loadPlayData(result)
            viewModel.loadMachines(result.fieldSetupId)
        }
    }
}
