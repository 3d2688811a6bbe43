/*
 * Connects the host activity's four control buttons (go, throw, nudge and stop) to BLE packet
 * sends. For each button the packet is chosen from mGlobals.ON_FRAGMENT_FLAG, whose cases are
 * marked speed, position, landing and calibration. onAttach stores the host as MainActivity,
 * onCreateView inflates the layout, and onActivityCreated finds the buttons through the activity
 * and attaches listeners and sizes, so the layout must be attached by then. Every send goes
 * through MainActivity.instance.mGlobals.sendNewBLEPacket. In position mode, go also resets one
 * mini's state and starts interval checking on the positional fragment.
 */
package com.telrilin.cqmini;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

public class  ButtonsFragment extends Fragment {


    /**
     * Attaching to any activity that is not a MainActivity throws ClassCastException here.
     */
    private MainActivity mainActivity;

    private final String BTN_GO = "goButton";
    private final String BTN_THROW = "throwButton";
    private final String BTN_NUDGE = "nudgeButton";
    private final String BTN_STOP = "stopButton";

    /**
     * The three arrays are parallel by index: go, throw, nudge, stop.
     */
    private final String[] controlBtnsStrIDs = {BTN_GO, BTN_THROW, BTN_NUDGE, BTN_STOP};
    private final int[] controlBtnsIDs = {R.id.goButton, R.id.throwButton, R.id.nudgeButton, R.id.stopButton};
    private final int[] controlBtnsLabelStrIDs = {R.id.goButtonLabel, R.id.throwButtonLabel, R.id.nudgeButtonLabel, R.id.stopButtonLabel};

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return inflater.inflate(R.layout.fragment_buttons, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs here rather than in onCreateView because the views are looked up through the
        // activity, not the inflated view.
        setupUIElements();

        // Make sure the normal fragment sizes are set
        mainActivity.mGlobals.updateContainersUI();
    }

