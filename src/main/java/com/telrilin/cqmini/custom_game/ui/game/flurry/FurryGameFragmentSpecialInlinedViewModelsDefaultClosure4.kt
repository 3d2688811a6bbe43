/*
 * Picks creation extras for a view model: the given producer first, else the owner's defaults,
 * else empty extras.
 */
package com.telrilin.cqmini.custom_game.ui.game.flurry

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FurryGameFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The lazy owner is only resolved when extrasProducer is null; an owner without
        // default-factory support gets CreationExtras.Empty.
        return extrasProducer?.invoke() ?: ownerLazy.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
        }
    }
}
