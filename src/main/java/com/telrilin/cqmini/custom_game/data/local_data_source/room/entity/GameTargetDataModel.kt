/*
 * A Room entity for one row of the game target table, where each row belongs to a game
 * presentation through GamePresentationId and holds its set and simultaneous-target positions,
 * machine and slot, motion values and per-slot results. The class also implements Parcelable by
 * hand. writeToParcel and CREATOR.createFromParcel must handle the same fields, in the same order
 * and with the same primitive types, or every field after a mismatch is read wrongly.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The index on GamePresentationId lets lookups that filter by presentation avoid a full table
 * scan.
 */
@Entity(
    tableName = Constant.tbGameTarget, indices = [Index(value = ["GamePresentationId"])],
)
/**
 * With autoGenerate, an id of 0 tells Room to assign a new key on insert. The SQL defaultValue
 * settings apply only at the column level, so rows inserted without those columns get 0, or -1 for
 * masterTargetId, independent of the Kotlin defaults.
 */
data class GameTargetDataModel(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo("id")
    var id: Long = 0,
    @ColumnInfo("GamePresentationId")
    var gamePresentationId: Long = -1,
    @ColumnInfo("SetSequence")
    var setSequence: Int = -1,
    @ColumnInfo("SimultaneousTargetSequence")
    var simultaneousTargetSequence: Int = -1,
    @ColumnInfo("MachineId")
    var machineId: Long = 0,
    @ColumnInfo("SlotNumber")
    var slotNumber: Long = 0,
    @ColumnInfo("MachineName")
    var machineName: String? = "",
    @ColumnInfo("Delay")
    var delay: Int = 0,
    @ColumnInfo(name = "Rotate", defaultValue = "0")
    var rotate: Int = 0,
    @ColumnInfo(name = "Roll", defaultValue = "0")
    var roll: Int = 0,
    @ColumnInfo(name = "Tilt", defaultValue = "0")
    var tilt: Int = 0,
    @ColumnInfo(name = "shouldFire", defaultValue = "0")
    var shouldFire: Boolean = false,
    @ColumnInfo("isCompetitionMode", defaultValue = "0")
    var isCompetitionMode: Boolean = false,
    @ColumnInfo("moveAllMachines", defaultValue = "0")
    var moveAllMachines: Boolean = false,
    @ColumnInfo(name = "targetScoreTypeId", defaultValue = "0")
    var targetScoreTypeId: Long = 0, //--- Type of scoring for current slot
    @ColumnInfo(name = "masterTargetId", defaultValue = "-1")
    var masterTargetId: Long = -1,
    @ColumnInfo(name = "targetsHit", defaultValue = "0")
    var targetsHit: Int = 0, ////--- No of targets hit in current slot
    @ColumnInfo(name = "targetsThrown", defaultValue = "0")
    var targetsThrown: Boolean = false, ////--- value to check if any targets were thrown in the current slot

) : Parcelable {
    // Adding or moving a column means changing this method and createFromParcel together, keeping
    // the same position and the same Int, Long or String type in both.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(gamePresentationId)
        parcel.writeInt(setSequence)
        parcel.writeInt(simultaneousTargetSequence)
        parcel.writeLong(machineId)
        parcel.writeLong(slotNumber)
        // machineName is nullable, and Parcel's writeString and readString carry null through
        // unchanged.
        parcel.writeString(machineName)
        parcel.writeInt(delay)
        parcel.writeInt(rotate)
        parcel.writeInt(roll)
        parcel.writeInt(tilt)
        // createFromParcel reads these flags back with != 0, so a false flag travels as 0 and a
        // true flag as 1.
        parcel.writeInt(if (shouldFire) 1 else 0) // Convert boolean to int
        parcel.writeInt(if (isCompetitionMode) 1 else 0) // Convert boolean to int
        parcel.writeInt(if (moveAllMachines) 1 else 0) // Convert boolean to int
        parcel.writeLong(targetScoreTypeId)
        parcel.writeLong(masterTargetId)
        parcel.writeInt(targetsHit)
        parcel.writeInt(if (targetsThrown) 1 else 0) // Convert boolean to int

    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
    // machinery looks up.
    companion object CREATOR : Parcelable.Creator<GameTargetDataModel> {
        override fun createFromParcel(parcel: Parcel): GameTargetDataModel {
            return GameTargetDataModel(
                id = parcel.readLong(),
                gamePresentationId = parcel.readLong(),
                setSequence = parcel.readInt(),
                simultaneousTargetSequence = parcel.readInt(),
                machineId = parcel.readLong(),
                slotNumber = parcel.readLong(),
                machineName = parcel.readString(),
                delay = parcel.readInt(),
                rotate = parcel.readInt(),
                roll = parcel.readInt(),
                tilt = parcel.readInt(),
                shouldFire = parcel.readInt() != 0, // Convert int back to boolean
                isCompetitionMode = parcel.readInt() != 0, // Convert int back to boolean
                moveAllMachines = parcel.readInt() != 0, // Convert int back to boolean
                targetScoreTypeId = parcel.readLong(),
                masterTargetId = parcel.readLong(),
                targetsHit = parcel.readInt(),
                targetsThrown = parcel.readInt() != 0, // Convert int back to boolean
            )
        }

        /**
         * Parcel calls this to size arrays of this type before filling them.
         */
        override fun newArray(size: Int): Array<GameTargetDataModel?> {
            return arrayOfNulls(size)
        }

    }
}
