/*
 * A (Int, Int) -> Unit object holding only the fragment; both indexes go to onThrowZoneConfig
 * unchanged, in the same order.
 */
package com.telrilin.cqmini.custom_game.ui.level

/**
 * Opens the throw zone dialog for (slot index, throw zone index).
 */
internal class LevelTabFragmentSlotsAdapterClosure2x1(private val fragment: LevelTabFragment) : (Int, Int) -> Unit {
    override fun invoke(slotIndex: Int, throwZoneIndex: Int) {
        fragment.onThrowZoneConfig(slotIndex, throwZoneIndex)
    }
}
