/*
 * Adapts an untyped producer to a ViewModelStoreOwner producer. invoke throws if the produced
 * value is null or is not an owner.
 */
package com.telrilin.cqmini.custom_game.ui.setup_game

import androidx.lifecycle.ViewModelStoreOwner

// Supplies the owner produced by ownerProducer
class SetupGameFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> Any?) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
