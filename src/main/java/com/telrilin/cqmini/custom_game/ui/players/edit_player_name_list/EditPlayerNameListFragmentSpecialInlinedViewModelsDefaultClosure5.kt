/*
 * Supplies the default ViewModelProvider.Factory as a lazily invoked function. It resolves the
 * owner delegate and returns that owner's default factory when the owner has one, otherwise the
 * fragment's own default factory.
 */
package com.telrilin.cqmini.custom_game.ui.players.edit_player_name_list

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class EditPlayerNameListFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value forces the lazy owner, so the owner is resolved when invoke is first
        // called rather than when this object is constructed.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
