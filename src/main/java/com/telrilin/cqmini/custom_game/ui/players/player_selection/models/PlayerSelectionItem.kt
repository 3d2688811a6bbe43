/*
 * Holds one player-selection row's state: its slot index, colour, optional player, user and level
 * choices, and score-display flags.
 */
package com.telrilin.cqmini.custom_game.ui.players.player_selection.models

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Level
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.User

data class PlayerSelectionItem(
        var index: Int,
        val iconColor: Int,
        val player: Player?,
        var users: ArrayList<User>,
        val selectedPlayerIndex: Int,
        var selectedPlayerPosition: Int,
        var selectedLevelPosition: Int,
        var levels: ArrayList<Level>,
        var isShowScore: Boolean = true,
        var isHideScoreButton: Boolean = false
)
