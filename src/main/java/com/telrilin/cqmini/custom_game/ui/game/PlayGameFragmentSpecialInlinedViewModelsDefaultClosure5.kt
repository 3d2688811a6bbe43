/*
 * Chooses the ViewModelProvider.Factory for the view model: the owner's default factory when the
 * owner provides one, otherwise the fragment's own default factory.
 */
package com.telrilin.cqmini.custom_game.ui.game

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class PlayGameFragmentSpecialInlinedViewModelsDefaultClosure5(
        private val fragment: Fragment,
        private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return when (val owner = ownerDelegate.value) {
            is HasDefaultViewModelProviderFactory ->
                owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            else -> {
                // An owner that is only a ViewModelStoreOwner has no factory of its own, so
                // creation uses the fragment's factory instead.
                fragment.defaultViewModelProviderFactory
            }
        }
    }

}
