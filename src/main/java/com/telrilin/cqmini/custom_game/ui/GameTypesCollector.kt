/*
 * Forwards each emitted game-type state from a flow into the view model's _gameTypes via
 * postValue, so collection can run off the main thread.
 */
package com.telrilin.cqmini.custom_game.ui

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.model.state.State
import kotlinx.coroutines.flow.FlowCollector

internal class GameTypesCollector<T>(private val model: CustomGameViewModel) : FlowCollector<State<List<GameType>>> {
    override suspend fun emit(state: State<List<GameType>>) {
        model._gameTypes.postValue(state)
    }
}
