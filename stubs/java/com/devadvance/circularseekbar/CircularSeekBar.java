// Stand-in for CircularSeekBar of the CircularSeekBar library (com.devadvance.circularseekbar),
// which no registry serves here: progress from 0 to 255 shown by a thumb on an arc of a circle.
// The arc spans 120 degrees centred at the top, as the app's roll bar uses it: it maps a pointer
// angle within 60 degrees either side of the bar's pointing direction onto 1 to 255, centre 127.
// Rotating the view turns the arc's centre toward any direction.
package com.devadvance.circularseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CircularSeekBar extends View {

    /**
     * Fixed at 255 here, with a fixed 120-degree arc at the top. The library's maximum defaults to
     * 100 and can be changed with setMax, and its arc's ends come from its start and end angle
     * attributes.
     */
    private static final int MAX = 255;
    private static final float ARC_DEGREES = 120;
    private int progress;
    private int circleColor = Color.DKGRAY;
    /** Diameter of the circle in pixels; 0 fills the view. */
    private float circleSize;
    private boolean touchEnabled = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircularSeekBar(Context context) {
        this(context, null);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getProgress() {
        return progress;
    }

    /** Sets the progress, kept within 0 to 255. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    /** Sets the circle's diameter in pixels. */
    public void setCircleSizeVar(float circleSize) {
        this.circleSize = circleSize;
        invalidate();
    }

    /** Whether a finger on the circle sets the progress. */
    public void setIsTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.max(2, Math.min(getWidth(), getHeight()) / 20f);
        float size = Math.min(circleSize > 0 ? circleSize : Float.MAX_VALUE, Math.min(getWidth(), getHeight()));
        float radius = (size - 2 * stroke) / 2, cx = getWidth() / 2f, cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // canvas angles start at 3 o'clock: the arc starts 60 degrees left of 12 o'clock
        float start = -90 - ARC_DEGREES / 2, sweep = ARC_DEGREES * progress / MAX;
        paint.setStrokeWidth(stroke);
        paint.setColor(circleColor);
        paint.setAlpha(80);
        canvas.drawArc(oval, start, ARC_DEGREES, false, paint);
        paint.setAlpha(255);
        canvas.drawArc(oval, start, sweep, false, paint);
        double thumb = Math.toRadians(start + sweep);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx + radius * (float) Math.cos(thumb), cy + radius * (float) Math.sin(thumb), stroke * 1.5f, paint);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // the finger's angle from 12 o'clock, clockwise, in the view's own (rotated) frame
            double angle = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
            double fraction = (angle + ARC_DEGREES / 2) / ARC_DEGREES;
            setProgress((int) Math.round(Math.max(0, Math.min(1, fraction)) * MAX));
        }
        return true;
    }
}
