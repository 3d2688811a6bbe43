/*
 * Returns the ViewModelStore of a lazily resolved owner, so the owner is read on the first invoke.
 */
package com.telrilin.cqmini.custom_game.ui.game.one_five_nine

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OneFiveNineGameFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke() = ownerDelegate.value.viewModelStore
}
