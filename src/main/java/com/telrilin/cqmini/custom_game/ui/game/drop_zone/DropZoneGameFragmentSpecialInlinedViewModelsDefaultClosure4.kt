/*
 * Supplies CreationExtras through a fallback chain: the caller's producer when one is given,
 * otherwise the owner's default creation extras, and otherwise CreationExtras.Empty.
 */
package com.telrilin.cqmini.custom_game.ui.game.drop_zone

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0

class DropZoneGameFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: Function0<@kotlin.jvm.JvmSuppressWildcards CreationExtras>?,
    private val ownerDelegate: Lazy<@kotlin.jvm.JvmSuppressWildcards ViewModelStoreOwner>
) : Function0<@kotlin.jvm.JvmSuppressWildcards CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        // A non-null producer result wins. The owner is resolved only when the producer is absent
        // or returns null, and an owner without HasDefaultViewModelProviderFactory yields Empty.
        return extrasProducer?.invoke() ?: run {
            val owner = ownerDelegate.value
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }

}
