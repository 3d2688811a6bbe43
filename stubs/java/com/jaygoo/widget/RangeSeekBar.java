// Stand-in for RangeSeekBar of the RangeSeekBar library (com.jaygoo.widget), which no registry
// serves here: a bar over a range of values with two thumbs (left and right) that a finger drags,
// each with a text beside it; the listener hears every change.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {

    /** Set by VerticalRangeSeekBar: the bar runs from the bottom (smallest value) to the top. */
    boolean vertical;
    private final SeekBar leftSeekBar = new SeekBar(this);
    private final SeekBar rightSeekBar = new SeekBar(this);
    private float min = 0, max = 100;
    private OnRangeChangedListener listener;
    private SeekBar tracked;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbSize;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbSize = 24 * getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        rightSeekBar.value = max;
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** Sets the smallest and largest value; thumbs outside the new range move to its ends. */
    public void setRange(float min, float max) {
        // This stub does not check that max exceeds min. The library's setRange throws when it
        // does not.
        this.min = min;
        this.max = max;
        leftSeekBar.value = Math.max(min, Math.min(max, leftSeekBar.value));
        rightSeekBar.value = Math.max(min, Math.min(max, rightSeekBar.value));
        changed(false);
    }

    /** Moves the thumbs to the given values, which must lie within the range. */
    public void setProgress(float leftValue, float rightValue) {
        if (Math.min(leftValue, rightValue) < min || Math.max(leftValue, rightValue) > max) {
            throw new IllegalArgumentException("progress " + leftValue + ", " + rightValue
                    + " is outside the range " + min + " to " + max);
        }
        leftSeekBar.value = leftValue;
        rightSeekBar.value = rightValue;
        changed(false);
    }

    private void changed(boolean isFromUser) {
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftSeekBar.value, rightSeekBar.value, isFromUser);
        }
    }

    /** Length of the track between the thumbs' two end positions, in pixels. */
    private float trackLength() {
        return (vertical ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight()) - thumbSize;
    }

    /** Where a value's thumb stands along the bar (x, or y when vertical). */
    private float position(float value) {
        float fraction = max > min ? (value - min) / (max - min) : 0;
        return vertical ? getHeight() - getPaddingBottom() - thumbSize / 2 - fraction * trackLength()
                : getPaddingLeft() + thumbSize / 2 + fraction * trackLength();
    }

    /** The value at a point along the bar, kept within the range. */
    private float valueAt(float position) {
        float fraction = (vertical ? getHeight() - getPaddingBottom() - thumbSize / 2 - position
                : position - getPaddingLeft() - thumbSize / 2) / trackLength();
        return min + Math.max(0, Math.min(1, fraction)) * (max - min);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // across the bar: the thumb and, above it or (vertical) beside it, the indicator text
        int along = (int) (thumbSize * 8);
        int across = (int) (thumbSize + paint.getTextSize() * (vertical ? 7 : 2));
        setMeasuredDimension(resolveSize(vertical ? across : along, widthMeasureSpec),
                resolveSize(vertical ? along : across, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // the thumbs' centre line: at the bottom, or (vertical) at the left side
        float across = vertical ? getPaddingLeft() + thumbSize / 2 : getHeight() - getPaddingBottom() - thumbSize / 2;
        float start = position(min), end = position(max);
        float left = position(leftSeekBar.value), right = position(rightSeekBar.value);
        paint.setStrokeWidth(thumbSize / 6);
        paint.setColor(Color.LTGRAY);
        drawLine(canvas, start, end, across);
        paint.setColor(0xFF3F7FBF);
        drawLine(canvas, left, right, across);
        drawThumb(canvas, leftSeekBar, left, across);
        drawThumb(canvas, rightSeekBar, right, across);
    }

    private void drawLine(Canvas canvas, float from, float to, float across) {
        if (vertical) {
            canvas.drawLine(across, from, across, to, paint);
        } else {
            canvas.drawLine(from, across, to, across, paint);
        }
    }

    private void drawThumb(Canvas canvas, SeekBar seekBar, float along, float across) {
        float x = vertical ? across : along, y = vertical ? along : across, r = thumbSize / 2;
        if (seekBar.thumbDrawable != null) {
            seekBar.thumbDrawable.setBounds((int) (x - r), (int) (y - r), (int) (x + r), (int) (y + r));
            seekBar.thumbDrawable.draw(canvas);
        } else {
            paint.setColor(Color.GRAY);
            canvas.drawCircle(x, y, r, paint);
        }
        if (seekBar.getIndicatorText() != null) {
            paint.setColor(seekBar.indicatorTextColor);
            paint.setTextAlign(vertical ? Paint.Align.LEFT : Paint.Align.CENTER);
            float textSize = paint.getTextSize();
            canvas.drawText(seekBar.getIndicatorText(), vertical ? x + r + textSize / 2 : x,
                    vertical ? y + textSize / 3 : y - r - textSize / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float along = vertical ? event.getY() : event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // the finger takes the nearer thumb, which then follows it
                tracked = Math.abs(along - position(leftSeekBar.value))
                        <= Math.abs(along - position(rightSeekBar.value)) ? leftSeekBar : rightSeekBar;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this, tracked == leftSeekBar);
                }
                // fall through: the thumb jumps to the finger
            case MotionEvent.ACTION_MOVE:
                if (tracked != null) {
                    // The dragged thumb may pass the other thumb here, so the left value can end
                    // up above the right one. The library keeps the thumbs from passing each
                    // other.
                    tracked.value = valueAt(along);
                    changed(true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tracked != null && listener != null) {
                    listener.onStopTrackingTouch(this, tracked == leftSeekBar);
                }
                tracked = null;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
