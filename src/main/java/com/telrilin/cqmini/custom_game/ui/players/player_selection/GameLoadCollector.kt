/*
 * Handles states from a game load flow; only a success state acts, handing the game to the view
 * model and the shared reference before the player selection component is refreshed.
 */
package com.telrilin.cqmini.custom_game.ui.players.player_selection

import com.telrilin.cqmini.custom_game.domain.model.Game
import com.telrilin.cqmini.custom_game.model.state.State
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.FlowCollector

internal class GameLoadCollector(
    private val viewModel: PlayerSelectionViewModel,
    private val game: AtomicReference<Game?>
) : FlowCollector<State<Game>> {
    override suspend fun emit(value: State<Game>) {
        if (value is State.Success) {
            // A success with null data throws here; postValue hands the game to observers later on
            // the main thread.
            viewModel._game.postValue(value.data!!)
            viewModel.gameType = value.data.gameType
            viewModel.checkIsCorrectFieldSetup(value.data.fieldSetupId)
            game.set(value.data)
            viewModel.updatePlayerSelectionComponent()
        }
    }
}
