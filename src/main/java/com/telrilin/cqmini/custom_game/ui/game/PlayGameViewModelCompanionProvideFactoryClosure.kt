/*
 * Builds the play view model through the assisted factory from the stored game id and the
 * no-machines flag, whatever model class is requested.
 */
package com.telrilin.cqmini.custom_game.ui.game

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PlayGameViewModelCompanionProvideFactoryClosure internal constructor(
        private val gameId: Long,
        private val assistedFactory: PlayGameViewModel.PlayGameViewModelAssistedFactory,
        private val isNoMachines: Boolean
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        // Long.MIN_VALUE stands for a game id that was never set
        if (gameId == Long.MIN_VALUE) {
            // Creation stops here, so no view model is built for an unset game.
            throw UninitializedPropertyAccessException()
        }

        return assistedFactory.create(gameId, isNoMachines) as VM
    }
}
