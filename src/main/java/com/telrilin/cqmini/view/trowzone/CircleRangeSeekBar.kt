/*
 * Draws a ring, the highlighted arc and two handles around the view's centre, and turns touches
 * into degrees to move whichever handle is nearer. The radii are computed getters, so sizes follow
 * the view on every draw. A gesture is kept from press to release, and the listener sees the
 * press, each move and then the release.
 */
package com.telrilin.cqmini.view.trowzone

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Circular range picker for the rotate angle: two handles in degrees, 0 at the top and growing
 * clockwise, with the arc from startIndex clockwise to endIndex highlighted. Dragging a handle
 * reports the new range; setting startIndex or endIndex from code reports nothing.
 */
class CircleRangeSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    interface OnRangeChangeListener {
        fun onRangePress(startIndex: Int, endIndex: Int)
        fun onRangeRelease(startIndex: Int, endIndex: Int)
        fun onRangeChange(startIndex: Int, endIndex: Int)
    }

    var startIndex: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    /**
     * 360 rather than 0 makes the default range a full circle; touches only give 0 to 359, so once
     * the end handle is dragged it can't return to 360.
     */
    var endIndex: Int = 360
        set(value) {
            field = value
            invalidate()
        }

    private var listener: OnRangeChangeListener? = null
    private var draggingStart = false
    private val density = resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6 * density
        color = Color.LTGRAY
    }
    private val rangePaint = Paint(trackPaint).apply { color = Color.rgb(33, 150, 243) }
    private val startPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(76, 175, 80) }
    private val endPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(244, 67, 54) }
    private val oval = RectF()

    fun setOnRangeChangeListener(listener: OnRangeChangeListener) {
        this.listener = listener
    }

    /**
     * The ring is inset by one handle radius so the handles aren't clipped: a 200 by 100 px view
     * at density 2 gives a handle radius of 20 and a ring radius of 50 - 20 = 30.
     */
    private val handleRadius get() = 10 * density
    private val radius get() = min(width, height) / 2f - handleRadius

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius)
        canvas.drawOval(oval, trackPaint)
        // Brings the clockwise span into 0 to 359: start 300 and end 60 give (-240 + 360) % 360 =
        // 120. Equal ends draw no arc, while 0 and 360 draw the whole ring.
        val sweep = ((endIndex - startIndex) % 360 + 360) % 360
        // Canvas angles start at 3 o'clock, the seek bar's at 12 o'clock.
        canvas.drawArc(oval, startIndex - 90f, if (sweep == 0 && endIndex != startIndex) 360f else sweep.toFloat(), false, rangePaint)
        drawHandle(canvas, startIndex, startPaint)
        drawHandle(canvas, endIndex, endPaint)
    }

    private fun drawHandle(canvas: Canvas, degree: Int, paint: Paint) {
        // The same quarter-turn shift as the arc; because y grows downward, 90 lands right of
        // centre and 180 below it.
        val angle = Math.toRadians(degree - 90.0)
        canvas.drawCircle(
            (width / 2f + radius * cos(angle)).toFloat(),
            (height / 2f + radius * sin(angle)).toFloat(),
            handleRadius,
            paint
        )
    }

    private fun degreeAt(x: Float, y: Float): Int {
        // atan2 gets x first and an upward y, which puts 0 at 12 o'clock and makes angles grow
        // clockwise: a touch right of centre gives 90, one left of it -90, normalised to 270.
        val degree = Math.toDegrees(atan2((x - width / 2f).toDouble(), (height / 2f - y).toDouble()))
        return ((degree.toInt() % 360) + 360) % 360
    }

    /**
     * Shortest way round the circle: 350 and 10 are 20 apart, not 340.
     */
    private fun distance(a: Int, b: Int): Int = abs(a - b).let { min(it, 360 - it) }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val degree = degreeAt(event.x, event.y)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A tie picks the start handle; endIndex % 360 lets the default 360 compare as 0.
                draggingStart = distance(degree, startIndex) <= distance(degree, endIndex % 360)
                // Keeps a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onRangePress(startIndex, endIndex)
            }
            MotionEvent.ACTION_MOVE -> {
                if (draggingStart) startIndex = degree else endIndex = degree
                listener?.onRangeChange(startIndex, endIndex)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                listener?.onRangeRelease(startIndex, endIndex)
            }
        }
        return true
    }
}
