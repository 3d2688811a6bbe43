/*
 * Supplies a ViewModelStore by reading viewModelStore from the owner held in a Lazy, so the owner
 * is first resolved when invoke reads ownerDelegate.value.
 */
package com.telrilin.cqmini.custom_game.ui.game.drop_zone

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0

class DropZoneGameFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<@kotlin.jvm.JvmSuppressWildcards ViewModelStoreOwner>
) : Function0<@kotlin.jvm.JvmSuppressWildcards ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore

}
