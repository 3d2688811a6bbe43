/*
 * A (Int, Int) -> Unit object; the slot index and percentage go to onSlotPercentageChanged
 * unchanged, in the same order.
 */
package com.telrilin.cqmini.custom_game.ui.level

/**
 * Passes a slot percentage change (slot index, percentage) to the tab.
 */
internal class LevelTabFragmentSlotsAdapterClosure2x6(private val fragment: LevelTabFragment) : (Int, Int) -> Unit {
    override fun invoke(slotIndex: Int, percentage: Int) {
        fragment.onSlotPercentageChanged(slotIndex, percentage)
    }
}
