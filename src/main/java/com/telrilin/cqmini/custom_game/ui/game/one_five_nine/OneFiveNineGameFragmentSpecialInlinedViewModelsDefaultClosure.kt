/*
 * Producer that returns the same captured Fragment on every invoke.
 */
package com.telrilin.cqmini.custom_game.ui.game.one_five_nine

import androidx.fragment.app.Fragment

class OneFiveNineGameFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke() = fragment
}
