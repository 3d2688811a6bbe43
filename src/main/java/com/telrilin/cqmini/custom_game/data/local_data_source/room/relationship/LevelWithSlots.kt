/*
 * Room relation that loads a Level row together with its Slot rows (matched on the level id) and
 * each slot's throw zones, plus factories that build default levels for a game. The factories make
 * levels either from placeholder slots or from a given slot list. For a given slot list, each
 * slot's throw zones come from getMappedThrowZone, which filters a DefaultControlThrowZone list by
 * slot number. Percentages are split by integer division, and the leftover is added to one entry
 * so the shares can reach 100. Parcelable is written by hand, so writeToParcel and
 * Creator.createFromParcel must handle the level, the slot count and the slots in the same order.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.relationship

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Relation
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.DefaultControlThrowZone
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Level
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Slot
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.ThrowZone
import kotlinx.parcelize.parcelableCreator

@Keep
data class LevelWithSlots(
    @Embedded val level: Level,
    @Relation(
        parentColumn = Level.PRIMARY_KEY,
        entityColumn = Slot.LVL_ID,
        entity = Slot::class
    ) val slots : MutableList<SlotWithThrowZones>
) : Parcelable {
    companion object {
        private const val DEFAULT_THROW_ZONE_FORMAT = "Throw Zone %d"
        private const val DEFAULT_LEVEL_FORMAT = "Level %d"

        @JvmField val CREATOR: Parcelable.Creator<LevelWithSlots> = Creator()

        /**
         * Builds three levels named "Level 1" to "Level 3", each with its own fresh placeholder
         * slots from SlotWithThrowZones.getThreeDefault().
         */
        fun getThreeDefault() = mutableListOf(
            LevelWithSlots(
                Level(DEFAULT_LEVEL_FORMAT.format(1)),
                SlotWithThrowZones.getThreeDefault()
                ),
            LevelWithSlots(
                Level(DEFAULT_LEVEL_FORMAT.format(2)),
                SlotWithThrowZones.getThreeDefault()
                ),
            LevelWithSlots(
                Level(DEFAULT_LEVEL_FORMAT.format(3)),
                SlotWithThrowZones.getThreeDefault()
                )
        )

        /**
         * Builds throw zones for one slot from the default zones whose machineSlotNumber equals
         * the slot's slotNumber, skipping mode "MOZ".
         */
        private fun getMappedThrowZone(
            defaultThrowZones: MutableList<DefaultControlThrowZone>?,
            slot: Slot
        ): ArrayList<ThrowZone> {
            var percentageThrowZone: Int
            val listThrowZone = ArrayList<ThrowZone>()

            val filtered = defaultThrowZones?.filterTo(arrayListOf()) { t ->
                t.machineSlotNumber == slot.slotNumber && t.mode != "MOZ"
            }

            if (!defaultThrowZones.isNullOrEmpty() && !filtered.isNullOrEmpty()) {
                // filtered is non-empty here, so this cannot divide by zero; for example, 3
                // matching zones get 33 each.
                percentageThrowZone = 100 / filtered.size
                filtered.forEachIndexed { i, throwZone: DefaultControlThrowZone ->
                    val zone = ThrowZone(
                        DEFAULT_THROW_ZONE_FORMAT.format(i + 1),
                        throwZone.rotateStart,
                        throwZone.rotateEnd,

                        rollStart = throwZone.rollStart,
                        rollEnd = throwZone.rollEnd,

                        tiltStart = throwZone.tiltStart,
                        tiltEnd = throwZone.tiltEnd,

                        slotId = slot.id,
                        percentage = percentageThrowZone.toLong()
                    )
                    listThrowZone.add(zone)
                }
                // The remainder of the integer split goes to the first zone
                if (listThrowZone.isNotEmpty()) {
                    // With 3 zones this is 100 - 3*33 = 1, so the first zone ends up with 34.
                    val overageZoneCount = 100 - listThrowZone.size * percentageThrowZone
                    if (overageZoneCount > 0) {
                        listThrowZone[0].percentage = (overageZoneCount + percentageThrowZone).toLong()
                    }
                }
            }
            // Reached when the list is null or empty or nothing matched, so the slot still gets
            // one zone at 100 percent with default angles.
            if (listThrowZone.isEmpty()) {
                listThrowZone.add(
                    ThrowZone(
                        DEFAULT_THROW_ZONE_FORMAT.format(1),
                        slotId = slot.id,
                        percentage = 100
                    )
                )
            }
            return listThrowZone
        }

        /**
         * Makes three levels that each hold a copy of every given slot with its share reset; an
         * empty slot list falls back to the placeholder levels.
         */
        fun generateThreeBySlotsNum(slots: MutableList<Slot>, defaultThrowZones: MutableList<DefaultControlThrowZone>): ArrayList<LevelWithSlots> {
            return if (slots.isNotEmpty()) {
                val lvlWithSlots = arrayListOf<LevelWithSlots>()
                // For example, 3 slots give each slot 33.
                val percentage = 100 / slots.size
                for (i in 0..2) {
                    val map = arrayListOf<SlotWithThrowZones>()
                    slots.forEach {
                        // Zones are rebuilt for every level, so the three levels never share
                        // ThrowZone objects.
                        val listThrowZone = getMappedThrowZone(defaultThrowZones, it)
                        map.add(
                            SlotWithThrowZones(
                                it.copy(percentage = percentage.toLong()),
                                listThrowZone
                            )
                        )
                    }
                    lvlWithSlots.add(
                        LevelWithSlots(
                            Level(name = String.format(DEFAULT_LEVEL_FORMAT, i + 1)),
                            map
                        )
                    )
                    // With 3 slots the overage is 100 - 3*33 = 1.
                    val overage = 100 - slots.size * percentage
                    if (overage > 0) {
                        lvlWithSlots[i].slots[i].slot.percentage =  (overage + percentage).toLong()
                    }
                }
                lvlWithSlots
            } else {
                getThreeDefault() as ArrayList<LevelWithSlots>
            }
        }
        /**
         * Clones a level: slots are copied with their percentages kept, but throw zones are
         * rebuilt from the defaults instead of copied. The name comes from number, while gameId
         * and settingsId are carried over.
         */
        fun getOneLevelWithSlots(
            levelWithSlots: LevelWithSlots,
            defaultThrowZones: MutableList<DefaultControlThrowZone>?,
            number: Int
        ): LevelWithSlots {
            val map = arrayListOf<SlotWithThrowZones>()
            levelWithSlots.slots.forEach {
                val listThrowZone = getMappedThrowZone(defaultThrowZones, it.slot)
                map.add(
                    SlotWithThrowZones(it.slot.copy(), listThrowZone)
                )
            }
            val level = Level(
                name = String.format(DEFAULT_LEVEL_FORMAT, number),
                levelWithSlots.level.gameId,
                levelWithSlots.level.settingsId
            )
            return LevelWithSlots(level,  map)
        }
        /**
         * Builds a single placeholder level named from number, with default slots.
         */
        fun getDefault(number: Int): LevelWithSlots {
            return LevelWithSlots(
                Level(String.format(DEFAULT_LEVEL_FORMAT, number)),
                SlotWithThrowZones.getThreeDefault()
            )
        }
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        level.writeToParcel(dest, flags)
        // The count goes before the slots so createFromParcel knows how many to read back.
        dest.writeInt(this.slots.size)
        this.slots.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<LevelWithSlots> {

        override fun createFromParcel(parcel: Parcel): LevelWithSlots {
            // Level is read with the kotlinx.parcelize creator, matching level.writeToParcel on
            // the write side.
            val level = parcelableCreator<Level>().createFromParcel(parcel)
            val size = parcel.readInt()
            // Presizes the list to the count that was read.
            val slots = ArrayList<SlotWithThrowZones>(size)
            for (i in 0 until size) {
                slots.add(SlotWithThrowZones.CREATOR.createFromParcel(parcel))
            }
            return LevelWithSlots(level, slots)
        }

        override fun newArray(size: Int): Array<LevelWithSlots?> {
            return arrayOfNulls(size)
        }
    }
}
