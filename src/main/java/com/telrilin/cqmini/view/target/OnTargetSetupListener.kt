/*
 * Callbacks that report target and spinner picks, birds per set, delay, repeat count and show-more
 * taps.
 */
package com.telrilin.cqmini.view.target

interface OnTargetSetupListener {
    fun onTargetSelectedVal()

    fun onSecondSpinnerSelectedVal()

    fun birdsPerSet(birds: Int)

    fun delayMs(delay: Int)

    fun repeatCount(repeat: Int)

    fun onShowMoreClicked()
}
