/*
 * Producer that passes each call to the wrapped owner producer and returns its
 * ViewModelStoreOwner.
 */
package com.telrilin.cqmini.custom_game.ui.game.one_five_nine

import androidx.lifecycle.ViewModelStoreOwner

class OneFiveNineGameFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke() = ownerProducer()
}
