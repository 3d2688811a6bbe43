/*
 * A parcelable description of a game type, with grid row and column labels and three predefined
 * types sharing one set of labels. @Parcelize builds the parcel code from the constructor
 * properties only.
 */
package com.telrilin.cqmini.custom_game.data.local_data_source.room.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GameType(
    val name: String,
    val isDefault: Boolean,
    val labelRow: String,
    val labelColumn: String,
) : Parcelable {
    // Not part of the parcel or of equality
    var id: Long = 0

    companion object {
        val FIRST_TARGET_POS: Int = 0
        val SECOND_TARGET_POS: Int = 1
        val THIRD_TARGET_POS: Int = 2

        val MACHINES_NUM_REQUIRED_FOR_159 = 3

        /**
         * These predefined instances are shared, so setting id on one changes it for every caller
         * that holds it.
         */
        val flurry = GameType(
            "Flurry", true, labelRow = "Set", labelColumn = "Stand"
        )
        val oneFiveNine = GameType(
            "1-5-9", true, labelRow = "Set", labelColumn = "Stand"
        )
        val dropZone = GameType(
            "Drop Zone", true, labelRow = "Set", labelColumn = "Stand"
        )

    }
}
