/*
 * Receives the GameInProgress that was chosen to resume or to remove.
 */
package com.telrilin.cqmini.custom_game.ui.controllers

import com.telrilin.cqmini.custom_game.domain.model.GameInProgress

interface ContinueGameSelectionController {
    fun onResumeGameClicked(item: GameInProgress)
    fun onRemoveGameClickListener(item: GameInProgress)
}
