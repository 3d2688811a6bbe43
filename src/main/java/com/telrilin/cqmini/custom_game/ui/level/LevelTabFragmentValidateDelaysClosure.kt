/*
 * A one-shot CountDownTimer whose interval equals its total time, so onTick has no work and
 * everything waits for onFinish. Both delays are captured at construction; start() must be called,
 * and cancel() before the 500 ms run out drops the check.
 */
package com.telrilin.cqmini.custom_game.ui.level

import android.os.CountDownTimer
import android.widget.Toast

import com.telrilin.cqmini.R

/**
 * Runs once after 500 ms, then saves both delays of the level at levelIndex when the shortest is
 * not above the longest; otherwise nothing is saved and the user is told.
 */
class LevelTabFragmentValidateDelaysClosure(
    private val minDelay: Int,
    private val maxDelay: Int,
    private val fragment: LevelTabFragment,
    private val levelIndex: Int
) : CountDownTimer(500, 500) {

    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        // requireContext throws once the fragment is detached; the catch drops that case.
        try {
            // Equal values pass: 200 with 200 saves both, while 300 with 200 saves neither and
            // shows the toast.
            if (minDelay <= maxDelay) {
                // Both updates use the levelIndex captured when the timer was built, so they
                // target the level being edited even if the tab changes meanwhile.
                fragment.viewModel.updateShortestDelay(minDelay, levelIndex)
                fragment.viewModel.updateLongestDelay(maxDelay, levelIndex)
            } else {
                Toast.makeText(
                    fragment.requireContext(),
                    R.string.error_can_not_increment_shortest_delat,
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (
            ignored: Exception
        ) {
        }
    }
}
