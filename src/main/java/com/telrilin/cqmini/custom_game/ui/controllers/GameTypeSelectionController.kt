/*
 * Receives the Game whose row, remove icon or edit icon was tapped in SelectGameAdapter.
 */
package com.telrilin.cqmini.custom_game.ui.controllers

import com.telrilin.cqmini.custom_game.domain.model.Game

interface GameTypeSelectionController {
    fun onGameClickListener(item: Game)
    fun onRemoveGameClickListener(item: Game)
    fun onEditGameClickListener(item: Game)
}
