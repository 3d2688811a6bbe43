/*
 * Holds one Fragment reference and returns that same instance on every invoke, so all callers
 * share it.
 */
package com.telrilin.cqmini.custom_game.ui.setup_game

import androidx.fragment.app.Fragment

// Supplies the fragment itself
class SetupGameFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
