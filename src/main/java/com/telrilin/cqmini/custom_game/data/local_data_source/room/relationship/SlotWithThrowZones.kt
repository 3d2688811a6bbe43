/*
 * Pairs one Slot row with the ThrowZone rows whose slotId equals the slot's id, as Room's Embedded
 * and Relation annotations load them, and lets that pair travel in a Parcel by hand. writeToParcel
 * writes the slot, then the zone count, then each zone, then isExtended as 1 or 0, and CREATOR
 * reads them back in that same order, so a new field must be added at the same position in both.
 * getThreeDefault builds a starting set of three slots with three zones each.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.relationship

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Slot
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.ThrowZone
import kotlinx.parcelize.parcelableCreator

/**
 * isExtended is not part of the Room relation; it defaults to false and is carried only through
 * the parcel.
 */
data class SlotWithThrowZones(
    @Embedded val slot: Slot,

    @Relation(parentColumn = "id", entityColumn = "slotId")
    val throwZones: MutableList<ThrowZone>,

    var isExtended: Boolean = false
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SlotWithThrowZones> {
            override fun createFromParcel(parcel: Parcel) = SlotWithThrowZones(
                parcelableCreator<Slot>().createFromParcel(parcel),
                mutableListOf<ThrowZone>().apply {
                    // List(n) serves only to repeat the read n times and its result is dropped; a
                    // count of zero gives an empty zone list.
                    List(parcel.readInt()) {
                        add(ThrowZone.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0,
            )

            override fun newArray(size: Int) = arrayOfNulls<SlotWithThrowZones>(size)
        }

        /**
         * Each call builds new objects, so callers may change them; slot percentages sum to
         * 34+33+33 = 100, and so do the zone percentages within each slot.
         */
        fun getThreeDefault() = mutableListOf(
            SlotWithThrowZones(
                Slot(name = "Machine Slot 1", percentage = 34),
                mutableListOf(
                    ThrowZone(name = "Throw Zone 1", percentage = 34),
                    ThrowZone(name = "Throw Zone 2", percentage = 33),
                    ThrowZone(name = "Throw Zone 3", percentage = 33),
                ),
            ),

            SlotWithThrowZones(
                Slot(name = "Machine Slot 2", percentage = 33),
                mutableListOf(
                    ThrowZone(name = "Throw Zone 1", percentage = 34),
                    ThrowZone(name = "Throw Zone 2", percentage = 33),
                    ThrowZone(name = "Throw Zone 3", percentage = 33),
                ),
            ),

            SlotWithThrowZones(
                Slot(name = "Machine Slot 3", percentage = 33),
                mutableListOf(
                    ThrowZone(name = "Throw Zone 1", percentage = 34),
                    ThrowZone(name = "Throw Zone 2", percentage = 33),
                    ThrowZone(name = "Throw Zone 3", percentage = 33),
                ),
            ),
        )
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        slot.writeToParcel(out, flags)
        // The count goes before the zones so the reader knows how many zone records follow.
        out.writeInt(throwZones.count())
        throwZones.forEach { it.writeToParcel(out, flags) }
        out.writeInt(if (isExtended) 1 else 0)
    }
}
