/*
 * A yes/no dialog that takes 70% of the screen width, with height wrapped to its content. It
 * reports the choice to the listener set through setListener: true for yes, false for no.
 */
package com.telrilin.cqmini.custom_game.ui.dialogs

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.telrilin.cqmini.R
import com.telrilin.cqmini.core.BaseDialogFragment
import com.telrilin.cqmini.databinding.DialogQuitGameBinding

private const val PERCENT_OF_SCREEN_WIDTH = 70

class QuitGameDialog : BaseDialogFragment() {

    override val viewBinding: DialogQuitGameBinding by viewBinding(DialogQuitGameBinding::bind)

    override val layoutResId: Int = R.layout.dialog_quit_game
    /**
     * Stays null unless setListener is called. In that case either button only dismisses the
     * dialog and reports nothing.
     */
    private var listener: ((Boolean) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setWidthPercent(PERCENT_OF_SCREEN_WIDTH, WindowManager.LayoutParams.WRAP_CONTENT)
        setupClickListener()
    }

    private fun setupClickListener() = with(viewBinding) {
        tvNo.setOnClickListener {
            // Each button dismisses the dialog first and then invokes the listener, so the
            // callback runs while the dialog is already closing.
            dismiss()
            listener?.invoke(false)
        }
        tvYes.setOnClickListener {
            dismiss()
            listener?.invoke(true)
        }
    }

    fun setListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }
}
