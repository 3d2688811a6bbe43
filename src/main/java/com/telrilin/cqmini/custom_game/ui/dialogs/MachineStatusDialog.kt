/*
 * A dialog fragment that inflates the machine status layout on the game progress background. It
 * sizes its window to a share of the screen's width and height.
 */
package com.telrilin.cqmini.custom_game.ui.dialogs

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.telrilin.cqmini.R
import com.telrilin.cqmini.core.BaseDialogFragment
import com.telrilin.cqmini.databinding.DialogMachineStatusBinding

/**
 * These are percentages of the screen, so the window is 70% of the screen's width and 30% of its
 * height.
 */
private const val PERCENT_OF_SCREEN_WIDTH = 70

private const val PERCENT_OF_SCREEN_HEIGHT = 30

class MachineStatusDialog : BaseDialogFragment() {

    override val viewBinding: DialogMachineStatusBinding by viewBinding(DialogMachineStatusBinding::bind)

    override val layoutResId: Int = R.layout.dialog_machine_status

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setWidthAndHeightPercent(PERCENT_OF_SCREEN_WIDTH, PERCENT_OF_SCREEN_HEIGHT)
        setBackground(R.drawable.bg_game_progress)
        setupValues()
    }

    private fun setupValues(){

    }
}
