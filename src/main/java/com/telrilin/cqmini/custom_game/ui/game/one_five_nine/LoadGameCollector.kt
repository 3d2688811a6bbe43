/*
 * Handles each game-loading state, acting only on a success and ignoring every other state. On
 * success it publishes the game, records its type, loads play data and machines for its field
 * setup, waits 300 ms, then calls playHomePosition.
 */
package com.telrilin.cqmini.custom_game.ui.game.one_five_nine

import com.telrilin.cqmini.custom_game.domain.model.Game
import com.telrilin.cqmini.custom_game.model.state.State
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class LoadGameCollector(
    private val viewModel: OneFiveNineGameViewModel
) : FlowCollector<State<Game>> {

    override suspend fun emit(value: State<Game>) {
        when (value) {
            is State.Success -> {
                // A Success whose data is null throws here, before any view-model update.
                viewModel._game.postValue(value.data!!)
                viewModel.gameType = value.data!!.gameType
                viewModel.loadPlayData(value.data!!)
                viewModel.loadMachines(value.data!!.fieldSetupId)
                delay(300L)
                viewModel.playHomePosition()
            }
            else -> {}
        }
    }
}
