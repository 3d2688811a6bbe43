/*
 * Supplies the drop zone game view model through the assisted factory, passing it the stored game
 * id and machine flag, but throws UninitializedPropertyAccessException while the id still holds
 * its unset marker.
 */
package com.telrilin.cqmini.custom_game.ui.game.drop_zone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DropZoneGameViewModelCompanionProvideFactoryClosure internal constructor(
    private val gameId: Long,
    private val assistedFactory: DropZoneGameViewModel.DropZoneGameViewModelAssistedFactory,
    private val isNoMachines: Boolean
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Long.MIN_VALUE stands for a game id that was never set
        if (gameId == Long.MIN_VALUE) {
            throw UninitializedPropertyAccessException()
        }
        // The cast is unchecked, so whatever modelClass is asked for, the caller gets the assisted
        // factory's view model.
        return assistedFactory.create(gameId, isNoMachines) as T
    }
}
