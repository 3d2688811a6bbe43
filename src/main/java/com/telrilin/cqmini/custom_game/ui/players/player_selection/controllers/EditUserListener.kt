/*
 * Callbacks for editing or removing a user picked in the player list.
 */
package com.telrilin.cqmini.custom_game.ui.players.player_selection.controllers

import com.telrilin.cqmini.custom_game.data.local_data_source.room.entity.User

interface EditUserListener {
    fun onEditUserClicked(user: User)
    fun onRemoveUser(user: User)
}
