/*
 * Returns the fragment given at construction on every call, doing nothing else.
 */
package com.telrilin.cqmini.custom_game.ui.dialogs.test_games

import androidx.fragment.app.Fragment

class TestGamesDialogSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}
