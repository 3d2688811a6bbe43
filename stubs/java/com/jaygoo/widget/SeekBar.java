// Stand-in for SeekBar of the RangeSeekBar library (com.jaygoo.widget), which no registry serves
// here: one of the two thumbs of a RangeSeekBar, its value, its look and the text shown beside it.
package com.jaygoo.widget;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

public class SeekBar {

    private final RangeSeekBar bar;
    float value;
    Drawable thumbDrawable;
    private String indicatorText;
    int indicatorTextColor = Color.DKGRAY;

    SeekBar(RangeSeekBar bar) {
        this.bar = bar;
    }

    public String getIndicatorText() {
        return indicatorText;
    }

    public void setIndicatorText(String indicatorText) {
        this.indicatorText = indicatorText;
        bar.invalidate();
    }

    public void setIndicatorTextColor(int indicatorTextColor) {
        this.indicatorTextColor = indicatorTextColor;
        bar.invalidate();
    }

    public void setThumbDrawableId(int drawableId) {
        thumbDrawable = bar.getContext().getDrawable(drawableId);
        bar.invalidate();
    }
}
