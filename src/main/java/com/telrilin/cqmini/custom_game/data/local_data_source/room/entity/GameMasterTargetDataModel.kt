package com.telrilin.cqmini.custom_game.data.local_data_source.room.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class GameMasterTargetDataModel(
    val gamePresentationId: Long = -1,
    val gameId : Long,
    val levelSettingsId: Long,
    val targetPosition: Int, // Target position
    val subSequence: Int = 0, // The sequential position of this target among MT's in a multi-target shooting set. Default is 0 (no sub sequence)
    var setSequence: Int = -1, // Sets the order within simultaneous sets to operate machines, 0 machine will operate first than 1 machine
    val simultaneousTargetSequence: Int = -1, // Target order within simultaneous Target sets, if 0 begins first than 1
    val machineId: Long = 0,
    val slotId: Long = 0,
    val machineName : String? = "", // field only for Custom game Set
    val delay: Int = 0, // field only for Custom game Set
    val rotate: Int = 0, // field only for Custom game Set
    val roll: Int = 0, // field only for Custom game Set
    val tilt: Int = 0, // field only for Custom game Set
    val shouldFire : Boolean = false, // field only for shooting game modes, AR color game
    val moveAllMachines : Boolean = false, // field only for shooting game modes. e.g: In AR color game, in one move all machines will be moved
    val targetScoreTypeId : Long = 0, // this is the chosen targetScoreType for a given target. e.g. RIGHTER_TO_MID_TARGET, RIGHTER_NO_MID_TARGET,LEFTER_TO_MID_TARGET,LEFTER_NO_MID_TARGET...
) : Parcelable {
    // Not part of the parcel; assigned by the database
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
        set(value) {
            field = value
        }

    /**
     * id is not written, so a parceled copy comes back with id 0 and no longer identifies its
     * database row until it is set again.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(gamePresentationId)
        parcel.writeLong(gameId)
        parcel.writeLong(levelSettingsId)
        parcel.writeInt(targetPosition)
        parcel.writeInt(subSequence)
        parcel.writeInt(setSequence)
        parcel.writeInt(simultaneousTargetSequence)
        parcel.writeLong(machineId)
        parcel.writeLong(slotId)
        // machineName is nullable and is written with writeString, so a null name survives the
        // round trip as null rather than an empty string.
        parcel.writeString(machineName)
        parcel.writeInt(delay)
        parcel.writeInt(rotate)
        parcel.writeInt(roll)
        parcel.writeInt(tilt)
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any nonzero value
        // as true.
        parcel.writeInt(if (shouldFire) 1 else 0)
        parcel.writeInt(if (moveAllMachines) 1 else 0)
        parcel.writeLong(targetScoreTypeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GameMasterTargetDataModel> {
        override fun createFromParcel(parcel: Parcel): GameMasterTargetDataModel {
            // Arguments must be read in exactly the order writeToParcel wrote them; a reordered
            // read silently shifts every later value, e.g. slotId would land in machineId.
            return GameMasterTargetDataModel(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong()
            )
        }

        /**
         * Returns an array of nulls that the framework fills, hence the nullable element type.
         */
        override fun newArray(size: Int): Array<GameMasterTargetDataModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for it when rebuilding the object from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GameMasterTargetDataModel> = Creator()
    }
}
