/*
 * Posts each games-list state to the view model's games live data and, when the state is a
 * success, asks the view model to fetch games in progress from that list.
 */
package com.telrilin.cqmini.custom_game.ui

import com.telrilin.cqmini.custom_game.domain.model.Game
import com.telrilin.cqmini.custom_game.model.state.State
import kotlinx.coroutines.flow.FlowCollector

class GamesCollector(
    private val viewModel: CustomGameViewModel
) : FlowCollector<State<List<Game>>> {
    override suspend fun emit(value: State<List<Game>>) {
        viewModel._games.postValue(value)
        if (value is State.Success) {
            viewModel.fetchGameInProgress(value.data)
        }
    }
}
