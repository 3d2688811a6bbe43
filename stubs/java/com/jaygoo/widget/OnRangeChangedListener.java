// Stand-in for OnRangeChangedListener of the RangeSeekBar library (com.jaygoo.widget), which no
// registry serves here: what a RangeSeekBar reports while its two thumbs move.
package com.jaygoo.widget;

public interface OnRangeChangedListener {

    /** Both thumbs' values after a change; isFromUser is false for setProgress and setRange. */
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    /** A finger took the left (or, isLeft false, the right) thumb. */
    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    /** The finger let the thumb go. */
    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
