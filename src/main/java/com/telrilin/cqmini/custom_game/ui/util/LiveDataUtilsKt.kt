/*
 * Lets a fragment observe LiveData bound to its view lifecycle, with delivery passed through
 * ResumedEventObserver.
 */
package com.telrilin.cqmini.custom_game.ui.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

fun <T> Fragment.observeResumeState(liveData: LiveData<T>, observer: (t: T) -> Unit) {
    liveData.observe(viewLifecycleOwner, ResumedEventObserver(viewLifecycleOwner) { observer(it) })
}
