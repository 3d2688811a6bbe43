/*
 * Holds one presentation of a game: its ids, grid row and column, target counters, number of
 * simultaneous birds and subsequence position, plus a list of targets that can be changed.
 * writeToParcel writes the eleven constructor values in a fixed order, and CREATOR reads them back
 * in that same order, so a rebuilt object starts with an empty targets list. Hand-written equals
 * and hashCode use those same eleven values.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.entity

import android.os.Parcel
import android.os.Parcelable

data class GamePresentation(
                        var id: Long = 0,
                        val simultaneousBirds: Int = 1,
                        var sequence: Int = 0,
                        var playerId: Long = 0,
                        var gameId: Long = 0,
                        var gameRow: Int = 0,
                        var gameColumn: Int = 0,
                        var targetsCount: Int = 0,
                        var targetsThrownCount: Int = 0,
                        var targetsHitCount: Int = 0,
                        var playSubsequencePosition: Int = -1,
) : Parcelable {

    // Kept outside the constructor, so it is neither parceled nor compared.
    var targets: ArrayList<GameTargetDataModel> = arrayListOf()

    /**
     * Shows the counters along with the current targets list, whose text comes from each
     * GameTargetDataModel's own toString.
     */
    override fun toString(): String {
        return "FlurryPlayModel{id=$id, seq=$sequence, playerId=$playerId, targetsCount=$targetsCount, " +
            "targets=$targets, targetsThrown=$targetsThrownCount, targetsHit=$targetsHitCount, " +
            "playSubsequencePosition=$playSubsequencePosition}"
    }

    /**
     * Two presentations are equal when all eleven constructor values match, so objects whose
     * target lists differ still compare equal if their counters and ids agree.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GamePresentation) return false

        if (id != other.id) return false
        if (simultaneousBirds != other.simultaneousBirds) return false
        if (sequence != other.sequence) return false
        if (playerId != other.playerId) return false
        if (gameId != other.gameId) return false
        if (gameRow != other.gameRow) return false
        if (gameColumn != other.gameColumn) return false
        if (targetsCount != other.targetsCount) return false
        if (targetsThrownCount != other.targetsThrownCount) return false
        if (targetsHitCount != other.targetsHitCount) return false
        return playSubsequencePosition == other.playSubsequencePosition
    }

    /**
     * Folds the same eleven values that equals checks, using the usual multiplier of 31, so equal
     * objects always get equal hashes; for example, id 1 with simultaneousBirds 1 gives a running
     * value of 31*1+1 = 32.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + simultaneousBirds.hashCode()
        result = 31 * result + sequence.hashCode()
        result = 31 * result + playerId.hashCode()
        result = 31 * result + gameId.hashCode()
        result = 31 * result + gameRow.hashCode()
        result = 31 * result + gameColumn.hashCode()
        result = 31 * result + targetsCount.hashCode()
        result = 31 * result + targetsThrownCount.hashCode()
        result = 31 * result + targetsHitCount.hashCode()
        result = 31 * result + playSubsequencePosition.hashCode()
        return result
    }

    /**
     * createFromParcel reads by position, so this write order and each slot's Long or Int width
     * must stay matched to it, or every later value shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(simultaneousBirds)
        parcel.writeInt(sequence)
        parcel.writeLong(playerId)
        parcel.writeLong(gameId)
        parcel.writeInt(gameRow)
        parcel.writeInt(gameColumn)
        parcel.writeInt(targetsCount)
        parcel.writeInt(targetsThrownCount)
        parcel.writeInt(targetsHitCount)
        parcel.writeInt(playSubsequencePosition)
    }

    /**
     * Zero, since no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GamePresentation> {
        /**
         * Reads in exactly the order writeToParcel wrote and passes the values to the constructor
         * by position, so they must line up with the parameter order.
         */
        override fun createFromParcel(parcel: Parcel): GamePresentation {
            return GamePresentation(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        /**
         * Every slot starts as null, as the Creator contract allows.
         */
        override fun newArray(size: Int): Array<GamePresentation?> {
            return arrayOfNulls(size)
        }
    }
}
