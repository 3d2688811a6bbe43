/*
 * Supplies the CreationExtras for a view model: a caller-given producer's result wins when it
 * yields non-null, otherwise the lazily resolved owner's default extras, or the empty set.
 */
package com.telrilin.cqmini.custom_game.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Used by the `by viewModels()` Kotlin property delegate in [CustomGameFragment]. */
class CustomGameFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        if (extrasProducer != null) {
            val extras = extrasProducer()
            if (extras != null) {
                return extras
            }
        }
        // The Lazy is only resolved here, so the owner is looked up only when the producer is
        // absent or returns null.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
