/*
 * Holds one player together with a mutable list of game presentations, which starts as a fresh
 * empty list for each instance.
 */
package com.telrilin.cqmini.custom_game.ui.game

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GamePresentation
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player

data class PlayerGamePlayDataModel(
    val player:Player,
    val gamePlayData:MutableList<GamePresentation> = mutableListOf(),
)
