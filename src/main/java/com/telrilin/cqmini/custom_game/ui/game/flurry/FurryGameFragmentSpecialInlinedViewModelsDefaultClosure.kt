/*
 * Returns the fragment it was built with, unchanged, each time it is invoked.
 */
package com.telrilin.cqmini.custom_game.ui.game.flurry

import androidx.fragment.app.Fragment

class FurryGameFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
