/*
 * The constructor turns this view itself into a parent-filling image that keeps its aspect ratio.
 * getGlideImage instead returns a new, separate ImageView and changes nothing on this view but
 * tttFieldSize. tttFieldSize holds only the most recent call's result, because every call
 * overwrites it.
 */
package com.telrilin.cqmini;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

/**
 * Shows a drawable (a product photo, a logo, the throw field). As a view it shows the drawable
 * scaled to fit its container; getGlideImage builds a separate ImageView of a given size and
 * records in tttFieldSize how wide the drawable is drawn in it.
 */
public class DrawImages extends ImageView {

    /** Width in pixels that the last getGlideImage image takes inside its box, aspect ratio kept. */
    public int tttFieldSize;

    public DrawImages(Context context, int drawableId) {
        super(context);
        setImageResource(drawableId);
        // FIT_CENTER together with adjustViewBounds keeps the aspect ratio and lets the view
        // shrink to the image's proportions instead of leaving empty bands.
        setScaleType(ScaleType.FIT_CENTER);
        setAdjustViewBounds(true);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * An ImageView of the drawable, width by height pixels, drawn centred and scaled to fit.
     */
    public ImageView getGlideImage(int drawableId, int width, int height) {
        ImageView image = new ImageView(getContext());
        Drawable drawable = ContextCompat.getDrawable(getContext(), drawableId);
        image.setImageDrawable(drawable);
        image.setScaleType(ScaleType.FIT_CENTER);
        image.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        // The box width is the fallback when the drawable is missing or reports no intrinsic size,
        // as a plain colour drawable does.
        tttFieldSize = width;
        // For example, a 400 by 200 box and a 1000 by 1000 drawable give min(400, 200 * 1000 /
        // 1000) = 200 pixels; the integer division rounds down.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // The drawable fills the height when it is relatively taller than the box.
            tttFieldSize = Math.min(width,
                    height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight());
        }
        return image;
    }
}
