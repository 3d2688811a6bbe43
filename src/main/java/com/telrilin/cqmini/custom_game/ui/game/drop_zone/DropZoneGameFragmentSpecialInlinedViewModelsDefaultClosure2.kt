/*
 * A zero-argument function that calls ownerProducer again on every invoke and returns its
 * ViewModelStoreOwner, with no caching of its own.
 */
package com.telrilin.cqmini.custom_game.ui.game.drop_zone

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class DropZoneGameFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: Function0<@kotlin.jvm.JvmSuppressWildcards ViewModelStoreOwner>
) : Function0<@kotlin.jvm.JvmSuppressWildcards ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()

}
