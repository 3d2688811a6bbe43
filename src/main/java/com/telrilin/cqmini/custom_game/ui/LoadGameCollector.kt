/*
 * On a successful game load, raises the open-next-screen flag, hands the game to the creation
 * repository for editing, then clears the flag 500 ms later; loading and error states are ignored.
 */
package com.telrilin.cqmini.custom_game.ui

import com.telrilin.cqmini.custom_game.domain.model.Game
import com.telrilin.cqmini.custom_game.model.state.State
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class LoadGameCollector(
    private val viewModel: CustomGameViewModel
) : FlowCollector<State<Game>> {
    override suspend fun emit(value: State<Game>) {
        if (value is State.Success) {
            viewModel._openNextScreen.postValue(true)
            viewModel.gameCreationRepository.setGameForEdit(value.data)
            delay(500)
            viewModel._openNextScreen.postValue(false)
        }
    }
}
