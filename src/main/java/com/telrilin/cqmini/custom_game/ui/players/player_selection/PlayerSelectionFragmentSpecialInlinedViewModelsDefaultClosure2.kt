/*
 * Wraps an owner producer as a function object; each call runs the producer again, and no owner is
 * cached here.
 */
package com.telrilin.cqmini.custom_game.ui.players.player_selection

import androidx.lifecycle.ViewModelStoreOwner

class PlayerSelectionFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner,
) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
