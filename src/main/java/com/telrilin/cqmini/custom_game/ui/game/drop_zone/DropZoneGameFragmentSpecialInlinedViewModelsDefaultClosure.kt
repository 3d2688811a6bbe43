/*
 * A zero-argument function that returns, on every invoke, the fragment it was constructed with.
 */
package com.telrilin.cqmini.custom_game.ui.game.drop_zone

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class DropZoneGameFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment): Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }

}