    private final boolean METHOD_TRACE_DEBUGGING = false;
    private void setupUIElements() {

        // For each control button
        for (int i=0; i <controlBtnsStrIDs.length;  i++) {
            // Captured per iteration so each listener switches on its own button name.
            final String finalBtnStr = controlBtnsStrIDs[i];

            // Resolves the view id from its name through getResId and R.id.
            mainActivity.findViewById(mainActivity.mGlobals.getResId(controlBtnsStrIDs[i],R.id.class)).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    switch (finalBtnStr) {
                        case BTN_GO:
                            goButton();
                            break;
                        case BTN_THROW:
                            throwButton();
                            break;
                        case BTN_NUDGE:
                            nudgeButton();
                            break;
                        case BTN_STOP:
                            stopButton();
                            break;
                    }

                }

            });
        }

        for (int i=0; i <controlBtnsStrIDs.length;  i++) {
            // Every button is given the same size argument.
            mainActivity.mGlobals.setButtonSize(mainActivity.mGlobals.getResId(controlBtnsStrIDs[i],R.id.class), 1);
        }



        for (int i=0; i < controlBtnsLabelStrIDs.length; i++) {
            // All labels get the small text size.
            mainActivity.mGlobals.setTextSize(controlBtnsLabelStrIDs[i], R.dimen.text_size_s);
        }

        for (int btnID : controlBtnsIDs) {

            // Equal padding on all four sides from the shared large-icon value.
            mainActivity.findViewById(btnID).setPadding(
                    mainActivity.mGlobals.PADDING_LARGE_BTN_ICON,
                    mainActivity.mGlobals.PADDING_LARGE_BTN_ICON,
                    mainActivity.mGlobals.PADDING_LARGE_BTN_ICON,
                    mainActivity.mGlobals.PADDING_LARGE_BTN_ICON
            );
        }

    }


    public interface ButtonsFragmentInterface {
        void fromButtonsFragment(final String data_type, final byte[] data);
    }
    private ButtonsFragmentInterface interfaceImplementor;


    /**
     * the toggle button
     */
    public void goButton() {


        // Flag values without a case, such as calibration (4), send nothing for go.
        switch (mainActivity.mGlobals.ON_FRAGMENT_FLAG) {
            case 1: // speed
                MainActivity.instance.mGlobals.sendNewBLEPacket(102, 255, false, true);
                break;
            case 2: // position
                // More than one mini is targeted, so narrow the target down to a single mini.
                if (mainActivity.mMachines.num_targeted_machines > 1) {
                    mainActivity.mMachines.targetOneMini();
                }


                // Only a result above 1 is sent; 0 or 1 falls through to the No Minis Targeted
                // toast.
                int m = mainActivity.mMachines.getOneTargetedMini();
                if (m > 1) {
                    // Minis with firmware later than 3.8.1 use the go-to-position sequence; older
                    // ones get the old start packet with target 255.
                    if (mainActivity.mGlobals.isFWVersionLaterThan_MINI(3, 8, 1, m)) {

                        // While this flag is set, a press only shows the wait toast.
                        if (!mainActivity.mMachines.AllMyMinis.get(m).M_IN_GO_TO_POSITION_WAS_CALLED) {

                            // Reset flags
                            mainActivity.mMachines.AllMyMinis.get(m).M_IN_GO_TO_POSITION_WAS_CALLED = true; // Keeps you from sending this multiple times
                            mainActivity.mMachines.AllMyMinis.get(m).M_IN_THROW_ERROR_COUNT = 0;
                            mainActivity.mMachines.AllMyMinis.get(m).M_IN_POSITION_RECEIVED_FIRST_RESPONSE = false;
                            mainActivity.mMachines.AllMyMinis.get(m).M_IN_POSITION_RECEIVED_SECOND_RESPONSE = false;
                            mainActivity.mMachines.AllMyMinis.get(m).M_IN_POSITION_RECEIVED_THIRD_RESPONSE = false;
                            mainActivity.mMachines.AllMyMinis.get(m).M_RUNNING_GO_TO_POSITION = false;
                            mainActivity.mMachines.AllMyMinis.get(m).M_IN_POSITION_AND_READY = false;
                            // All per-mini flags are reset before the packet is sent and before
                            // interval checking starts.
                            mainActivity.mMachines.AllMyMinis.get(m).M_IN_POSITION_THROW_STAGE = 0;       // Insure stages are reset



                            // Sends the mini id m instead of 255, so only the chosen mini is
                            // addressed.
                            MainActivity.instance.mGlobals.sendNewBLEPacket(103, m, false, true);


                            DebugLog.log("1. MiniID: " + m);

                            // Starts the checking on the positional control fragment for the same
                            // mini.
                            mainActivity.FRAGMENT_POSITIONAL_CONTROL.beginG2PIntervalChecking(m);


                        } else {
                            mainActivity.mGlobals.toast("Please wait. Mini still running.");

                        }

                    } else {

                        mainActivity.mGlobals.toast("Sending old TTT command");

                        // Old ThrowStart command
                        MainActivity.instance.mGlobals.sendNewBLEPacket(100, 255, false, true);

                    }

                } else {
                    mainActivity.mGlobals.toast("No Minis Targeted");
                }

                break;
            case 3: // landing
                MainActivity.instance.mGlobals.sendNewBLEPacket(101, 255, false, true);
                break;
        }

    }


    /**
     * the throw short button
     */
    private void throwButton() {


        // Speed and position send the same packet; other flag values do nothing.
        switch (mainActivity.mGlobals.ON_FRAGMENT_FLAG) {
            case 1: // speed

                MainActivity.instance.mGlobals.sendNewBLEPacket(4, 255, true, true);

                break;
            case 2: // position

                MainActivity.instance.mGlobals.sendNewBLEPacket(4, 255, true, true);

                break;
        }

    }

    /**
     * the throw shorter button
     */
    private void nudgeButton() {


        // Flags 1 to 4 all send the same packet; any other value sends nothing.
        switch (mainActivity.mGlobals.ON_FRAGMENT_FLAG) {
            case 1: // speed

                MainActivity.instance.mGlobals.sendNewBLEPacket(5, 255, true, true);

                break;
            case 2: // position

                MainActivity.instance.mGlobals.sendNewBLEPacket(5, 255, true, true);

                break;
            case 3: // landing
                MainActivity.instance.mGlobals.sendNewBLEPacket(5, 255, true, true);

                break;
            case 4: // calibration
                MainActivity.instance.mGlobals.sendNewBLEPacket(5, 255, true, true);


                break;
        }

    }

    /**
     * the shutdown button
     */
    private void stopButton() {

        // Only speed mode resets the speed fields. Text fields show 0, while stored values and
        // sliders go to 128.
        if (mainActivity.mGlobals.ON_FRAGMENT_FLAG == 1) {
            // Clear all edittext speed values
            for (EditText editText : mainActivity.FRAGMENT_SPEED_CONTROL.mEditTexts.values()) {
                editText.setText("0");
            }

            // Reset all speed values to 128
            for (Integer key : mainActivity.FRAGMENT_SPEED_CONTROL.mSpeedValues.keySet()) {
                mainActivity.FRAGMENT_SPEED_CONTROL.mSpeedValues.put(key, 128);
            }

            // Set all SeekBar's progress back to 128:
            for (SeekBar seekBar : mainActivity.FRAGMENT_SPEED_CONTROL.mSliders.values()) {
                seekBar.setProgress(128);
            }

        }
        // Sent in every mode, after any speed reset.
        MainActivity.instance.mGlobals.sendNewBLEPacket(136, 255, true, true);
    }
}
