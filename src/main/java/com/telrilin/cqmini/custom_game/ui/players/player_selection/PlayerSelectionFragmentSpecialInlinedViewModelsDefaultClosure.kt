/*
 * Function object that always returns the fragment it was built with, so it can serve as an owner
 * producer.
 */
package com.telrilin.cqmini.custom_game.ui.players.player_selection

import androidx.fragment.app.Fragment

class PlayerSelectionFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke(): Fragment = fragment
}
