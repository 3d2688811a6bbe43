/*
 * Counts down in one-second ticks, showing minutes and seconds left and reporting the remaining
 * time to the view model.
 */
package com.telrilin.cqmini.custom_game.ui.game.flurry

import android.os.CountDownTimer
import com.telrilin.cqmini.R
import java.util.concurrent.TimeUnit

class FurryGameFragmentStartFlurryTimeClosure(time: Long, private val fragment: FurryGameFragment) :
    CountDownTimer(time, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        val format = fragment.getString(R.string.game_timer_format)
        // Minutes and seconds each wrap at 60, so 125000 ms formats as 2 and 5.
        val text = String.format(
            format,
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
        )
        fragment.binding.score.tvTimeLeft.text = text
        fragment.viewModel.setRemainingTimerTime(millisUntilFinished)
    }

    override fun onFinish() {
        // Ticks need not land on zero, so finish reports it.
        fragment.viewModel.setRemainingTimerTime(0)
    }
}
