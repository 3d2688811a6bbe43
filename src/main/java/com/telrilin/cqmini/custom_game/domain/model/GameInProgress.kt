/*
 * Bundles a game's name, type, player name and Game model in a mutable Parcelable so it can travel
 * through Android parcels.
 */
package com.telrilin.cqmini.custom_game.domain.model

import android.os.Parcelable
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import kotlinx.parcelize.Parcelize

@Parcelize
data class GameInProgress(
    var gameName: String,
    var type: GameType,
    var playersName: String,
    var gameModel: Game

) : Parcelable
