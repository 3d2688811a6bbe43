/*
 * Wires the go, throw, nudge and stop buttons to BLE packets sent through the host activity's
 * mGlobals, picking the packet by the current value of mGlobals.ON_FRAGMENT_FLAG. onAttach must
 * run first because every later step reads the stored MainActivity. onActivityCreated looks up the
 * buttons, attaches their listeners and sizes them, then asks mGlobals to update the containers.
 * For flag 2, go narrows the targets to one Mini, resets that Mini's go-to-position flags and
 * starts interval checks in the positional-control fragment. For flag 1, stop also resets the
 * speed-control fragment's fields.
 */
package com.telrilin.cqmini.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;

/**
 * Control buttons: go, throw, nudge and stop
 */
public class ButtonsFragment extends Fragment {

    public interface ButtonsFragmentInterface {
        public void fromButtonsFragment(String command, byte[] data);
    }

    // Class Const
    private final String BTN_GO     = "goButton";
    private final String BTN_THROW  = "throwButton";
    private final String BTN_NUDGE  = "nudgeButton";
    private final String BTN_STOP   = "stopButton";
    /**
     * The name constants must match the R.id resource names because getResId resolves them by
     * name. The same constants drive the switch in each listener.
     */
    private final String[] controlBtnsStrIDs = {
            BTN_GO, BTN_THROW, BTN_NUDGE, BTN_STOP
    };
    private final int[] controlBtnsIDs = {
            R.id.goButton, R.id.throwButton, R.id.nudgeButton, R.id.stopButton
    };
    private final int[] controlBtnsLabelStrIDs = {
        R.id.goButtonLabel, R.id.throwButtonLabel, R.id.nudgeButtonLabel, R.id.stopButtonLabel,
    };

    // Class Member Variables
    private MainActivity mainActivity;
    private ButtonsFragmentInterface interfaceImplementor;

    // Class Debugging
    private final boolean METHOD_TRACE_DEBUGGING = false;

