/*
 * Actions a player-selection row sends back: adding or deleting a row, choosing a user or
 * difficulty by position, reordering rows, and toggling score display.
 */
package com.telrilin.cqmini.custom_game.ui.players.player_selection.controllers

import com.telrilin.cqmini.custom_game.ui.players.player_selection.models.PlayerSelectionItem

interface PlayerSelectionComponentController {
    fun deletePlayerSelection(playerId: PlayerSelectionItem)
    fun addNewSelectionComponent()
    fun selectPlayer(playerIndex: Int, userId: Long)
    fun selectDifficulty(playerIndex: Int, difficultyPos: Int)
    fun onItemMoved(fromPos: Int, toPos: Int)
    fun onShowScoreChanged(isShowScore: Boolean, position: Int)
}
