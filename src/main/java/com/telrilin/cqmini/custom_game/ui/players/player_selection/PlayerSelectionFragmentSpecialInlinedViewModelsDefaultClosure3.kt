/*
 * Yields the view model store of a lazily resolved owner; the first call forces the Lazy, so the
 * owner is resolved only on first use.
 */
package com.telrilin.cqmini.custom_game.ui.players.player_selection

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class PlayerSelectionFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
