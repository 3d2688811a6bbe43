/*
 * Shows a calibrate button and one status column per connected Mini: a spinner, the Mini's name
 * and its calibration percentage. onActivityCreated updates the containers, sets up the button,
 * then builds the columns. Building a column registers that Mini's spinner and percentage views in
 * two public maps keyed by Mini id. updateCalStatusPercentage uses those maps and the Mini's
 * calibration_percentage to refresh the text and show or hide the spinner, so a column must exist
 * before it can be updated.
 */
package com.telrilin.cqmini.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.Mini;
import com.telrilin.cqmini.R;

import java.util.LinkedHashMap;

public class CalibrateFragment extends Fragment {

    public interface CalibrateFragmentInterface {
        void fromCalibrateFragment(String command, byte[] data);
    }

    private MainActivity mainActivity;
    private CalibrateFragmentInterface interfaceImplementor;

    //calibration fragment stuff:
    private ImageButton calButton;
    /**
     * Keyed by Mini id. put replaces any earlier entry for that id, so after a rebuild these maps
     * point at the newest views.
     */
    public LinkedHashMap<Integer, TextView> MinisCalibrationPercentage = new LinkedHashMap<>();
    public LinkedHashMap<Integer, ProgressBar> MinisCalibrationSpooler = new LinkedHashMap<>();
    private static RotateAnimation rotateAnim;

    // Class Debugging
    private final boolean METHOD_TRACE_DEBUGGING = false;

    public CalibrateFragment() {
        // Required empty public constructor
    }

