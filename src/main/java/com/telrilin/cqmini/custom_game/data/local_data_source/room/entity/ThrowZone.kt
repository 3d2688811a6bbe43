/*
 * Stores a throw-zone row in a Room table and lets it be handed between Android components as a
 * Parcelable. writeToParcel writes the fields in constructor order, and Creator.createFromParcel
 * reads them back in that same order. The two must change together whenever a field is added,
 * removed or reordered, or later values land in the wrong properties. The nullable id is sent as a
 * presence flag, followed by the value only when it is present. CREATOR exposes the Creator as the
 * static field Android looks up when unparceling.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "throwZone_table")
data class ThrowZone(
    var name: String = "Default Throw Zone",
    var rotateStart: Int = 0,
    var rotateEnd: Int = 360,
    var minRotateDistance: Int = 0,
    var maxRotateDistance: Int = 0,
    var rollStart: Int = -30,
    var rollEnd: Int = 30,
    var minRollDistance: Int = 0,
    var maxRollDistance: Int = 0,
    var tiltStart: Int = 40,
    var tiltEnd: Int = 60,
    var minTiltDistance: Int = 0,
    var maxTiltDistance: Int = 0,
    var slotId: Long = -1,
    var levelId: Long = -1,
    var gameId: Long = -1,
    var percentage: Long = 0,
    var isAdditionalThrowZone: Boolean = false,
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(rotateStart)
        parcel.writeInt(rotateEnd)
        parcel.writeInt(minRotateDistance)
        parcel.writeInt(maxRotateDistance)
        parcel.writeInt(rollStart)
        parcel.writeInt(rollEnd)
        parcel.writeInt(minRollDistance)
        parcel.writeInt(maxRollDistance)
        parcel.writeInt(tiltStart)
        parcel.writeInt(tiltEnd)
        parcel.writeInt(minTiltDistance)
        parcel.writeInt(maxTiltDistance)
        parcel.writeLong(slotId)
        parcel.writeLong(levelId)
        parcel.writeLong(gameId)
        parcel.writeLong(percentage)
        // The Boolean travels as an int, 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isAdditionalThrowZone) 1 else 0)
        // Flag 0 means a null id with no long after it, and flag 1 is followed by the id. For
        // example, id 7 writes 1 then 7, so the reader must check the flag before reading a long.
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
    }

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ThrowZone> {
        /**
         * The argument order must mirror writeToParcel exactly. readString()!! throws if the name
         * slot holds null, which writeToParcel never writes because name is non-null.
         */
        override fun createFromParcel(parcel: Parcel): ThrowZone {
            return ThrowZone(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt().let { if (it == 0) null else parcel.readLong() }
            )
        }

        /**
         * Returns an all-null array of the requested size for the caller to fill.
         */
        override fun newArray(size: Int): Array<ThrowZone?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThrowZone> = Creator()
    }

}
