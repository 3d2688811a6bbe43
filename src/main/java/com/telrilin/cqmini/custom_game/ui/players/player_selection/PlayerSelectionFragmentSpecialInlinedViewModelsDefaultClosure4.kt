/*
 * Produces the creation extras used when a view model is created, taking the first source that is
 * available.
 */
package com.telrilin.cqmini.custom_game.ui.players.player_selection

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class PlayerSelectionFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * Order is the explicit producer if one is given, else the owner's default extras when it has
     * a default factory, else CreationExtras.Empty; the owner Lazy is forced only when no producer
     * is given.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
    ?: CreationExtras.Empty
}
