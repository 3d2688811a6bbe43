/*
 * A (Int) -> Unit object that forwards the index unchanged to onAddThrowZone and keeps no state of
 * its own.
 */
package com.telrilin.cqmini.custom_game.ui.level

/**
 * Adds a throw zone to the slot at the given index.
 */
internal class LevelTabFragmentSlotsAdapterClosure2x2(private val fragment: LevelTabFragment) : (Int) -> Unit {
    override fun invoke(slotIndex: Int) {
        fragment.onAddThrowZone(slotIndex)
    }
}
