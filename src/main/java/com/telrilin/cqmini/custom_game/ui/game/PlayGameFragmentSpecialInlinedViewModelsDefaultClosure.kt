/*
 * Returns the fragment it was given, unchanged, as the default owner for view-model lookup.
 */
package com.telrilin.cqmini.custom_game.ui.game

import androidx.fragment.app.Fragment

class PlayGameFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
