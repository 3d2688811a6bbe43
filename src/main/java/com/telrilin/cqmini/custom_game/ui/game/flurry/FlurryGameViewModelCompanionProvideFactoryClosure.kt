/*
 * Builds the Flurry game view model for the view-model provider by passing the stored game id and
 * no-machines flag to the assisted factory.
 */
package com.telrilin.cqmini.custom_game.ui.game.flurry

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FlurryGameViewModelCompanionProvideFactoryClosure internal constructor(
    private val gameId: Long,
    private val assistedFactory: FlurryGameViewModel.FlurryGameViewModelAssistedFactory,
    private val isNoMachines: Boolean,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Long.MIN_VALUE marks a game id that was never set
        if (gameId == Long.MIN_VALUE) {
            throw UninitializedPropertyAccessException()
        }
        // The requested modelClass is never consulted, and whatever the assisted factory returns
        // is cast to the requested type unchecked.
        return assistedFactory.create(gameId, isNoMachines) as T
    }

}
