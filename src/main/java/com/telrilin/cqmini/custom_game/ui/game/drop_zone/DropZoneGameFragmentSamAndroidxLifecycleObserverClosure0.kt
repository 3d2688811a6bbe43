/*
 * Adapts a one-argument Kotlin function to a LiveData Observer, and onChanged passes each value to
 * that function. Equality and hash code follow the wrapped function, so two wrappers around the
 * same function count as one observer.
 */
package com.telrilin.cqmini.custom_game.ui.game.drop_zone

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards updates to a Kotlin function.
 */
@Suppress("unused")
internal class DropZoneGameFragmentSamAndroidxLifecycleObserverClosure0<T>(
    private val function: Function1<T, Unit>
) : Observer<T>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(value: T) = function.invoke(value)
}