    public ButtonsFragment() {
        // Required empty public constructor
    }

    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The cast throws if the host is not a MainActivity.
        mainActivity = (MainActivity) activity;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_buttons, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        /**
         * The following methods should be run every time the Fragment data is reset/recreated
         */
        setupUIElements();
        // This runs after setupUIElements, so the container update sees buttons that are already
        // sized and padded.
        mainActivity.mGlobals.updateContainersUI();
    }

    // The default Setup method for the Fragment
    private void setupUIElements() {

        // Call the Button Caller to create the OnClickListener's
        for (int i=0; i < controlBtnsStrIDs.length; i++) {
            // Copying the name into a final local gives each anonymous listener its own name for
            // that pass of the loop.
            final String btnStr = controlBtnsStrIDs[i];
            // Views are looked up in the activity, not the fragment's own view, so the inflated
            // layout must already be attached. That is why setup runs from onActivityCreated.
            View button = mainActivity.findViewById(mainActivity.mGlobals.getResId(btnStr, R.id.class));
            button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    //calls the appropriate buttonAction for this case-string
                    switch (btnStr) {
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

        for (int i=0; i<controlBtnsStrIDs.length; i++) {
            mainActivity.mGlobals.setButtonSize(mainActivity.mGlobals.getResId(controlBtnsStrIDs[i], R.id.class), 1);
        }
        for (int i=0; i < controlBtnsLabelStrIDs.length; i++) {
            mainActivity.mGlobals.setTextSize(controlBtnsLabelStrIDs[i], R.dimen.text_size_s);
        }
        for (int id : controlBtnsIDs) {
            mainActivity.findViewById(id).setPadding(
                    mainActivity.mGlobals.PADDING_LARGE_BTN_ICON,
                    mainActivity.mGlobals.PADDING_LARGE_BTN_ICON,
                    mainActivity.mGlobals.PADDING_LARGE_BTN_ICON,
                    mainActivity.mGlobals.PADDING_LARGE_BTN_ICON
            );
        }
    }

    /**
     * Flags 1 and 3 send one packet each. Flag 2 runs the single-Mini go-to-position sequence. Any
     * other flag value sends nothing.
     */
    public void goButton() {
        switch (mainActivity.mGlobals.ON_FRAGMENT_FLAG) {
            case 1:
                MainActivity.instance.mGlobals.sendNewBLEPacket(102, 255, false, true);
                break;

            case 2:
                // When several Minis are targeted, targetOneMini cuts the target set down so that
                // getOneTargetedMini yields one id.
                if (mainActivity.machinesManager.getTargetMachinesCount() > 1) {
                    mainActivity.machinesManager.targetOneMini();
                }
                int tempMiniID = mainActivity.machinesManager.getOneTargetedMini();
                // getOneTargetedMini returns 0 when no Mini is targeted.
                if (tempMiniID > 0) {
                    // Only Minis whose firmware is reported later than 3, 8, 1 get the per-Mini
                    // packet, the lock and the interval checks.
                    if (mainActivity.mGlobals.isFWVersionLaterThan_MINI(3, 8, 1, tempMiniID)) {
                        // send new BT command
                        if (!mainActivity.machinesManager.getConnectedMachineById(tempMiniID).M_IN_GO_TO_POSITION_WAS_CALLED) {//check if in Go2Position
                            // The lock is set before the packet is sent. A second press before it
                            // clears takes the else branch and only shows the wait toast.
                            mainActivity.machinesManager.getConnectedMachineById(tempMiniID).M_IN_GO_TO_POSITION_WAS_CALLED = true;//lock Mini while in Go2Position
                            //reset all flags:
                            mainActivity.machinesManager.getConnectedMachineById(tempMiniID).M_IN_THROW_ERROR_COUNT = 0;
                            mainActivity.machinesManager.getConnectedMachineById(tempMiniID).M_IN_POSITION_RECEIVED_FIRST_RESPONSE = false;
                            mainActivity.machinesManager.getConnectedMachineById(tempMiniID).M_IN_POSITION_RECEIVED_SECOND_RESPONSE = false;
                            mainActivity.machinesManager.getConnectedMachineById(tempMiniID).M_IN_POSITION_RECEIVED_THIRD_RESPONSE = false;
                            mainActivity.machinesManager.getConnectedMachineById(tempMiniID).M_RUNNING_GO_TO_POSITION = false;
                            mainActivity.machinesManager.getConnectedMachineById(tempMiniID).M_IN_POSITION_AND_READY = false;
                            mainActivity.machinesManager.getConnectedMachineById(tempMiniID).M_IN_POSITION_THROW_STAGE = 0;
                            //Send BT command:
                            MainActivity.instance.mGlobals.sendNewBLEPacket(103, tempMiniID, false, true);
                            // After the send, control passes to the positional-control fragment,
                            // which checks this one Mini id at intervals.
                            DebugLog.log("1. MiniID: " + tempMiniID);
                            //check this Mini at intervals while in Go2Position
                            mainActivity.FRAGMENT_POSITIONAL_CONTROL.beginG2PIntervalChecking(tempMiniID);
                        } else {
                            mainActivity.mGlobals.toast("Please wait. Mini still running.");
                        }
                    } else {
                        // Send old BT command
                        mainActivity.mGlobals.toast("Sending old TTT command");
                        // Older firmware gets packet 100 addressed to 255 instead of the Mini's
                        // id. None of that Mini's flags are touched.
                        MainActivity.instance.mGlobals.sendNewBLEPacket(100, 255, false, true);
                    }
                } else {
                    mainActivity.mGlobals.toast("No Minis Targeted");
                }
                break;

            case 3:
                MainActivity.instance.mGlobals.sendNewBLEPacket(101, 255, false, true);
                break;
        }
    }

    /**
     * Flags 1 and 2 send the same packet, 4. Flag 3 and any other value send nothing.
     */
    private void throwButton() {
        switch (mainActivity.mGlobals.ON_FRAGMENT_FLAG) {
            case 1:
                MainActivity.instance.mGlobals.sendNewBLEPacket(4, 255, true, true);
                break;

            case 2:
                MainActivity.instance.mGlobals.sendNewBLEPacket(4, 255, true, true);
                break;

            case 3:
                // no functionality
                break;
        }
    }

    /**
     * Flags 1 through 4 all send packet 5. Any other value sends nothing.
     */
    private void nudgeButton() {
        switch (mainActivity.mGlobals.ON_FRAGMENT_FLAG) {
            case 1:
                MainActivity.instance.mGlobals.sendNewBLEPacket(5, 255, true, true);
                break;

            case 2:
                MainActivity.instance.mGlobals.sendNewBLEPacket(5, 255, true, true);
                break;

            case 3:
                MainActivity.instance.mGlobals.sendNewBLEPacket(5, 255, true, true);
                break;

            case 4:
                MainActivity.instance.mGlobals.sendNewBLEPacket(5, 255, true, true);
                break;
        }
    }

    /**
     * Only flag 1 touches the speed controls. The stop packet is sent whatever the flag is.
     */
    private void stopButton() {
        switch (mainActivity.mGlobals.ON_FRAGMENT_FLAG) {
            case 1:
                // For flag 1, the text fields show "0" while the stored speed values and slider
                // positions are set to 128. The three maps are shared with FRAGMENT_SPEED_CONTROL.
                for (EditText editText : mainActivity.FRAGMENT_SPEED_CONTROL.mEditTexts.values()) {
                    editText.setText("0");
                }
                for (Integer speedValKey : mainActivity.FRAGMENT_SPEED_CONTROL.mSpeedValues.keySet()) {
                    mainActivity.FRAGMENT_SPEED_CONTROL.mSpeedValues.put(speedValKey, 128);
                }
                for (SeekBar speedSlider : mainActivity.FRAGMENT_SPEED_CONTROL.mSliders.values()) {
                    speedSlider.setProgress(128);
                }
                break;
        }

        // This call sits after the switch, so it also runs for flag values that have no case.
        MainActivity.instance.mGlobals.sendNewBLEPacket(136, 255, true, true);
    }
}
