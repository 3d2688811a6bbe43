/*
 * Supplies player color resource ids from a mutable palette that cycles through its entries and
 * can be grown when more colors are needed.
 */
package com.telrilin.cqmini.custom_game.ui.players.player_selection

import com.telrilin.cqmini.R
import javax.inject.Inject

class PlayerColorsProvider @Inject constructor() {
    val playerColors = mutableListOf(
        R.color.regular_red,
        R.color.blue,
        R.color.green,
        R.color.purple,
        R.color.grey
    )

    /**
     * Returns the entry after the first match of currentColor and wraps to the first entry after
     * the last; an unknown color gives index -1, so it also yields the first entry.
     */
    fun getNextColor(currentColor: Int): Int {
        val currentPosition = playerColors.indexOf(currentColor)
        return if (currentPosition + 1 <= playerColors.size - 1)
            playerColors[currentPosition + 1]
        else
            playerColors.first()
    }

    // Repeats the palette until there are at least [size] colors, then appends its first [size] entries again.
    fun increasePlayerColors(size: Int) {
        // With 5 colors and size 7, the list doubles to 10 and then gains 7 more, ending at 17.
        while (size > playerColors.size) {
            playerColors.addAll(playerColors)
        }
        playerColors.addAll(playerColors.take(size).toMutableList())
    }
}
