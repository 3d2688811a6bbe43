/*
 * Matches the (Int, Int) shape of ThrowZonesAdapter's delete callback; both indexes reach
 * onThrowZoneDelete unchanged.
 */
package com.telrilin.cqmini.custom_game.ui.level

/**
 * Deletes the throw zone at (slot index, throw zone index).
 */
internal class LevelTabFragmentSlotsAdapterClosure2x4(private val fragment: LevelTabFragment) : (Int, Int) -> Unit {
    override fun invoke(slotIndex: Int, throwZoneIndex: Int) {
        fragment.onThrowZoneDelete(slotIndex, throwZoneIndex)
    }
}
