/*
 * Plays one throw of a clay target. The constructor adds a new view at the centre of a container
 * and at once starts an animation that grows the view from a tenth of its size, slides it to the
 * given offset, spins it, and fades it in and out over 1100 ms. The container is picked by the
 * activity's ON_FRAGMENT_FLAG, and the passed field is used when no flag matches. When the
 * animation ends, the view is removed from whichever container holds it and the object drops its
 * references, so one instance serves a single throw.
 */
package com.telrilin.cqmini;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

public class ClayThrowAnimation {

    /**
     * Created by buildClay; every animator targets this view, so buildClay must run before
     * animateClay.
     */
    public View newClayView;
    private MainActivity mainActivity;
    private RelativeLayout field;
    /**
     * Stays null unless a fragment-specific container was used, and onAnimationEnd uses this to
     * know which parent to remove the view from.
     */
    private RelativeLayout rollBarContainer;
    /**
     * The movement, growth and rotation all use this duration, and the fade timings are derived
     * from it.
     */
    private final int fullAnimationTimeMS = 1100;
    private float claySize = 100;
    private AnimatorSet fullAnimation;

    public ClayThrowAnimation (MainActivity act, RelativeLayout tttFieldContainer, float destinationX, float destinationY, float cSize) {
        mainActivity = act;
        field = tttFieldContainer;
        claySize = cSize;
        buildClay();

        animateClay(destinationX, destinationY, 0);
    }

    private void buildClay() {
        newClayView = new View(mainActivity.getApplicationContext());
        int buildSize = (int) this.claySize;
        RelativeLayout.LayoutParams clayParams = new RelativeLayout.LayoutParams(buildSize, buildSize);
        // -1 is RelativeLayout.TRUE and centres the view in its parent, so the later translations
        // start from the middle.
        clayParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        newClayView.setLayoutParams(clayParams);
        newClayView.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.ic_claytarget));

        // fragment flags 4, 9 and 10 have their own field container
        if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 4) {
            rollBarContainer = mainActivity.findViewById(R.id.tttFieldContainer2);
            rollBarContainer.addView(newClayView);
        } else if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 9) {
            rollBarContainer = mainActivity.findViewById(R.id.tttgbFieldContainer2);
            rollBarContainer.addView(newClayView);
        } else if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 10) {
            rollBarContainer = mainActivity.findViewById(R.id.tttgrFieldContainer2);
            rollBarContainer.addView(newClayView);
        } else {
            field.addView(newClayView);
        }
    }

    private void animateClay(float destination_x, float destination_y, final int shotResult) {
        fullAnimation = new AnimatorSet();
        fullAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        fullAnimation.play(growObjectAnimation()).with(moveObjectAnimation(destination_x, destination_y)).with(rotateObjectAnimation(destination_x)).with(fadeInOutObjectAnimation());
        fullAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A non-null rollBarContainer means buildClay added the view there instead of to
                // field.
                if (rollBarContainer != null) {
                    rollBarContainer.removeView(newClayView);
                } else {
                    field.removeView(newClayView);
                }
                // Clears the references so the finished instance no longer holds the activity or
                // its views.
                cleanupClass();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        fullAnimation.start();
    }

    private void cleanupClass() {
        mainActivity = null;
        field = null;
        newClayView = null;
    }

    private void curveObjectAnimation(float destinationX, float destinationY) {

    }

    /**
     * Spins the clay 900 degrees (two and a half turns) clockwise, or counterclockwise when
     * destinationX is negative. Only an end value is given, so the rotation starts from the view's
     * current rotation.
     */
    private ObjectAnimator rotateObjectAnimation(float destinationX) {
        float rotateDir = 900.0f;
        if (destinationX < 0.0f) { // go CCW if it's flying to the left
            rotateDir *= -1.0f;
        }

        ObjectAnimator animateRotation = ObjectAnimator.ofFloat(newClayView, "rotation", rotateDir);
        animateRotation.setInterpolator(new AccelerateDecelerateInterpolator());
        animateRotation.setDuration(fullAnimationTimeMS);
        return animateRotation;
    }

    private AnimatorSet moveObjectAnimation(float destinationX, float destinationY) {
        // Translations are measured from the centred start position, so destinationX and
        // destinationY are pixel distances from the container's centre.
        ObjectAnimator animateHorizontal = ObjectAnimator.ofFloat(newClayView, "translationX", 0.0f, destinationX);
        animateHorizontal.setInterpolator(new AccelerateDecelerateInterpolator());
        animateHorizontal.setDuration(fullAnimationTimeMS);

        ObjectAnimator animateVertical = ObjectAnimator.ofFloat(newClayView, "translationY", 0.0f, destinationY);
        animateVertical.setInterpolator(new AccelerateDecelerateInterpolator());
        animateVertical.setDuration(fullAnimationTimeMS);

        AnimatorSet animateMovement = new AnimatorSet();
        animateMovement.play(animateHorizontal).with(animateVertical);
        return animateMovement;
    }

    private AnimatorSet growObjectAnimation() {
        // Scales from 0.1 to 1 on both axes, so with claySize 100 the clay starts 10 pixels wide.
        ObjectAnimator animateHorizontal = ObjectAnimator.ofFloat(newClayView, "scaleX", 0.1f, 1.0f);
        animateHorizontal.setInterpolator(new DecelerateInterpolator());
        animateHorizontal.setDuration(fullAnimationTimeMS);

        ObjectAnimator animateVertical = ObjectAnimator.ofFloat(newClayView, "scaleY", 0.1f, 1.0f);
        animateVertical.setInterpolator(new DecelerateInterpolator());
        animateVertical.setDuration(fullAnimationTimeMS);

        AnimatorSet animateScaleUp = new AnimatorSet();
        animateScaleUp.play(animateHorizontal).with(animateVertical);
        return animateScaleUp;
    }

    private AnimatorSet fadeInOutObjectAnimation() {
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(newClayView, "alpha", 0.0f, 1.0f);
        fadeIn.setInterpolator(new AccelerateInterpolator());
        fadeIn.setDuration(220);

        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(newClayView, "alpha", 1.0f, 0.0f);
        fadeOut.setInterpolator(new DecelerateInterpolator());
        // Because fadeOut runs after fadeIn, it starts 1100 / 5 * 2 = 440 ms after fadeIn ends and
        // lasts 1100 / 10 * 3 = 330 ms (integer division). The fading therefore takes 220 + 440 +
        // 330 = 990 ms and finishes before the 1100 ms motion.
        fadeOut.setStartDelay(fullAnimationTimeMS / 5 * 2);
        fadeOut.setDuration(fullAnimationTimeMS / 10 * 3);

        AnimatorSet animateFading = new AnimatorSet();
        animateFading.play(fadeOut).after(fadeIn);
        return animateFading;
    }
}
