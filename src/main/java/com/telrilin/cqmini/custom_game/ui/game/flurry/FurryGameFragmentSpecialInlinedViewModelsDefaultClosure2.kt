/*
 * Calls the wrapped owner producer on each invocation and returns its result, caching nothing.
 */
package com.telrilin.cqmini.custom_game.ui.game.flurry

import androidx.lifecycle.ViewModelStoreOwner

class FurryGameFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
