package com.telrilin.cqmini.custom_game.ui.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Defers the specified callback's invocation until the lifecycleOwner is in the RESUMED (or greater) state.
 * A pending invocation is cancelled when a new value arrives.
 */
class ResumedEventObserver<T, F : LifecycleOwner>(
    private val lifecycleOwner: F,
    private val observer: (T) -> Unit
) : Observer<T> {

    private var doOnResumeJob: Job? = null

    override fun onChanged(value: T) {
        // Drops a still-pending delivery so only the latest value reaches the observer once
        // resumed.
        doOnResumeJob?.cancel()
        doOnResumeJob = lifecycleOwner.lifecycleScope.launch {
            // The launch runs in lifecycleScope, so the wait is cancelled if the owner is
            // destroyed before it reaches RESUMED.
            lifecycleOwner.lifecycle.withResumed { observer(value) }
        }
    }
}
