package com.telrilin.cqmini.custom_game.data.local_data_source.room.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "fieldSetup")
data class FieldSetup(

    @ColumnInfo(name = "name")
    val name: String = "",

    @ColumnInfo(name = "isActive")
    val isActive: Boolean = false,

    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        // isActive travels as the int 1 or 0, and createFromParcel maps any non-zero int back to
        // true.
        out.writeInt(if (isActive) 1 else 0)
        // id is written last, matching its last place in the constructor and in createFromParcel.
        out.writeLong(id)
    }

    class Creator : Parcelable.Creator<FieldSetup> {

        override fun createFromParcel(parcel: Parcel): FieldSetup {
            return FieldSetup(
                name = parcel.readString()!!,
                isActive = parcel.readInt() != 0,
                id = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<FieldSetup?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FieldSetup> = Creator()
    }

}
