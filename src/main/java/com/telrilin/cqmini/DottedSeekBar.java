/*
 * Draws orange dots over the normal seek bar. setDots stores the clay times and asks for a redraw,
 * and onDraw maps each time to an x position on the track. showClayThumb reveals the thumb that
 * the constructor made fully transparent.
 */
package com.telrilin.cqmini;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.SeekBar;

/**
 * Seek bar of a recorded game's timeline with a dot at each clay's time. The thumb stays hidden
 * until showClayThumb is called.
 */
public class DottedSeekBar extends SeekBar {

    /** Times (seek bar positions) of the clays, in order. */
    public int[] mDotsPositions = new int[0];
    /**
     * Set to the dot count by setDots.
     */
    public int numberOfPresentations;

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DottedSeekBar(Context context, int max) {
        super(context);
        setMax(max);
        dotPaint.setColor(Color.rgb(255, 140, 0));
        if (getThumb() != null) {
            // mutate gives this bar its own copy of the thumb's drawable state, so the zero alpha
            // does not hide thumbs elsewhere that share the same drawable.
            getThumb().mutate().setAlpha(0);
        }
    }

    public void setDots(int[] dots) {
        mDotsPositions = dots;
        numberOfPresentations = dots.length;
        invalidate();
    }

    public void showClayThumb() {
        if (getThumb() != null) {
            getThumb().setAlpha(255);
        }
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int trackWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Skips the dots when max is 0, which would divide by zero, or before layout has given the
        // track a width.
        if (getMax() <= 0 || trackWidth <= 0) {
            return;
        }
        // An eighth of the view height, so each dot's diameter is a quarter of it.
        float radius = getHeight() / 8f;
        for (int position : mDotsPositions) {
            // With left padding 10, a track width of 200, max 100 and position 25, x = 10 + 200 *
            // 25 / 100 = 60.
            float x = getPaddingLeft() + trackWidth * (float) position / getMax();
            canvas.drawCircle(x, getHeight() / 2f, radius, dotPaint);
        }
    }
}
