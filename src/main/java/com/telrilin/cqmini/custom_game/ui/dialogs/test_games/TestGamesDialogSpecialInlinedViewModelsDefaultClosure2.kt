/*
 * Calls the given producer and casts its result to ViewModelStoreOwner; a result of any other type
 * throws ClassCastException.
 */
package com.telrilin.cqmini.custom_game.ui.dialogs.test_games

import androidx.lifecycle.ViewModelStoreOwner

class TestGamesDialogSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> Any
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
