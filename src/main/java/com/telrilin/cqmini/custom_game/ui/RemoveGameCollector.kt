/*
 * Posts each games-list state to the view model's games live data and, on success, has the view
 * model fetch games in progress from the returned list.
 */
package com.telrilin.cqmini.custom_game.ui

import com.telrilin.cqmini.custom_game.domain.model.Game
import com.telrilin.cqmini.custom_game.model.state.State
import kotlinx.coroutines.flow.FlowCollector

class RemoveGameCollector(
    private val viewModel: CustomGameViewModel
) : FlowCollector<State<List<Game>>> {
    override suspend fun emit(value: State<List<Game>>) {
        viewModel._games.postValue(value)
        if (value is State.Success) {
            viewModel.fetchGameInProgress(value.data)
        }
    }
}
