/*
 * Unlike the other slot callbacks, the flag comes first and the slot index second, and both are
 * passed to onExpandedClicked in that order.
 */
package com.telrilin.cqmini.custom_game.ui.level

/**
 * Stores the expanded or collapsed state of the slot at the given index.
 */
internal class LevelTabFragmentSlotsAdapterClosure2x7(private val fragment: LevelTabFragment) : (Boolean, Int) -> Unit {
    override fun invoke(isExpanded: Boolean, slotIndex: Int) {
        fragment.onExpandedClicked(isExpanded, slotIndex)
    }
}
