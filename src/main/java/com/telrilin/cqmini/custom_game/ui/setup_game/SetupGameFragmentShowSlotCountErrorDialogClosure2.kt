/*
 * Stateless singleton Function0<Unit>, usable as a no-argument callback that changes nothing.
 */
package com.telrilin.cqmini.custom_game.ui.setup_game

// Does nothing
internal object SetupGameFragmentShowSlotCountErrorDialogClosure2 : Function0<Unit> {
    override fun invoke() {}
}