    public void onAttach(Context activity) {
        super.onAttach(activity);
        mainActivity = (MainActivity) activity;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_calibrate, container, false);
    }

    /*
        CALIBRATION FRAGMENT METHODS
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        /**
         * The following methods should be run every time the Fragment data is reset/recreated
         */

        mainActivity.mGlobals.updateContainersUI();
        setupUIElements();
        // The columns go into calibrate_bar_buttons_container, which is found through the
        // activity, so this must run once the layout is attached.
        buildCalibrationStatus();

    }

    // The default Setup method for the Fragment
    private void setupUIElements() {

        calButton = (ImageButton) mainActivity.findViewById(R.id.calButton);
        mainActivity.mGlobals.setButtonSize(calButton, 2);
        // 7200 degrees over 20000 ms is 20 full turns at one turn per second. The linear
        // interpolator keeps the speed constant, and the 0.5, 0.5 pivot relative to the button
        // spins it about its center.
        rotateAnim = new RotateAnimation(0f, 7200f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(20000);
        rotateAnim.setInterpolator(new LinearInterpolator());
        // Height and width are both set to getSquareButtonSize, so the button comes out square.
        calButton.getLayoutParams().height = mainActivity.mGlobals.getSquareButtonSize();
        calButton.getLayoutParams().width = mainActivity.mGlobals.getSquareButtonSize();
        calButton.setPadding(
                mainActivity.mGlobals.PADDING_LARGE_BTN_ICON,
                mainActivity.mGlobals.PADDING_LARGE_BTN_ICON,
                mainActivity.mGlobals.PADDING_LARGE_BTN_ICON,
                mainActivity.mGlobals.PADDING_LARGE_BTN_ICON
        );
        calButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no Mini targeted, a dialog asks the user to pick one and nothing is sent.
                // Otherwise packet 9 goes out addressed to 255.
                if (MainActivity.instance.machinesManager.getTargetMachinesCount() == 0) {
                    MainActivity.instance.mGlobals.dialog_question(
                            "No Minis Targeted",
                            "To calibrate a Mini, please select the Mini you would like to calibrate from the bar at the bottom of the screen.",
                            "OK",
                            "",
                            0
                    );
                } else {
                    MainActivity.instance.mGlobals.sendNewBLEPacket(9, 255, true, true);
                }
            }
        });

        setupSizing();
    }

    private void setupSizing() {
        mainActivity.mGlobals.setTextSize(R.id.calibrate_on_page_title, R.dimen.text_size_l);
        mainActivity.mGlobals.setTextSize(R.id.calibrate_progress_title, R.dimen.text_size_m);
        mainActivity.mGlobals.setTextSize(R.id.calButtonLabel, R.dimen.text_size_s);
    }

    /**
     * Columns are built before the percentages are refreshed, because updateCalStatusPercentage
     * skips any id that has no percentage view yet.
     */
    private void buildCalibrationStatus() {
        for (Mini tempMini : MainActivity.instance.machinesManager.getConnectedMachines()){
            addCalibrateButton(tempMini.getID(), tempMini.getName());
        }
        updateCurrentCalibrationPercentages();
    }

    private void updateCurrentCalibrationPercentages() {
        for (Mini tempMini : MainActivity.instance.machinesManager.getConnectedMachines()) {
            updateCalStatusPercentage(tempMini.getID());
        }
    }

    /**
     * For example, at 40 the spinner is visible and the text reads "40%". At 100 the spinner is
     * GONE and the text reads "100%". Any value other than exactly 100 keeps the spinner showing.
     */
    public void updateCalStatusPercentage(int mID) {
        //skip Minis that have no percentage view
        if(MinisCalibrationPercentage.get(mID)!=null) {
            //only rotate if less than 100%:
            if (mainActivity.machinesManager.getConnectedMachineById(mID).calibration_percentage != 100) {
                startStopRotatingSpooler(mID, true);
            } else {
                startStopRotatingSpooler(mID, false);
            }
            MinisCalibrationPercentage.get(mID).setText(
                    mainActivity.machinesManager.getConnectedMachineById(mID).calibration_percentage + "%"
            );
        }
    }

    /**
     * GONE takes the spinner out of layout. Because the column's weightSum stays fixed at 100, the
     * name and percentage views keep their 40 and 30 shares rather than growing to fill the space.
     */
    private void startStopRotatingSpooler(int mID, boolean start) {
        if(start) {
            MinisCalibrationSpooler.get(mID).setVisibility(View.VISIBLE);
        }
        else {
            MinisCalibrationSpooler.get(mID).setVisibility(View.GONE);
        }
    }

    private void addCalibrateButton(int mID, String mName) {
        final String buttonNameHolder = mName;

        //creating new CALIBRATION LAYOUT here:
        final LinearLayout calibrateBarButtonContainer = new LinearLayout(mainActivity);
        // The Mini id doubles as the column's view id.
        calibrateBarButtonContainer.setId(mID);
        calibrateBarButtonContainer.setOrientation(LinearLayout.VERTICAL);
        calibrateBarButtonContainer.setWeightSum(100);
        //LinearLayout.LayoutParams( width, height)
        calibrateBarButtonContainer.setLayoutParams(new LinearLayout.LayoutParams(mainActivity.mGlobals.CANVAS_WIDTH / 5, LinearLayout.LayoutParams.MATCH_PARENT));

        calibrateBarButtonContainer.setClickable(true);
        calibrateBarButtonContainer.setGravity(Gravity.CENTER);

        // runOnUiThread runs at once when already on the UI thread and posts otherwise. Either
        // way, the column is added to the bar before its children are added in the second block.
        mainActivity.runOnUiThread(new Runnable() {
            public void run() {
                ((LinearLayout) mainActivity.findViewById(R.id.calibrate_bar_buttons_container))
                        .addView(calibrateBarButtonContainer);
            }
        });

        //make new spooler:
        final ProgressBar progressSpooler = new ProgressBar(mainActivity.getApplicationContext(),null,android.R.attr.progressBarStyle);
        // All three children have zero height and weights of 20, 40 and 30 out of 100. In a 300 px
        // column that gives 60, 120 and 90 px, leaving 30 px empty.
        progressSpooler.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,20.0f));
        progressSpooler.setVisibility(View.VISIBLE);

        //name label:
        final TextView newTextView = new TextView(mainActivity.getApplicationContext());
        newTextView.setText(buttonNameHolder);
        //0 height as weight will set this
        newTextView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,40.0f));
        newTextView.setText(buttonNameHolder);
        newTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        newTextView.setGravity(Gravity.CENTER);
        newTextView.setTextColor(mainActivity.mColors.BLUE);
        newTextView.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_m));

        final TextView percentageTextView = new TextView(mainActivity.getApplicationContext());
        // The percentage view first shows the Mini's name, until updateCalStatusPercentage
        // overwrites it with the value.
        percentageTextView.setText(buttonNameHolder);
        percentageTextView.setLayoutParams(new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, 0, 30.0f));
        percentageTextView.setText(buttonNameHolder);
        percentageTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        percentageTextView.setTextColor(mainActivity.mColors.GREY);
        percentageTextView.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_s));

        // Both views are registered before they are attached, so an update can reach them as soon
        // as this method returns.
        MinisCalibrationSpooler.put(mID, progressSpooler);
        MinisCalibrationPercentage.put(mID, percentageTextView);

        // The children are added in this order, so from top to bottom the column shows spinner,
        // name, then percentage.
        mainActivity.runOnUiThread(new Runnable() {
            public void run() {
                //add the spooler to button's container and then percentage text:
                calibrateBarButtonContainer.addView(progressSpooler);
                calibrateBarButtonContainer.addView(newTextView);
                calibrateBarButtonContainer.addView(percentageTextView);
            }
        });
    }
}
