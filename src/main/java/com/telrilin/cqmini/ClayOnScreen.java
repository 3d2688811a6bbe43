/*
 * A custom view that draws the clay-target vector image around a fixed point (x, y) and takes
 * whatever size its parent offers.
 */
package com.telrilin.cqmini;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public class ClayOnScreen extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final VectorDrawableCompat mMyVectorDrawable;
    private final int r;
    private final float x;
    private final float y;
    private int mWidth;
    private int mHeight;
    int imageResource;

    public ClayOnScreen(Context context, float x, float y, int size) {
        super(context);
        mPaint.setColor(Colors.RED_STATIC);
        this.x = x;
        this.y = y;
        this.r = size;
        imageResource = R.drawable.ic_claytarget;
        mMyVectorDrawable = VectorDrawableCompat.create(getContext().getResources(), R.drawable.ic_claytarget, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the offered sizes whatever the measure mode, so the view fills its measure spec.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bounds are set before the canvas is translated, so the image spans from -(r+1) to r
        // on each axis around (x, y). For example, r = 20 gives a 41-pixel square running from -21
        // to 20.
        mMyVectorDrawable.setBounds(-(r + 1), -(r + 1), r, r);
        canvas.translate(x, y);
        mMyVectorDrawable.draw(canvas);
    }
}
