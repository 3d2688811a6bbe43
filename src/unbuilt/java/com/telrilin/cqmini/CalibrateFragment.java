/*
 * Builds the calibration screen: a large button that broadcasts a calibration-start packet when at
 * least one Mini is targeted, and a bar with one column per known Mini showing a spinner, its name
 * and a percentage. Once the activity exists, setupUIElements wires the button, then
 * buildCalibrationStatus adds a column for each entry in AllMyMinis and fills in percentages. Each
 * column's spinner and percentage view are stored in two maps keyed by device id.
 * updateCalStatusPercentage later reads those maps to refresh a single device.
 */
package com.telrilin.cqmini;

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

import java.util.LinkedHashMap;
import java.util.Map;

public class CalibrateFragment extends Fragment {
    private ImageButton calButton;
    private MainActivity mainActivity;
    /**
     * Static, so it is shared by every instance of this fragment; it is rebuilt each time
     * setupUIElements runs.
     */
    private static RotateAnimation rotateAnim;
    private final boolean METHOD_TRACE_DEBUGGING = false;
    private  CalibrateFragmentInterface interfaceImplementor;

    /**
     * Device id to percentage label, filled by addCalibrateButton; a missing key means no column
     * exists for that id, which updateCalStatusPercentage treats as nothing to do.
     */
    public LinkedHashMap<Integer,TextView> MinisCalibrationPercentage = new LinkedHashMap<>();
    /**
     * Filled in the same call as MinisCalibrationPercentage, so a device with a percentage label
     * always has a spinner here too.
     */
    public LinkedHashMap<Integer,ProgressBar> MinisCalibrationSpooler = new LinkedHashMap<>();

    public interface CalibrateFragmentInterface {
        void fromCalibrateFragment(String response_code, byte[] packet);
    }

    //******************************************************************************************************
    // Lifecycle Events
    //******************************************************************************************************

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MainActivity; any other activity throws ClassCastException at attach
        // time.
        mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        android.view.View rootView = inflater.inflate(R.layout.fragment_calibrate, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shared containers are refreshed first, then the button is wired, then the per-Mini
        // columns are built.
        mainActivity.mGlobals.updateContainersUI();
        setupUIElements();
        buildCalibrationStatus();
    }

