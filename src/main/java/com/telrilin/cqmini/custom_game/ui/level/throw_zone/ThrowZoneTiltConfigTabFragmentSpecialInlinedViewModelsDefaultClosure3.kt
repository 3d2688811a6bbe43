/*
 * Supplies the ViewModelStore of a lazily resolved owner; the owner is first resolved when this
 * function is called.
 */
package com.telrilin.cqmini.custom_game.ui.level.throw_zone

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ThrowZoneTiltConfigTabFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
