/*
 * Stores the activity, the field container and the clay size for a pop-up clay. The constructor
 * starts no view or animation.
 */
package com.telrilin.cqmini;

import android.animation.AnimatorSet;
import android.view.View;
import android.widget.RelativeLayout;

public class ClayPopupAnimation {

    public View newClayView;
    private final MainActivity mainActivity;
    private final RelativeLayout field;
    private RelativeLayout rollBarContainer;
    private final int fullAnimationTimeMS = 1100;
    private float claySize = 100;
    private AnimatorSet fullAnimation;

    public ClayPopupAnimation (MainActivity act, RelativeLayout tttFieldContainer, float atX, float atY, float cSize) {
        mainActivity = act;
        field = tttFieldContainer;
        claySize = cSize;
    }
}
