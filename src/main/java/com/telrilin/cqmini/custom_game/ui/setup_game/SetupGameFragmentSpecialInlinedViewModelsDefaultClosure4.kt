/*
 * Produces CreationExtras for ViewModel creation by trying sources in order. The owner Lazy is
 * read only when extrasProducer is null or returns null.
 */
package com.telrilin.cqmini.custom_game.ui.setup_game

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Supplies the given extras, else the owner's default extras, else empty extras
class SetupGameFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: run {
            val owner = ownerDelegate.value
            // For example, with no producer and a Fragment as owner, the Fragment's default extras
            // are returned, since it implements HasDefaultViewModelProviderFactory. A bare
            // ViewModelStoreOwner gives Empty.
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        }
}
