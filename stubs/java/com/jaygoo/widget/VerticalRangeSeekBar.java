// Stand-in for VerticalRangeSeekBar of the RangeSeekBar library (com.jaygoo.widget), which no
// registry serves here: a RangeSeekBar standing upright, its smallest value at the bottom.
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;

public class VerticalRangeSeekBar extends RangeSeekBar {

    public VerticalRangeSeekBar(Context context) {
        this(context, null);
    }

    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        vertical = true;
    }
}
