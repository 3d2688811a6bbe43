/*
 * Adapts a plain function to an androidx Observer that passes every change to it. Equality and
 * hashing follow the wrapped function, so two adapters over the same function are equal.
 */
package com.telrilin.cqmini.custom_game.ui.game.one_five_nine

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class OneFiveNineGameFragmentSamAndroidxLifecycleObserverClosure0(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) = function(value)

    override fun equals(other: Any?): Boolean {
        return (other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate())
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode() = getFunctionDelegate().hashCode()
}
