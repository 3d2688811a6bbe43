/*
 * Collects the result of a field setup lookup and tells the view model to show a field setup error
 * when the loaded setup does not match the game's setup id.
 */
package com.telrilin.cqmini.custom_game.ui.players.player_selection

import com.telrilin.cqmini.custom_game.data.local_data_source.room.relationship.FieldSetupWithSlots
import com.telrilin.cqmini.custom_game.model.state.State
import kotlinx.coroutines.flow.FlowCollector

internal class PlayerSelectionViewModelCheckIsCorrectFieldSetupClosure2x1(
    private val gameFieldSetupId: Long,
    private val viewModel: PlayerSelectionViewModel
) : FlowCollector<State<FieldSetupWithSlots?>> {
    override suspend fun emit(value: State<FieldSetupWithSlots?>) {
        // A success with null data or a null fieldSetup gives a null id, which never equals a
        // Long, so it raises the error as well; non-success states raise nothing.
        if (value is State.Success && value.data?.fieldSetup?.id != gameFieldSetupId)
            viewModel.showFieldSetupError(gameFieldSetupId)
    }
}
