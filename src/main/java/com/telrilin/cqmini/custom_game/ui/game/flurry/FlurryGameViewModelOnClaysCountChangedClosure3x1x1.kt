/*
 * Coroutine body that pushes one machine's name, clay count and id number to the view model's
 * machines manager.
 */
package com.telrilin.cqmini.custom_game.ui.game.flurry

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Machine

import kotlinx.coroutines.CoroutineScope

internal class FlurryGameViewModelOnClaysCountChangedClosure3x1x1(
    private val viewModel: FlurryGameViewModel, private val machine: Machine
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The properties are read when the coroutine runs, not when it is built.
        viewModel.machinesManager.updateMachine(
            machine.name,
            machine.clayCount,
            machine.idNumber,
        )
    }
}
