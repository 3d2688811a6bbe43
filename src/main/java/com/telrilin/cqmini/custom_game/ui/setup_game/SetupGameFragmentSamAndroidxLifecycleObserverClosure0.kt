/*
 * Adapts a Kotlin lambda to a LiveData Observer, and each onChanged value goes to the lambda.
 * Equality and hash code follow the wrapped lambda, so two wrappers of one lambda count as the
 * same observer.
 */
package com.telrilin.cqmini.custom_game.ui.setup_game

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class SetupGameFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
