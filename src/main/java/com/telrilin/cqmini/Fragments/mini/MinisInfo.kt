/*
 * One MiniInfoAdapter row: two texts, styling flags, and the number reported when the row is
 * tapped.
 */
package com.telrilin.cqmini.Fragments.mini

data class MinisInfo(
    val firstText: String = "",
    val secondText: String = "",
    val isEndGravity: Boolean = false,
    val isTitle: Boolean = false,
    val withClickListener: Boolean = false,
    val testNumber: Int = 0
)
