/*
 * Suspend block that removes the player of the given selection item from the view model's game
 * through the players repository.
 */
package com.telrilin.cqmini.custom_game.ui.players.player_selection

import com.telrilin.cqmini.custom_game.ui.players.player_selection.models.PlayerSelectionItem
import kotlinx.coroutines.CoroutineScope

internal class PlayerSelectionViewModelDeletePlayerSelectionClosure1x1x1(
    private val playerComponentIndex: PlayerSelectionItem,
    private val viewModel: PlayerSelectionViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An item without a player does nothing; otherwise the view model's gameId and the
        // player's id pick the entry to remove.
        playerComponentIndex.player?.let { viewModel.playersRepository.removePlayer(viewModel.gameId, it.id) }
    }
}
