/*
 * Checks a level's tilt entry half a second after the timer starts. Values from 40 to 60 go to the
 * fragment's view model; otherwise the bound is restored and a message is shown. The isMin flag
 * picks the minimum and start field, or the maximum and end field.
 */
package com.telrilin.cqmini.custom_game.ui.level

import android.os.CountDownTimer
import android.widget.Toast

import com.telrilin.cqmini.R

/**
 * The length and tick interval are both 500 ms, so onTick has nothing to do and onFinish runs once
 * per start.
 */
class LevelTabFragmentValidateTiltClosure(
    private val tilt: String,
    private val isMin: Boolean,
    private val fragment: LevelTabFragment,
    private val levelIndex: Int
) : CountDownTimer(500, 500) {

    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        try {
            // An empty entry is reset like an out-of-range one. For example, a minimum of "70"
            // becomes "40", not "60".
            if (
                tilt.isNotEmpty() &&
                tilt.toInt() in 40..60
            ) {
                if (isMin) {
                    fragment.viewModel.updateTiltMin(tilt, levelIndex)
                } else {
                    fragment.viewModel.updateTiltMax(tilt, levelIndex)
                }
            } else {
                // Out of range: reset the field to its bound and tell the user
                if (isMin) {
                    fragment.viewModel.updateTiltMin("40", levelIndex)
                    fragment.binding.levelSettings.etTiltDistanceStart.setText("40")
                } else {
                    fragment.viewModel.updateTiltMax("60", levelIndex)
                    fragment.binding.levelSettings.etTiltDistanceEnd.setText("60")
                }
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.levels_error_invalid_tilt, 40, 60),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (
            ignored: Exception
        ) {
        }
    }
}
