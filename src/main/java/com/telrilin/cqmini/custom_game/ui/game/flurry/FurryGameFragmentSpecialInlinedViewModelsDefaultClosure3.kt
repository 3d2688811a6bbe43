/*
 * Returns the lazily resolved owner's view-model store.
 */
package com.telrilin.cqmini.custom_game.ui.game.flurry

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FurryGameFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Reading value resolves the owner once; later calls reuse it.
        val owner = ownerLazy.value
        return owner.viewModelStore
    }
}
