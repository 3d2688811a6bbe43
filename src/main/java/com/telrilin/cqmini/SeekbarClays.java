/*
 * Builds a 0 to 60 second timeline inside WHOLE_CONTAINER for the caller to attach. It holds a
 * DottedSeekBar, whose dots mark clay time points, and 0s, 30s and 60s labels. Thumb moves are
 * clamped to 0..60 and written into the recorder fragment's GAME_TEMP as current time, thumb
 * position and clay number, and then the recorder's time, clay number and angle texts are
 * refreshed. The recorder's FRAG_STATE decides how a drag is handled: free movement, snapping to
 * the nearest clay for demo games, or snapping back to LAST_POSITION. LAST_POSITION is shared by
 * the move methods and the listener as the position to return to.
 */
package com.telrilin.cqmini;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class SeekbarClays {
    public DottedSeekBar seekBar;
    public LinearLayout WHOLE_CONTAINER, CENTER_CONTAINER;
    /**
     * LAST_POSITION holds the last accepted thumb position; TIME_END is passed as the bar's
     * maximum and drives the label text.
     */
    public int LAST_POSITION = 0, TIME_END = 60;
    private final MainActivity mainActivity;

    public SeekbarClays(MainActivity act) {
        mainActivity = act;

        switch (mainActivity.mGlobals.ON_FRAGMENT_FLAG) {

        }

        // Called once here, so seekBar and both containers exist as soon as the constructor
        // returns.
        buildSeekBar(TIME_END);
    }

    public void redrawPoints(int[] clay_time_points) {
        // Only hands the positions to the bar for drawing; GAME_TEMP.clay_time_points, which
        // identifies clays on a drag, is not touched.
        seekBar.setDots(clay_time_points);
    }

    public void moveThumb(int newPosition) {
        // Clamps to 0..60 and moves the bar only. The change comes from code, so the listener sees
        // fromUser false, and GAME_TEMP and the recorder texts stay as they were.
        if (newPosition > 60) {
            newPosition = 60;
        }
        if (newPosition < 0) {
            newPosition = 0;
        }
        seekBar.setProgress(newPosition);
    }

    /**
     * Moves to a known clay: the caller supplies the clay number, which is stored as given, and
     * anglesToo decides whether the angle text is refreshed as well.
     */
    public void fullMoveThumb(int progress, int clayNumber, boolean anglesToo) {
        if (progress > 60) {
            progress = 60;
        }
        if (progress < 0) {
            progress = 0;
        }
        LAST_POSITION = progress;

        // GAME_TEMP is updated before the recorder text methods run, so they can read the new time
        // and clay.
        mainActivity.FRAGMENT_GAME_RECORDER.GAME_TEMP.game_current_clay_number = clayNumber;
        mainActivity.FRAGMENT_GAME_RECORDER.GAME_TEMP.game_current_time = progress;
        mainActivity.FRAGMENT_GAME_RECORDER.GAME_TEMP.game_current_thumb_position = progress;

        seekBar.showClayThumb();
        seekBar.setProgress(progress);
        mainActivity.FRAGMENT_GAME_RECORDER.updateTimeText(progress);
        mainActivity.FRAGMENT_GAME_RECORDER.updateClayNumberText(clayNumber);
        if (anglesToo) {
            mainActivity.FRAGMENT_GAME_RECORDER.updateClayAnglesText(clayNumber);
        }
    }

    /**
     * Handles free movement from a drag. It clamps and stores the time like fullMoveThumb, but the
     * clay number is worked out from the position, and the angles are always refreshed.
     */
    public void userMoveThumb(int progress) {
        if (progress > 60) {
            progress = 60;
        }
        if (progress < 0) {
            progress = 0;
        }
        LAST_POSITION = progress;

        mainActivity.FRAGMENT_GAME_RECORDER.GAME_TEMP.game_current_time = progress;
        mainActivity.FRAGMENT_GAME_RECORDER.GAME_TEMP.game_current_thumb_position = progress;

        seekBar.showClayThumb();
        seekBar.setProgress(progress);
        mainActivity.FRAGMENT_GAME_RECORDER.updateTimeText(progress);
        userMoveClayUpdate(progress);
    }

    private void userMoveClayUpdate(int progress) {
        // Clay 0 means the position is not on a clay; with no presentations, or no exact match,
        // the number stays 0.
        int clayNumber = 0;
        if (seekBar.numberOfPresentations > 0) {
            if (isAtExistingClay(progress)) {
                // Only an exact match counts. The clay number is the result of intArrPositionOf
                // plus one, and the recorder is then asked to target that clay.
                clayNumber = mainActivity.mGlobals.intArrPositionOf(mainActivity.FRAGMENT_GAME_RECORDER.GAME_TEMP.clay_time_points, progress) + 1;
                mainActivity.FRAGMENT_GAME_RECORDER.targetTheProperMinis(clayNumber);
            }
        }
        mainActivity.FRAGMENT_GAME_RECORDER.GAME_TEMP.game_current_clay_number = clayNumber;

        mainActivity.FRAGMENT_GAME_RECORDER.updateClayNumberText(clayNumber);
        mainActivity.FRAGMENT_GAME_RECORDER.updateClayAnglesText(clayNumber);

    }

    private boolean isAtExistingClay(int progress) {
        return mainActivity.mGlobals.intArrContains(mainActivity.FRAGMENT_GAME_RECORDER.GAME_TEMP.clay_time_points, progress);
    }

    private int isClayNear(int progress) {
        if (mainActivity.mGlobals.intArrContains(mainActivity.FRAGMENT_GAME_RECORDER.GAME_TEMP.clay_time_points, progress)) {
            return progress;
        } else if (mainActivity.mGlobals.intArrContains(mainActivity.FRAGMENT_GAME_RECORDER.GAME_TEMP.clay_time_points, progress - 1)) {
            return progress - 1;
        } else if (mainActivity.mGlobals.intArrContains(mainActivity.FRAGMENT_GAME_RECORDER.GAME_TEMP.clay_time_points, progress + 1)) {
            return progress + 1;
        } else {
            return -5;
        }
    }

    public void buildSeekBar(int maxVal) {
        buildBackground();
        buildActualSeekBar(maxVal);
        buildSeekBarLabels();
    }

    private void buildActualSeekBar(int maxVal) {
        // Created after buildBackground because it is added to CENTER_CONTAINER, which would
        // otherwise still be null.
        seekBar = new DottedSeekBar(mainActivity, maxVal);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Programmatic setProgress calls arrive here with fromUser false, so states 1 and
                // 3 ignore them and do not recurse.
                switch (mainActivity.FRAGMENT_GAME_RECORDER.FRAG_STATE) {
                    case 1:
                        if (fromUser) {
                            userMoveThumb(progress);
                        }
                        break;
                    case 3:
                        if (fromUser) {
                            // Demo games snap to the nearest clay instead of letting the thumb
                            // stop anywhere.
                            if (mainActivity.mGames.gamesNamesListDemos.contains(mainActivity.FRAGMENT_GAME_RECORDER.GAME_TEMP.game_name)) {
                                findAndHighlightClosestClay(progress);
                            } else {
                                userMoveThumb(progress);
                            }
                        }
                        break;
                    // States 2 and 4 hold the thumb at LAST_POSITION for every change, whether
                    // from the user or not.
                    case 2:
                    case 4:
                        //Ignore user actions.
                        seekBar.setProgress(LAST_POSITION);
                        break;

                }
            }
        });
        CENTER_CONTAINER.addView(seekBar);
    }

    public void findAndHighlightClosestClay(int progress) {
        // At time 0 with no dot there, the thumb goes to 0 as clay 0 with angles refreshed;
        // otherwise the dot search decides.
        if (progress == 0) {
            if (!mainActivity.mGlobals.intArrContains(seekBar.mDotsPositions, 0)) {
                fullMoveThumb(0, 0, true);
            } else {
                findClayInRange(progress);
            }
        } else {
            findClayInRange(progress);
        }
    }

    private void findClayInRange(int progress) {
        int[] mDots;
        // closestDistance starts at 20, which caps the snap window at 10 seconds on each side.
        int touchDistance, clayNumberTracker = 1, closestDistance = 20, tempDistance;
        // Finds the smallest gap between neighbouring dots among the first numberOfPresentations;
        // the last index has no right neighbour and is skipped.
        for (int tp = 0; tp < seekBar.numberOfPresentations; tp++) {
            if (tp != seekBar.numberOfPresentations - 1) {
                tempDistance = seekBar.mDotsPositions[tp + 1] - seekBar.mDotsPositions[tp];
                if (tempDistance < closestDistance) {
                    closestDistance = tempDistance;
                }
            }
        }
        // Halves the smallest gap, rounding down, so apart from exact midpoints a touch is within
        // range of at most one dot. Example: dots 10, 16 and 40 give gaps 6 and 24, so the window
        // is 3.
        closestDistance = closestDistance/2;

        mDots = seekBar.mDotsPositions;
        // Walks every dot in order, counting clays from 1. In the example above, a touch at 14
        // misses 10, hits 16 as clay 2 and misses 40. Each miss puts the thumb back at
        // LAST_POSITION, which is 16 after the hit.
        for (int throwPosition : mDots) {
            touchDistance = throwPosition - progress;
            if (touchDistance <= closestDistance && touchDistance >= -closestDistance) {
                fullMoveThumb(throwPosition, clayNumberTracker, true);
            } else {
                seekBar.setProgress(LAST_POSITION);
            }
            clayNumberTracker++;
        }
    }

    private void buildSeekBarLabels() {
        LinearLayout LIN_SEEKBAR_LABELS = new LinearLayout(mainActivity);
        LIN_SEEKBAR_LABELS.setOrientation(LinearLayout.HORIZONTAL);
        // Takes 50 of CENTER_CONTAINER's weight sum of 100.
        LIN_SEEKBAR_LABELS.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 50f));
        LIN_SEEKBAR_LABELS.setWeightSum(100f);

        TextView STARTTIME = buildTextView("0s", View.TEXT_ALIGNMENT_TEXT_START, 30);
        // TIME_END / 2 is integer division before Math.round, so 60 gives the label 30s; the three
        // labels split the width by weights 30, 40 and 30.
        TextView HALFWAYTIME = buildTextView(Math.round(TIME_END / 2) + "s", View.TEXT_ALIGNMENT_CENTER, 40);
        TextView ENDTIME = buildTextView(TIME_END + "s", View.TEXT_ALIGNMENT_TEXT_END, 30);

        LIN_SEEKBAR_LABELS.addView(STARTTIME);
        LIN_SEEKBAR_LABELS.addView(HALFWAYTIME);
        LIN_SEEKBAR_LABELS.addView(ENDTIME);

        CENTER_CONTAINER.addView(LIN_SEEKBAR_LABELS);
    }

    private TextView buildTextView(String text, int DIRECTION, int weight) {
        TextView tvTextView = new TextView(mainActivity);
        tvTextView.setText(text);
        tvTextView.setTextColor(Colors.LIGHT_GREY_STATIC);
        // Only the three alignments used here are mapped; any other value keeps the TextView's
        // default alignment.
        switch (DIRECTION) {
            case View.TEXT_ALIGNMENT_TEXT_END:
                tvTextView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
                break;
            case View.TEXT_ALIGNMENT_TEXT_START:
                tvTextView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                break;
            case View.TEXT_ALIGNMENT_CENTER:
                tvTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                break;
        }
        // Zero width with a weight makes the labels share the row's width by weight.
        tvTextView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight));
        mainActivity.mGlobals.setTextSize(tvTextView, R.dimen.text_size_xs);
        return tvTextView;
    }

    private void buildBackground() {
        //Container for the seekbar.
        WHOLE_CONTAINER = new LinearLayout(mainActivity);
        WHOLE_CONTAINER.setOrientation(LinearLayout.VERTICAL);
        WHOLE_CONTAINER.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The single child has weight 0.5 of a sum of 1, so the bar area fills half the height,
        // and CENTER_VERTICAL centres it.
        WHOLE_CONTAINER.setWeightSum(1f);
        WHOLE_CONTAINER.setGravity(Gravity.CENTER_VERTICAL);

        //Nested container for just the seekbar.
        LinearLayout BKG_TOP_HALF = new LinearLayout(mainActivity);
        BKG_TOP_HALF.setOrientation(LinearLayout.HORIZONTAL);
        BKG_TOP_HALF.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0.5f));
        BKG_TOP_HALF.setWeightSum(1f);

        //Spacer
        LinearLayout LEFT_SPACER = new LinearLayout(mainActivity);
        LEFT_SPACER.setOrientation(LinearLayout.HORIZONTAL);
        // The two 0.05 spacers and CENTER_CONTAINER's 0.9 fill the row's weight sum of 1, leaving
        // a 5% margin on each side.
        LEFT_SPACER.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.05f));
        LEFT_SPACER.setBackgroundColor(Colors.CLEAR_STATIC);

        //Middle Container for the middle label items.
        CENTER_CONTAINER = new LinearLayout(mainActivity);
        CENTER_CONTAINER.setOrientation(LinearLayout.VERTICAL);
        CENTER_CONTAINER.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.9f));
        // A weight sum of 100 lets the children's weights act as percentages.
        CENTER_CONTAINER.setWeightSum(100f);

        LinearLayout RIGHT_SPACER = new LinearLayout(mainActivity);
        RIGHT_SPACER.setOrientation(LinearLayout.HORIZONTAL);
        RIGHT_SPACER.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.05f));
        RIGHT_SPACER.setBackgroundColor(Colors.CLEAR_STATIC);

        BKG_TOP_HALF.addView(LEFT_SPACER);
        BKG_TOP_HALF.addView(CENTER_CONTAINER);
        BKG_TOP_HALF.addView(RIGHT_SPACER);

        WHOLE_CONTAINER.addView(BKG_TOP_HALF);
    }
}
