/*
 * Produces the CreationExtras used to build a view model. An explicit extras producer takes
 * priority; without one, the owner's default extras are used, and an owner that has no defaults
 * gets CreationExtras.Empty.
 */
package com.telrilin.cqmini.custom_game.ui.game

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class PlayGameFragmentSpecialInlinedViewModelsDefaultClosure4(
        private val extrasProducer: (() -> CreationExtras)?,
        private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // When extrasProducer is non-null, the owner is not resolved on this path.
        return extrasProducer?.invoke() ?: when (val owner = ownerDelegate.value) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}
