/*
 * Matches the (Int, Int, String) shape of ThrowZonesAdapter's name callback; the full name string
 * goes to onThrowZoneNameChanged as given.
 */
package com.telrilin.cqmini.custom_game.ui.level

/**
 * Passes a throw zone name change (slot index, throw zone index, name) to the tab.
 */
internal class LevelTabFragmentSlotsAdapterClosure2x5(private val fragment: LevelTabFragment) : (Int, Int, String) -> Unit {
    override fun invoke(slotIndex: Int, throwZoneIndex: Int, name: String) {
        fragment.onThrowZoneNameChanged(slotIndex, throwZoneIndex, name)
    }
}
