/*
 * Room entity for the gameCells table that places one cell at a row and column of a game and gives
 * it a cell type. It is Parcelable by hand. The gameId index serves lookups of all cells that
 * belong to one game.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "gameCells",
    indices = [
        Index(value = ["gameId"], name = "gameId_Index"),
    ]
)
data class GameCell(

    @ColumnInfo(name = "gameRow")
    val gameRow: Int,

    @ColumnInfo(name = "gameColumn")
    val gameColumn: Int,

    @ColumnInfo(name = "gameId")
    val gameId: Long,

    @ColumnInfo(name = "gameCellTypeId")
    val gameCellTypeId: Long

) : Parcelable {

    @Ignore
    var listOfTargets: MutableList<Target> = mutableListOf()

    /**
     * Because id is declared in the body, it is left out of the data class equals, hashCode, copy
     * and toString. It is also not parceled, so createFromParcel yields id 0.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(gameRow)
        out.writeInt(gameColumn)
        out.writeLong(gameId)
        out.writeLong(gameCellTypeId)
    }

    class Creator : Parcelable.Creator<GameCell> {

        override fun createFromParcel(parcel: Parcel): GameCell {
            return GameCell(
                gameRow = parcel.readInt(),
                gameColumn = parcel.readInt(),
                gameId = parcel.readLong(),
                gameCellTypeId = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<GameCell?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GameCell> = Creator()
    }
}
