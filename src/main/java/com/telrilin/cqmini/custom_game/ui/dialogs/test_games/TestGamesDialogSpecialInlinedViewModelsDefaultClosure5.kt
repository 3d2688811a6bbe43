/*
 * Chooses the view model factory: the lazy owner's default factory when that owner implements
 * HasDefaultViewModelProviderFactory, otherwise the given fragment's default factory.
 */
package com.telrilin.cqmini.custom_game.ui.dialogs.test_games

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class TestGamesDialogSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value may create the owner on this first call.
        val owner = ownerDelegate.value
        (owner as? HasDefaultViewModelProviderFactory)?.let {
            return it.defaultViewModelProviderFactory
        }
        return fragment.defaultViewModelProviderFactory
    }
}
