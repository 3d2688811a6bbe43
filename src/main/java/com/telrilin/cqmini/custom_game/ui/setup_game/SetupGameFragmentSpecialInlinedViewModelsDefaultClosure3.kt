/*
 * Reads the owner's ViewModelStore through a Lazy, so the owner is resolved on the first invoke
 * rather than at construction.
 */
package com.telrilin.cqmini.custom_game.ui.setup_game

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Supplies ownerDelegate.value.viewModelStore
class SetupGameFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
