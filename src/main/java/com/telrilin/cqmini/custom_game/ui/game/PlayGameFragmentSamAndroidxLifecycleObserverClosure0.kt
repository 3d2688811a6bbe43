/*
 * Adapts a one-argument Kotlin function into a LiveData Observer, so each changed value is passed
 * straight to that function.
 */
package com.telrilin.cqmini.custom_game.ui.game

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class PlayGameFragmentSamAndroidxLifecycleObserverClosure0<T>(
        private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters are equal when both are Observers wrapping the same function, and hashCode uses
     * that function too, so an observer built again from the same function matches this one.
     */
    override fun equals(other: Any?): Boolean {
        val thisFun = getFunctionDelegate()
        return other is Observer<*> && other is FunctionAdapter &&
                thisFun == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: T) = function(value)

}
