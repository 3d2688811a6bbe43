/*
 * Keeps a circular start/end selection on circleRangeSeekbar inside an optional arc of allowed
 * angles and reports the result to one callback. setLimits stores the arc and shows its markers; 0
 * and 360 mean no limit, and then no clamping is done. Changes arrive from the bar, once
 * setOnRangeChangeListener has wired it to validate, or from setStartIndex and setEndIndex. Each
 * path clamps with checkStartIndex and checkEndIndex and falls back to the whole arc when
 * generalValidationIndex rejects the pair. The arc may wrap past 0, with max below min.
 */
package com.telrilin.cqmini.view.trowzone

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.telrilin.cqmini.custom_game.ui.util.makeVisible
import com.telrilin.cqmini.databinding.ViewRotateDisplayBinding

private const val VALIDATION_DELAY = 125L

class RotateRangeProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val binding = ViewRotateDisplayBinding.inflate(LayoutInflater.from(context),this, true)
    /**
     * Together with maxRotateLimit, this is the allowed arc in degrees; every check below treats
     * the pair 0 and 360 as unrestricted.
     */
    private var minRotateLimit: Int = 0
    private var maxRotateLimit: Int = 360

    private var listener: ((Int, Int) -> Unit)? = null

    /**
     * Clamps only the start; the pair check uses the raw arguments. With limits, an invalid pair
     * resets both ends to the arc and reports that. Otherwise a clamped start is reported as
     * minRotateLimit, the only value checkStartIndex can substitute. Without limits nothing is
     * reported.
     */
    fun setStartIndex(startProgress:Int, endProgress: Int) {
        binding.circleRangeSeekbar.startIndex = checkStartIndex(startProgress)
        if (maxRotateLimit != 360 || (minRotateLimit != 0)) {
            if (generalValidationIndex(endProgress,startProgress)) { //makes reset of limits if need
                binding.circleRangeSeekbar.startIndex = minRotateLimit
                binding.circleRangeSeekbar.endIndex = maxRotateLimit
                listener?.let { it(minRotateLimit, maxRotateLimit) }
            } else if (checkStartIndex(startProgress) != startProgress) {
                listener?.let { it(minRotateLimit, endProgress) }
            }
        }
    }

    /**
     * Mirror of setStartIndex for the end: a clamped end can only become maxRotateLimit, so the
     * callback receives that value alongside the unchanged start.
     */
    fun setEndIndex(startProgress:Int, endProgress: Int) {
        binding.circleRangeSeekbar.endIndex = checkEndIndex(endProgress)
        if (maxRotateLimit != 360 || (minRotateLimit != 0)) {
            if (generalValidationIndex(endProgress, startProgress)) { //makes reset of limits if need
                binding.circleRangeSeekbar.startIndex = minRotateLimit
                binding.circleRangeSeekbar.endIndex = maxRotateLimit
                listener?.let { it(minRotateLimit, maxRotateLimit) }
            } else if (checkEndIndex(endProgress) != endProgress) {
                listener?.let { it(startProgress, maxRotateLimit) }
            }
        }
    }


    /**
     * Markers are shown and rotated to the limit angles only when the limits differ from 0 and
     * 360. The current selection is not touched here; it is checked on the next change.
     */
    fun setLimits(minProgressLimit: Int, maxProgressLimit: Int) {
        this.minRotateLimit = minProgressLimit
        this.maxRotateLimit = maxProgressLimit
        if (minProgressLimit != 0 || maxProgressLimit != 360) {
            binding.limitStart.makeVisible()
            binding.limitStart.rotation = minProgressLimit.toFloat()
            binding.limitEnd.makeVisible()
            binding.limitEnd.rotation = maxProgressLimit.toFloat()
        }
    }

    /**
     * Must be called for drags to be validated and reported; press and release events are ignored.
     */
    fun setOnRangeChangeListener() {
        binding.circleRangeSeekbar.setOnRangeChangeListener(object : CircleRangeSeekBar.OnRangeChangeListener {
            override fun onRangePress(startIndex: Int, endIndex: Int) {
            }
            override fun onRangeRelease(startIndex: Int, endIndex: Int) {
            }
            override fun onRangeChange(startIndex: Int, endIndex: Int) {
                validate(startIndex, endIndex)
            }
        })
    }

    /**
     * Clamps each end, writes both back to the bar, then resets to the whole arc if the clamped
     * pair is invalid. An exception keeps whatever values were reached, and the callback still
     * runs. Without limits the callback gets the bar's values unchanged.
     */
    fun validate(_startIndex: Int, _endIndex: Int) {
        var startIndex = _startIndex
        var endIndex = _endIndex
        try {
            if (maxRotateLimit != 360 || (minRotateLimit != 0)) {
                startIndex = checkStartIndex(startIndex)
                endIndex = checkEndIndex(endIndex)
                binding.circleRangeSeekbar.startIndex = startIndex
                binding.circleRangeSeekbar.endIndex = endIndex
                if (generalValidationIndex(endIndex,startIndex)) { //makes reset of limits if need
                    startIndex = minRotateLimit
                    endIndex = maxRotateLimit
                    binding.circleRangeSeekbar.startIndex = startIndex
                    binding.circleRangeSeekbar.endIndex = endIndex
                }
            }
        } catch (e: Exception) {}
        listener?.let { it(startIndex, endIndex) }
    }

    /**
     * Returns true when the pair must be reset, and equal ends always fail. Normal arc min 30, max
     * 90: start 60, end 40 fails because end < start. Wrapped arc min 350, max 10: start 355, end
     * 5 passes as it crosses 0. Start 5, end 355 fails because 355 > 350 and 5 < 10.
     */
    private fun generalValidationIndex(endIndex: Int, startIndex: Int) : Boolean {
        if (endIndex == startIndex) {
            return true
        } else if (maxRotateLimit > minRotateLimit) {
            //normal case max > min
            if (endIndex < startIndex) {
                //end < start then limited case
                return true
            }
        } else {
            if (endIndex < startIndex) {
                if (endIndex > maxRotateLimit || startIndex < minRotateLimit) {
                    return true
                }
            } else if (endIndex > minRotateLimit && startIndex < maxRotateLimit) {
                //wrong case when max < min (356 < 10 for example)
                return true
            }
        }
        return false
    }

    /**
     * Returns either the start or minRotateLimit, nothing else. With min 30, max 90: 50 stays,
     * while 10 and 100 both become 30. With min 350, max 10: 355 and 5 stay, and 180 becomes 350.
     */
    private fun checkStartIndex(startIndex:Int): Int {
        if (startIndex > minRotateLimit && startIndex < maxRotateLimit) {
            return startIndex
        } else if (maxRotateLimit > minRotateLimit) {
            return minRotateLimit
        } else {
            if (startIndex > minRotateLimit || startIndex < maxRotateLimit) {
                return startIndex
            }
        }
        return minRotateLimit
    }
    /**
     * Returns either the end or maxRotateLimit. With min 30, max 90: 60 stays, while 20 and 120
     * both become 90. With min 350, max 10: 5 and 355 stay, and 180 becomes 10.
     */
    private fun checkEndIndex(endIndex:Int): Int {
        if (endIndex < maxRotateLimit) {
            if (minRotateLimit <= maxRotateLimit) {
                if (endIndex > minRotateLimit) {
                    return endIndex
                }
                return maxRotateLimit
            } else if (endIndex < minRotateLimit) {
                return endIndex
            }
        } else if (maxRotateLimit >= minRotateLimit) {
            return maxRotateLimit
        } else if (endIndex <= minRotateLimit) {
            return maxRotateLimit
        }
        return endIndex
    }

    /**
     * Only one callback is kept; validate and both setters report (start, end) to it.
     */
    fun setupListener(listener: ((Int, Int) -> Unit)) {
        this.listener = listener
    }

}