    //******************************************************************************************************
    // implementation
    //******************************************************************************************************
    private void setupUIElements(){
        // Looked up through the activity rather than the fragment's root view, which works because
        // the fragment's layout is attached by onActivityCreated.
        calButton = (ImageButton) mainActivity.findViewById(R.id.calButton);
        mainActivity.mGlobals.setButtonSize(calButton, 2);
        // 360 * 20 = 7200 degrees over 20000 ms with a linear interpolator is one full turn per
        // second, pivoting on the view's centre.
        rotateAnim = new RotateAnimation(0, 360 * 20, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(20000);
        rotateAnim.setInterpolator(new LinearInterpolator());
        // Overrides the layout size with a square side from getSquareButtonSize, after
        // setButtonSize has run.
        calButton.getLayoutParams().height = mainActivity.mGlobals.getSquareButtonSize();
        calButton.getLayoutParams().width = mainActivity.mGlobals.getSquareButtonSize();
        calButton.setPadding(mainActivity.mGlobals.PADDING_LARGE_BTN_ICON,mainActivity.mGlobals.PADDING_LARGE_BTN_ICON,mainActivity.mGlobals.PADDING_LARGE_BTN_ICON,mainActivity.mGlobals.PADDING_LARGE_BTN_ICON);
        calButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With zero targeted machines only the dialog is shown and no packet is sent.
                if (MainActivity.instance.mMachines.num_targeted_machines == 0) {
                    MainActivity.instance.mGlobals.dialog_question("No Minis Targeted", "To calibrate a Mini, please select the Mini you would like to calibrate from the bar at the bottom of the screen.", "OK", "", 0);
                } else {
                    // start calibration on all devices (broadcast id 255)
                    MainActivity.instance.mGlobals.sendNewBLEPacket( 9,255, true, true);
                }
            }
        });
        setupSizing();
    }

    private void setupSizing(){
        mainActivity.mGlobals.setTextSize(R.id.calibrate_on_page_title, R.dimen.text_size_l);
        mainActivity.mGlobals.setTextSize(R.id.calibrate_progress_title, R.dimen.text_size_m);
        mainActivity.mGlobals.setTextSize(R.id.calButtonLabel, R.dimen.text_size_s);
    }

    /**
     * Columns are added in AllMyMinis iteration order; calling this again would add a second set
     * of columns and replace the map entries with the newer views.
     */
    private void buildCalibrationStatus(){
        // first, add buttons for any already added Minis
        for (Map.Entry<Integer, Mini> new_mini : mainActivity.mMachines.AllMyMinis.entrySet()) {
            // Add the mini button to the UI
            addCalibrateButton(new_mini.getKey(), mainActivity.mMachines.AllMyMinis.get(new_mini.getKey()).getName());
        }
        // Runs after every column exists, so each device's percentage lookup finds its view.
        updateCurrentCalibrationPercentages();
    }
    private void updateCurrentCalibrationPercentages(){
        for (Map.Entry<Integer, Mini> new_mini : mainActivity.mMachines.AllMyMinis.entrySet()) {
            // Refresh the calibration percentage shown for this mini
            updateCalStatusPercentage(new_mini.getKey());
        }
    }
    /**
     * Example: a calibration_percentage of 42 leaves the spinner visible and shows "42%"; a value
     * of 100 hides the spinner and shows "100%". The device must still be present in AllMyMinis
     * when its label exists.
     */
    public void updateCalStatusPercentage(final int devID){
        if(MinisCalibrationPercentage.get(devID)!=null) {
            startStopRotatingSpooler(devID, (mainActivity.mMachines.AllMyMinis.get(devID).calibration_percentage != 100));
            MinisCalibrationPercentage.get(devID).setText(mainActivity.mMachines.AllMyMinis.get(devID).calibration_percentage + "%");
        }
    }
    /**
     * Relies on a spinner entry for devID, which the caller's label check guarantees; GONE, unlike
     * INVISIBLE, also frees the spinner's space in the layout.
     */
    private void startStopRotatingSpooler(final int devID, final boolean rotate_start){
        if(rotate_start ){
            MinisCalibrationSpooler.get(devID).setVisibility(View.VISIBLE);
        }
        else {
            MinisCalibrationSpooler.get(devID).setVisibility(View.GONE);
        }
    }

    /**
     * Each column is one fifth of CANVAS_WIDTH wide and full height. With weightSum 100 and child
     * weights of 20, 40 and 30, the spinner, name and percentage take 20%, 40% and 30% of the
     * height, leaving 10% empty.
     */
    private void addCalibrateButton(final int devID, final String machine_name){
        final LinearLayout calibrateBarButtonContainer = new LinearLayout(mainActivity);
        // The container's view id equals the device id.
        calibrateBarButtonContainer.setId(devID);
        calibrateBarButtonContainer.setOrientation(LinearLayout.VERTICAL);
        calibrateBarButtonContainer.setWeightSum(100);
        calibrateBarButtonContainer.setLayoutParams(new LinearLayout.LayoutParams(mainActivity.mGlobals.CANVAS_WIDTH/5, ViewGroup.LayoutParams.MATCH_PARENT));
        calibrateBarButtonContainer.setClickable(true);
        calibrateBarButtonContainer.setGravity(Gravity.CENTER);
        // dynamically add the empty container to the UI from the UI thread
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((LinearLayout) mainActivity.findViewById(R.id.calibrate_bar_buttons_container)).addView(calibrateBarButtonContainer);
            }
        });

        // The default progressBarStyle is an indeterminate spinner; it stays visible until
        // updateCalStatusPercentage hides it at 100%.
        final ProgressBar progressSpooler = new ProgressBar(mainActivity.getApplicationContext(), null,android.R.attr.progressBarStyle);
        progressSpooler.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 20f));
        progressSpooler.setVisibility(View.VISIBLE);

        TextView newTextView = new TextView(mainActivity.getApplicationContext());
        newTextView.setText(machine_name);
        newTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 40f));
        newTextView.setText(machine_name);
        newTextView.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        newTextView.setGravity(Gravity.CENTER);
        newTextView.setTextColor(mainActivity.mColors.BLUE);
        newTextView.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_m));

        // Starts out showing the machine name until updateCalStatusPercentage replaces it with the
        // percentage.
        final TextView percentageTextView = new TextView(mainActivity.getApplicationContext());
        percentageTextView.setText(machine_name);
        percentageTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 30f));
        percentageTextView.setText(machine_name);
        percentageTextView.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        percentageTextView.setTextColor(mainActivity.mColors.GREY);
        percentageTextView.setTextSize(mainActivity.mGlobals.getRealTextSize(R.dimen.text_size_s));

        // The maps are updated on the calling thread right away, so a status update can find these
        // views even before the UI runnable below has run.
        MinisCalibrationSpooler.put(devID, progressSpooler);
        MinisCalibrationPercentage.put(devID, percentageTextView);

        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The order of the addView calls sets the vertical order: spinner, then name, then
                // percentage.
                calibrateBarButtonContainer.addView(progressSpooler);
                calibrateBarButtonContainer.addView(newTextView);
                calibrateBarButtonContainer.addView(percentageTextView);
            }
        });
    }
}
