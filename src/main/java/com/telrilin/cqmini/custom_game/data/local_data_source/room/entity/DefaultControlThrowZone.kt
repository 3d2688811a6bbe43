/*
 * Room entity for the DefaultControlThrowZone table that is also Parcelable, so a row can be
 * passed between Android components. Each row stores start and end values for rotate, roll, tilt
 * and spring, a zone number, a mode string, and links to a machine slot and a field setup.
 * writeToParcel and Creator.createFromParcel must keep the same field order because the parcel
 * carries values by position, not by name.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The defaults give a rotate range of 0 to 360, roll and tilt ranges of 0 to 60, a spring range of
 * 0 to 0, zone 1, mode TZ and machineSlotNumber -1.
 */
@Entity(tableName = "DefaultControlThrowZone")
data class DefaultControlThrowZone(

    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    @ColumnInfo(name = "machineSlotId")
    val machineSlotId: Long = 1,

    @ColumnInfo(name = "rotateStart")
    val rotateStart: Int = 0,

    @ColumnInfo(name = "rotateEnd")
    val rotateEnd: Int = 360,

    @ColumnInfo(name = "rollStart")
    val rollStart: Int = 0,

    @ColumnInfo(name = "rollEnd")
    val rollEnd: Int = 60,

    @ColumnInfo(name = "tiltStart")
    val tiltStart: Int = 0,

    @ColumnInfo(name = "tiltEnd")
    val tiltEnd: Int = 60,

    @ColumnInfo(name = "springEnd")
    val springEnd: Int = 0,

    @ColumnInfo(name = "springStart")
    val springStart: Int = 0,

    @ColumnInfo(name = "zoneNumber")
    val zoneNumber: Int = 1,

    @ColumnInfo(name = "mode")
    val mode: String = "TZ", // TZ = Throw Zone, DC = Default Control

    @ColumnInfo(name = "fieldSetupId")
    val fieldSetupId: Long = 0,

    @ColumnInfo(name = "machineSlotNumber")
    val machineSlotNumber: Int = -1
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(machineSlotId)
        out.writeInt(rotateStart)
        out.writeInt(rotateEnd)
        out.writeInt(rollStart)
        out.writeInt(rollEnd)
        out.writeInt(tiltStart)
        out.writeInt(tiltEnd)
        // springEnd is written before springStart, and createFromParcel reads them in that same
        // order. Swapping the order on only one side would exchange the two values.
        out.writeInt(springEnd)
        out.writeInt(springStart)
        out.writeInt(zoneNumber)
        out.writeString(mode)
        out.writeLong(fieldSetupId)
        out.writeInt(machineSlotNumber)
    }

    class Creator : Parcelable.Creator<DefaultControlThrowZone> {

        override fun createFromParcel(parcel: Parcel): DefaultControlThrowZone {
            // Reads the fields in exactly the writeToParcel order. mode uses !!, so a null string
            // in the parcel throws.
            return DefaultControlThrowZone(
                id = parcel.readLong(),
                machineSlotId = parcel.readLong(),
                rotateStart = parcel.readInt(),
                rotateEnd = parcel.readInt(),
                rollStart = parcel.readInt(),
                rollEnd = parcel.readInt(),
                tiltStart = parcel.readInt(),
                tiltEnd = parcel.readInt(),
                springEnd = parcel.readInt(),
                springStart = parcel.readInt(),
                zoneNumber = parcel.readInt(),
                mode = parcel.readString()!!,
                fieldSetupId = parcel.readLong(),
                machineSlotNumber = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DefaultControlThrowZone?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultControlThrowZone> = Creator()
    }
}
