/*
 * A callback object that does nothing when run, used where a () -> Unit is expected.
 */
package com.telrilin.cqmini.custom_game.ui.players.player_selection

internal object PlayerSelectionFragmentShowIncorrectFieldSetupErrorClosure : () -> Unit {
    // Intentionally does nothing.
    override fun invoke() {
    }
}
