/*
 * Checks one roll value as text captured when the timer is built, so each new edit needs a new
 * timer. Valid values are stored as text through the view model. An invalid value stores the bound
 * as text and also writes it into the matching field.
 */
package com.telrilin.cqmini.custom_game.ui.level

import android.os.CountDownTimer
import android.widget.Toast

import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.ui.util.ROLL_MAX
import com.telrilin.cqmini.custom_game.ui.util.ROLL_MIN

/**
 * Runs once after 500 ms, then checks one roll field for the level at levelIndex; isMin selects
 * the start or the end field. Same rules as LevelTabFragmentValidateTiltClosure, over
 * ROLL_MIN..ROLL_MAX.
 */
class LevelTabFragmentValidateRollClosure(
    private val roll: String,
    private val isMin: Boolean,
    private val fragment: LevelTabFragment,
    private val levelIndex: Int
) : CountDownTimer(500, 500) {

    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        // The catch covers parsing, view-model calls, binding access and requireContext alike; any
        // of them failing ends onFinish with no further steps.
        try {
            // isNotEmpty short-circuits, so an empty field goes to the reset branch without
            // parsing; text such as "-" makes toInt throw, leaving nothing saved or reset. Both
            // bounds count as valid.
            if (roll.isNotEmpty() && roll.toInt() in ROLL_MIN..ROLL_MAX) {
                if (isMin) {
                    fragment.viewModel.updateRollMin(roll, levelIndex)
                } else {
                    fragment.viewModel.updateRollMax(roll, levelIndex)
                }
            } else {
                // Out of range: reset the field to its bound and tell the user
                if (isMin) {
                    fragment.viewModel.updateRollMin(ROLL_MIN.toString(), levelIndex)
                    // Any text listener on the field sees ROLL_MIN, which lies inside the range
                    // and so passes a later check unchanged.
                    fragment.binding.levelSettings.etRollDistanceStart.setText(ROLL_MIN.toString())
                } else {
                    fragment.viewModel.updateRollMax(ROLL_MAX.toString(), levelIndex)
                    fragment.binding.levelSettings.etRollDistanceEnd.setText(ROLL_MAX.toString())
                }
                // getString fills the resource's placeholders with ROLL_MIN and ROLL_MAX in that
                // order.
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.levels_error_invalid_roll, ROLL_MIN, ROLL_MAX),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (
            ignored: Exception
        ) {
        }
    }
}
