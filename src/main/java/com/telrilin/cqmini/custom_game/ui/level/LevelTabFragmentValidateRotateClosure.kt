/*
 * Validates a single rotate value held as the text captured at construction, so later typing needs
 * a fresh timer. Passing values are stored as text through the view model. Failing values are
 * replaced by the nearer named bound, in both the view model and the field.
 */
package com.telrilin.cqmini.custom_game.ui.level

import android.os.CountDownTimer
import android.widget.Toast

import com.telrilin.cqmini.R
import com.telrilin.cqmini.custom_game.ui.util.ROTATE_MAX
import com.telrilin.cqmini.custom_game.ui.util.ROTATE_MIN

/**
 * Runs once after 500 ms, then checks one rotate field for the level at levelIndex; isMin selects
 * the start or the end field. Same rules as LevelTabFragmentValidateTiltClosure, over
 * ROTATE_MIN..ROTATE_MAX.
 */
class LevelTabFragmentValidateRotateClosure(
    private val rotate: String,
    private val isMin: Boolean,
    private val fragment: LevelTabFragment,
    private val levelIndex: Int
) : CountDownTimer(500, 500) {

    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        // The try also guards binding access and requireContext, so a detached fragment or an
        // unparsable value ends the check without any update.
        try {
            // An empty string skips toInt and counts as invalid: clearing the end field stores
            // ROTATE_MAX and writes it back. Both bounds are accepted as typed.
            if (rotate.isNotEmpty() && rotate.toInt() in ROTATE_MIN..ROTATE_MAX) {
                if (isMin) {
                    fragment.viewModel.updateRotateMin(rotate, levelIndex)
                } else {
                    fragment.viewModel.updateRotateMax(rotate, levelIndex)
                }
            } else {
                // Out of range: reset the field to its bound and tell the user
                if (isMin) {
                    fragment.viewModel.updateRotateMin(ROTATE_MIN.toString(), levelIndex)
                    // The field text set here is ROTATE_MIN, inside the range, so a check started
                    // by this change would save it as a normal value.
                    fragment.binding.levelSettings.etRotateDistanceStart.setText(ROTATE_MIN.toString())
                } else {
                    fragment.viewModel.updateRotateMax(ROTATE_MAX.toString(), levelIndex)
                    fragment.binding.levelSettings.etRotateDistanceEnd.setText(ROTATE_MAX.toString())
                }
                // The two bounds are format arguments, filling the resource's placeholders in the
                // order min then max.
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.levels_error_invalid_rotate, ROTATE_MIN, ROTATE_MAX),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (
            ignored: Exception
        ) {
        }
    }
}
