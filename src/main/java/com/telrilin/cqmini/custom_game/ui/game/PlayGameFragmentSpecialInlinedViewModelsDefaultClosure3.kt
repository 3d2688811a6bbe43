/*
 * Returns the ViewModelStore of the lazily held owner; reading ownerDelegate.value here resolves
 * that owner if it has not been resolved yet.
 */
package com.telrilin.cqmini.custom_game.ui.game

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class PlayGameFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
