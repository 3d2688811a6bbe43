/*
 * Supplies the ViewModelProvider.Factory used to build a view model whose store comes from a
 * lazily resolved owner; invoking it is what forces that owner to resolve.
 */
package com.telrilin.cqmini.custom_game.ui.level.throw_zone

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the owner's default ViewModelProvider.Factory, falling back to the fragment's own.
 */
class ThrowZoneTiltConfigTabFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    /**
     * An owner that only implements ViewModelStoreOwner has no default factory, so the fragment
     * passed in at construction provides the factory instead.
     */
    override operator fun invoke(): ViewModelProvider.Factory =
        ownerDelegate.value.let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
}
