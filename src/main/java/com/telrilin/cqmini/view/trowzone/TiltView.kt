/*
 * Shows a two-thumb tilt range on a RangeSeekBar and reports the chosen pair to one callback. Here
 * the bar values are whole degrees, with no shift or scaling. setLimits sets the bar range and
 * edge labels, and setCurrentProgress moves the thumbs. Each change from the bar relabels the
 * thumbs and calls the callback with the larger whole degree first.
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
import com.telrilin.cqmini.databinding.ViewTiltBinding

import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

class TiltView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val binding: ViewTiltBinding =
        ViewTiltBinding.inflate(LayoutInflater.from(context), this, true)
    private var minTiltLimit: Int = 0
    private var maxTiltLimit: Int = 0
    private var listener: ((Int, Int) -> Unit)? = null
    /**
     * Edge labels default to 40 and 60 degrees; the bar's range is only set by setLimits.
     */
    init {
        setupClickListener()
        binding.tvBottomDegree.text = context.getString(R.string.setup_game_rotate_in_degree_format, 40)
        binding.tvTopDegree.text = context.getString(R.string.setup_game_rotate_in_degree_format, 60)
        this.minTiltLimit = 40
        this.maxTiltLimit = 60
    }

    fun setLimits(minProgressLimit: Int, maxProgressLimit: Int) {
        // Sorts the arguments so setRange always gets lower then upper; for example, (70, 30)
        // gives a range of 30 to 70.
        val finalMin = min(minProgressLimit.toFloat(), maxProgressLimit.toFloat())
        val finalMax = max(minProgressLimit.toFloat(), maxProgressLimit.toFloat())
        binding.rangeSeekBar.setRange(finalMin, finalMax)
        binding.tvBottomDegree.text = context.getString(R.string.setup_game_rotate_in_degree_format, minProgressLimit)
        binding.tvTopDegree.text = context.getString(R.string.setup_game_rotate_in_degree_format, maxProgressLimit)
        this.minTiltLimit = minProgressLimit
        this.maxTiltLimit = maxProgressLimit
    }

    /**
     * Thumbs are placed with the smaller value on the left whatever the argument order, while the
     * texts use the arguments as given. An exception from setProgress is dropped after the texts
     * are already set.
     */
    fun setCurrentProgress(minProgress: Int, maxProgress: Int) {
        binding.rangeSeekBar.rightSeekBar.indicatorText =
            context.getString(R.string.setup_max_tilt, maxProgress)
        binding.rangeSeekBar.leftSeekBar.indicatorText =
            context.getString(R.string.setup_min_tilt, minProgress)

        try {
            binding.rangeSeekBar.setProgress(
                min(minProgress, maxProgress).toFloat(),
                max(minProgress, maxProgress).toFloat()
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
                // Floor drops the fraction toward the lower whole degree, so a thumb at 47.8
                // reports 47.
                val floorRightVal =
                    floor(rightValue.toDouble())

                val floorLeftVal = floor(leftValue.toDouble())
                // isFromUser is ignored, so both programmatic and user changes update the texts
                // and call the callback.
                binding.rangeSeekBar.leftSeekBar.indicatorText =
                    context.getString(R.string.setup_min_tilt, floorLeftVal.toInt())
                binding.rangeSeekBar.rightSeekBar.indicatorText =
                    context.getString(R.string.setup_max_tilt, floorRightVal.toInt())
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
                // The callback always receives (larger, smaller); equal values pass through the
                // else branch.
                if (floorRightVal > floorLeftVal) {
                    listener?.let { it(floorRightVal.toInt(), floorLeftVal.toInt()) }
                } else {
                    listener?.let { it(floorLeftVal.toInt(), floorRightVal.toInt()) }
                }
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

        })
        // Left thumb is green and right is red, matching the indicator text colours set in
        // onRangeChanged.
        binding.rangeSeekBar.leftSeekBar.setThumbDrawableId(R.drawable.green_circle)
        binding.rangeSeekBar.rightSeekBar.setThumbDrawableId(R.drawable.red_circle)
    }

    /**
     * Only one callback is kept; a later call replaces it.
     */
    fun setupListener(listener: ((Int, Int) -> Unit)) {
        this.listener = listener
    }

}
