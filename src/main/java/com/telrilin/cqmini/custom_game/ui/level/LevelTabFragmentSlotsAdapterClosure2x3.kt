/*
 * Matches the (Int, Int, Int) shape of ThrowZonesAdapter's percentage callback and hands all three
 * values to onThrowZonePercentageChanged in order.
 */
package com.telrilin.cqmini.custom_game.ui.level

/**
 * Passes a throw zone percentage change (slot index, throw zone index, percentage) to the tab.
 */
internal class LevelTabFragmentSlotsAdapterClosure2x3(private val fragment: LevelTabFragment) : (Int, Int, Int) -> Unit {
    override fun invoke(slotIndex: Int, throwZoneIndex: Int, percentage: Int) {
        fragment.onThrowZonePercentageChanged(slotIndex, throwZoneIndex, percentage)
    }
}
