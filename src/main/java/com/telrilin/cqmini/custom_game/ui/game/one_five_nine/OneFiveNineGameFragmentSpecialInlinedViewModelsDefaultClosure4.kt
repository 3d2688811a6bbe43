/*
 * Produces the CreationExtras used when a view model is created.
 */
package com.telrilin.cqmini.custom_game.ui.game.one_five_nine

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OneFiveNineGameFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    /**
     * Fallback order: explicit producer first, then the owner's default extras if it has a default
     * factory, and otherwise empty extras.
     */
    override fun invoke() = extrasProducer?.invoke()
                ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
}
