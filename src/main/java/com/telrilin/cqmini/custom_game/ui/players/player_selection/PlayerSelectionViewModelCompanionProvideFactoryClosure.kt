/*
 * View model factory that passes the stored game id to the assisted factory; modelClass is never
 * checked, so the result is cast to whatever type was asked for.
 */
package com.telrilin.cqmini.custom_game.ui.players.player_selection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class PlayerSelectionViewModelCompanionProvideFactoryClosure internal constructor(
    private val gameId: Long,
    private val assistedFactory: PlayerSelectionViewModel.PlayerSelectionViewModelAssistedFactory
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Long.MIN_VALUE marks an unset id and makes create throw
        // UninitializedPropertyAccessException before the assisted factory runs.
        if (gameId == Long.MIN_VALUE) throw UninitializedPropertyAccessException()
        else return assistedFactory.create(gameId) as T
    }
}
