/*
 * Builds the dialog's binding from the fragment's root view; requireView throws when the fragment
 * has no view, such as after onDestroyView.
 */
package com.telrilin.cqmini.custom_game.ui.dialogs.test_games

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.telrilin.cqmini.databinding.DialogTestGamesBinding

class TestGamesDialogSpecialInlinedViewBindingFragmentDefaultClosure : Function1<Fragment, ViewBinding> {
    override fun invoke(fragment: Fragment): ViewBinding {
        return DialogTestGamesBinding.bind(fragment.requireView())
    }
}
