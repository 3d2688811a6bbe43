/*
 * Supplies the ViewModelProvider.Factory for a view-model delegate. It resolves the lazy owner and
 * uses that owner's default factory, falling back to the fragment's default factory when the owner
 * doesn't provide one.
 */
package com.telrilin.cqmini.custom_game.ui.level.throw_zone

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ThrowZoneConfigTabFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner on the first call.
        val owner = ownerDelegate.value
        return when (owner) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelProviderFactory
            else -> fragment.defaultViewModelProviderFactory
        }
    }
}
