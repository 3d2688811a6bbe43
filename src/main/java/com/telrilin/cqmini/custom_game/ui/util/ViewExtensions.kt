/*
 * Shortcuts that set a View's visibility to visible, invisible or gone.
 */
package com.telrilin.cqmini.custom_game.ui.util

import android.view.View

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}
