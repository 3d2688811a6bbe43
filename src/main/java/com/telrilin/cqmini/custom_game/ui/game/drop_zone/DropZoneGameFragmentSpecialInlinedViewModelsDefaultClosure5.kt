/*
 * Chooses a ViewModelProvider.Factory. It uses the lazily resolved owner's default factory when
 * the owner implements HasDefaultViewModelProviderFactory, and otherwise the fragment's own
 * default factory.
 */
package com.telrilin.cqmini.custom_game.ui.game.drop_zone

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0

class DropZoneGameFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment:Fragment,
    private val ownerDelegate: Lazy<@kotlin.jvm.JvmSuppressWildcards ViewModelStoreOwner>
) : Function0<@kotlin.jvm.JvmSuppressWildcards ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the owner. For example, an owner that is only a
        // ViewModelStoreOwner falls back to fragment.defaultViewModelProviderFactory.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }

}
