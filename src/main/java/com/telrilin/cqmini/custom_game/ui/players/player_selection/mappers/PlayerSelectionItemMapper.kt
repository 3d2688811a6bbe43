/*
 * Builds a fresh player-selection row for one slot. It copies the users into a new list and starts
 * the selected user, player and level positions at zero.
 */
package com.telrilin.cqmini.custom_game.ui.players.player_selection.mappers

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.GameType
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Level
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.Player
import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.User
import com.telrilin.cqmini.custom_game.ui.players.player_selection.models.PlayerSelectionItem

import javax.inject.Inject

class PlayerSelectionItemMapper @Inject constructor() {
    fun mapTo(
        index: Int,
        playerColor: Int,
        player: Player?,
        users: ArrayList<User>,
        levels: ArrayList<Level>,
        gameType: GameType
    ): PlayerSelectionItem {
        val usersArray = ArrayList<User>()
        // The map result is discarded; the call only adds each user, so the row owns its own list.
        users.map { user ->
            usersArray.add(user)
        }
        // For example, a oneFiveNine or dropZone game hides the score toggle, while every other
        // game type shows it.
        val isHideScoreButton = gameType == GameType.oneFiveNine || gameType == GameType.dropZone
        return PlayerSelectionItem(
            index,
            playerColor,
            player,
            usersArray,
            0,
            0,
            0,
            levels,
            isHideScoreButton = isHideScoreButton
        )

    }
}
