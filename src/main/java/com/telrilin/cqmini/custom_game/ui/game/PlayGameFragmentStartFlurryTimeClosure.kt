/*
 * Counts down the play time one second per tick. Each tick writes the time left as minutes and
 * seconds into the score view and reports the milliseconds left to the view model; the finish
 * reports zero.
 */
package com.telrilin.cqmini.custom_game.ui.game

import android.os.CountDownTimer
import com.telrilin.cqmini.R
import java.util.concurrent.TimeUnit

class PlayGameFragmentStartFlurryTimeClosure internal constructor(time: Long, private val fragment: PlayGameFragment) :
    CountDownTimer(time, 1000) {

    override fun onFinish() {
        fragment.viewModel.setRemainingTimerTime(0)
    }

    override fun onTick(millisUntilFinished: Long) {
        // For 125000 ms this formats 2 minutes and 5 seconds; rem(60) on the minutes drops whole
        // hours.
        val timeRemaining = String.format(
            fragment.getString(R.string.game_timer_format),
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished).rem(60),
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).rem(60)
        )
        fragment.binding.score.tvTimeLeft.text = timeRemaining
        fragment.viewModel.setRemainingTimerTime(millisUntilFinished)
    }
}
