/*
 * Returns the view model store of the owner held by the lazy delegate, so the owner is created on
 * the first call only and reused after that.
 */
package com.telrilin.cqmini.custom_game.ui.dialogs.test_games

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class TestGamesDialogSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
