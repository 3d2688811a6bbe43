/*
 * View-model factory that ignores the requested class. It builds the game view model through the
 * assisted factory from the captured game id and no-machines flag, then casts the result to the
 * requested type.
 */
package com.telrilin.cqmini.custom_game.ui.game.one_five_nine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class OneFiveNineGameViewModelCompanionProvideFactoryClosure internal constructor(
    private val gameId: Long,
    private val assistedFactory: OneFiveNineGameViewModel.OneFiveNineGameViewModelAssistedFactory,
    private val isNoMachines: Boolean
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Long.MIN_VALUE marks a game id that was never set
        if (gameId == Long.MIN_VALUE) {
            // Creation fails while the id still holds that marker, so it is never passed on to the
            // assisted factory.
            throw UninitializedPropertyAccessException()
        }
        return assistedFactory.create(
            gameId,
            isNoMachines
        ) as T
    }
}
