/*
 * Runs a block only when all arguments are non-null, and parses text to an Int, falling back to 0.
 */
package com.telrilin.cqmini.custom_game.ui.util

fun <T : Any> letAll(vararg elements: T?, closure: List<T>.() -> Unit) {
    if (elements.all { it != null }) closure(elements.filterNotNull())
}

fun CharSequence?.toIntOrZero(): Int {
    return try {
        if (isNullOrEmpty()) 0 else toString().toInt()
    } catch (_: Exception) {
        0
    }
}
