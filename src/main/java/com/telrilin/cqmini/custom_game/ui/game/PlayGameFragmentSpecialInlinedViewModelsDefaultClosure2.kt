/*
 * Calls the owner producer and casts the result to ViewModelStoreOwner, so any other result type
 * throws ClassCastException.
 */
package com.telrilin.cqmini.custom_game.ui.game

import androidx.lifecycle.ViewModelStoreOwner

class PlayGameFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
