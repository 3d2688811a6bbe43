/*
 * Produces CreationExtras for creating a view model, preferring an explicitly given producer and
 * otherwise falling back to the owner's defaults.
 */
package com.telrilin.cqmini.custom_game.ui.level.throw_zone

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ThrowZoneTiltConfigTabFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    /**
     * A non-null producer skips the right side of the elvis, so the lazy owner is not resolved
     * here; an owner without default extras yields Empty.
     */
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: (ownerDelegate.value.let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        })
}
