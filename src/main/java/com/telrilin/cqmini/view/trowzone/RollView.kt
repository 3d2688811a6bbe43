/*
 * Shows a two-thumb horizontal roll range in degrees on a RangeSeekBar and reports the chosen pair
 * to a single callback. Degrees go in through setLimits and setCurrentProgress, where they are
 * shifted and scaled into bar values. They come back out of onRangeChanged by the inverse step, so
 * both directions must use the same ROLL_RANGE and 1000 factor. The callback stored by
 * setupListener is read on each change, so changes made before it is set are not reported.
 */
package com.telrilin.cqmini.view.trowzone

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.telrilin.cqmini.R
import com.telrilin.cqmini.databinding.ViewRollBinding

import kotlin.math.floor

/**
 * Half-width of the default roll span: the edge labels start at -30 and 30 degrees, and adding it
 * turns -30 into the bar value 0.
 */
private const val ROLL_RANGE = 30
class RollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val binding: ViewRollBinding =
        ViewRollBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Receives (larger, smaller) degrees; while it is null, changes update the thumb texts but
     * report nothing.
     */
    private var listener: ((Int, Int) -> Unit)? = null
    /**
     * Only the edge labels get defaults here; the bar's range is not set in this block, only by
     * setLimits.
     */
    init {
        setupClickListener()
        binding.tvBottomDegree.text = context.getString(R.string.setup_game_rotate_in_degree_format, -ROLL_RANGE)
        binding.tvTopDegree.text = context.getString(R.string.setup_game_rotate_in_degree_format, ROLL_RANGE)
    }

    // Seek bar values are degrees shifted by ROLL_RANGE and divided by 1000
    fun setLimits(minProgressLimit: Int, maxProgressLimit: Int) {
        // Example: limits -30 and 30 become a bar range of 0.0 to 0.06, and 0 degrees sits at
        // 0.03.
        binding.rangeSeekBar.setRange((minProgressLimit.toFloat() + ROLL_RANGE) / 1000f, (maxProgressLimit.toFloat() + ROLL_RANGE) / 1000f)
        binding.tvBottomDegree.text = context.getString(R.string.setup_game_rotate_in_degree_format, minProgressLimit)
        binding.tvTopDegree.text = context.getString(R.string.setup_game_rotate_in_degree_format, maxProgressLimit)
    }

    /**
     * Writes the indicator texts first, then moves the thumbs with the same mapping as setLimits.
     * Any exception from setProgress is dropped, so the texts keep their new values even if the
     * thumbs do not move. The two values are passed in the order given, without sorting.
     */
    fun setCurrentProgress(minProgress: Int, maxProgress: Int) {
        binding.rangeSeekBar.rightSeekBar.indicatorText =
            context.getString(R.string.setup_game_rotate_in_degree_format, maxProgress)
        binding.rangeSeekBar.leftSeekBar.indicatorText =
            context.getString(R.string.setup_game_rotate_in_degree_format, minProgress)
        try {
            binding.rangeSeekBar.setProgress(
                ((minProgress.toFloat() + ROLL_RANGE) / 1000f),
                (maxProgress.toFloat() + ROLL_RANGE) / 1000f
            )

        } catch (e: Exception) {
        }
    }

    private fun setupClickListener() {
        binding.rangeSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // Inverse of the mapping: a bar value of 0.06 gives floor(60) − 30 = 30 degrees;
                // floor drops any fraction toward the lower whole degree.
                val floorRightVal =
                    floor(rightValue.times(1000)).toInt() - ROLL_RANGE
                val floorLeftVal =
                    floor(leftValue.times(1000)).toInt() - ROLL_RANGE

                // isFromUser is not checked, so the texts, colours and callback update for every
                // change this listener receives.
                binding.rangeSeekBar.leftSeekBar.indicatorText =
                    context.getString(R.string.setup_game_rotate_in_degree_format, floorLeftVal)
                binding.rangeSeekBar.rightSeekBar.indicatorText =
                    context.getString(R.string.setup_game_rotate_in_degree_format, floorRightVal)
                // Right thumb text is red and left green, matching the thumb drawables set after
                // the listener.
                binding.rangeSeekBar.rightSeekBar.setIndicatorTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.red
                    )
                )
                binding.rangeSeekBar.leftSeekBar.setIndicatorTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.progress_green
                    )
                )
                // Orders the pair so the callback always gets the larger degree first, whichever
                // thumb holds it; equal values go through the else branch unchanged.
                if (floorRightVal > floorLeftVal) {
                    listener?.let { it(floorRightVal, floorLeftVal) }
                } else {
                    listener?.let { it(floorLeftVal, floorRightVal) }
                }
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

        })
        binding.rangeSeekBar.leftSeekBar.setThumbDrawableId(R.drawable.green_circle)
        binding.rangeSeekBar.rightSeekBar.setThumbDrawableId(R.drawable.red_circle)
    }

    /**
     * Only one callback is kept; a later call replaces the earlier one.
     */
    fun setupListener(listener: ((Int, Int) -> Unit)) {
        this.listener = listener
    }

}
