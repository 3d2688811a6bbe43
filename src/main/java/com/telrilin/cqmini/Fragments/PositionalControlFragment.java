/*
 * Lets the user set three motor axes (rotation, roll and tilt) either by stepping with up/down
 * buttons or by typing a number into each axis's edit text. Both kinds of input go through
 * updateMotorPosition. It clamps the value to the axis range, rewrites the edit text with a degree
 * sign, remembers the degree value per edit text, and stores a converted value in mPositionValues
 * under key 1, 2 or 3. Views are looked up and wired once the activity exists. Identifier strings
 * tie each button to its edit text through their shared six-character prefix. Two public methods
 * also create or stop a per-machine IntervalRunner for G2P checking.
 */
package com.telrilin.cqmini.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.IntervalRunner;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.utils.Constants;

import java.util.ArrayList;
import java.util.HashMap;

public class PositionalControlFragment extends Fragment {

    private PositionalControlFragmentInterface interfaceImplementor;
    private MainActivity mainActivity;
    private final boolean METHOD_TRACE_DEBUGGING = false;
    public static IntervalRunner g2pCheckingIntervalRunner;
    /**
     * Title labels of the three axes; they are only resized, in setupSizing.
     */
    private final int[] positionBtnsLabelIDs = {R.id.rotPosTitle, R.id.rollPosTitle, R.id.tiltPosTitle};

    /**
     * Buttons keyed by identifier; in updateMotorPosition the first three letters of a key (rot,
     * rol, til) pick the axis and characters 6 to 8 (Up or Do) pick the direction.
     */
    private final HashMap<String, ImageButton> mButtons = new HashMap<String, ImageButton>();
    /**
     * Keeps insertion order, so indexes 0 to 5 match the put calls in setupUIElements and the
     * loops visit the buttons in a fixed order, which the HashMap alone would not give.
     */
    private final ArrayList<String> buttonIdentifiers = new ArrayList<String>();
    /**
     * Converted values per axis: key 1 holds rotation in degrees 0 to 360, keys 2 and 3 hold roll
     * and tilt as returned by mGlobals.map with a target range of 1 to 255.
     */
    public HashMap<Integer, Integer> mPositionValues = new HashMap<>();
    private final HashMap<String, EditText> mEditTexts = new HashMap<String, EditText>();
    private final ArrayList<String> editTextIdentifiers = new ArrayList<String>();
    /**
     * Last accepted degree value per edit text identifier; it is the base for each button step and
     * the fallback when typed text doesn't parse.
     */
    private final HashMap<String, Integer> currentMotorPositionValues = new HashMap<String, Integer>();
    // Passed as the value to signal a step from the up/down buttons; compared by reference
    private final String incrementIndicator = "-111";
    /**
     * Scratch value shared by all updateMotorPosition calls; each call assigns it before reading
     * it.
     */
    int tempPosVal = 0;

    public interface PositionalControlFragmentInterface {
        void fromPositionalControlFragment(String from, byte[] messageBytes);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host is MainActivity; any other host throws ClassCastException
        // here.
        mainActivity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View fragmentView = inflater.inflate(R.layout.fragment_positional_control, container, false);
        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Order matters: setupUIElements fills the identifier lists and view maps that
        // setupButtonListeners iterates, so swapping these calls would wire no listeners.
        setupUIElements();
        setupButtonListeners();
        mainActivity.mGlobals.updateContainersUI();
        // Already run inside setupUIElements; this second call changes nothing because it only
        // fills keys that are missing.
        resetPositionalValues();
    }

    /**
     * Views are found through the activity's findViewById, so the fragment's layout must already
     * be in the activity's window, as it is by onActivityCreated. The get(0) to get(5) indexes
     * assume both identifier lists start empty.
     */
    private void setupUIElements() {

        // ROTATION THINGS
        buttonIdentifiers.add("rotPosDownBtn");  // Adding identifier to array
        mButtons.put(buttonIdentifiers.get(0), ((ImageButton) mainActivity.findViewById(R.id.rotPosDownBtn))); // Adding the reference to the button to the array
        buttonIdentifiers.add("rotPosUpBtn");
        mButtons.put(buttonIdentifiers.get(1), ((ImageButton) mainActivity.findViewById(R.id.rotPosUpBtn)));

        // ROLL THINGS
        buttonIdentifiers.add("rolPosDownBtn");
        mButtons.put(buttonIdentifiers.get(2), ((ImageButton) mainActivity.findViewById(R.id.rolPosDownBtn)));
        buttonIdentifiers.add("rolPosUpBtn");
        mButtons.put(buttonIdentifiers.get(3), ((ImageButton) mainActivity.findViewById(R.id.rolPosUpBtn)));

        // TILT THINGS
        buttonIdentifiers.add("tilPosDownBtn");
        mButtons.put(buttonIdentifiers.get(4), ((ImageButton) mainActivity.findViewById(R.id.tilPosDownBtn)));
        buttonIdentifiers.add("tilPosUpBtn");
        mButtons.put(buttonIdentifiers.get(5), ((ImageButton) mainActivity.findViewById(R.id.tilPosUpBtn)));

        // EDIT TEXTS
        editTextIdentifiers.add("rotPosSelector");
        mEditTexts.put(editTextIdentifiers.get(0), ((EditText) mainActivity.findViewById(R.id.rotPosSelector)));
        editTextIdentifiers.add("rolPosSelector");
        mEditTexts.put(editTextIdentifiers.get(1), ((EditText) mainActivity.findViewById(R.id.rolPosSelector)));
        editTextIdentifiers.add("tilPosSelector");
        mEditTexts.put(editTextIdentifiers.get(2), ((EditText) mainActivity.findViewById(R.id.tilPosSelector)));

        // Seed values are in degrees and are what the first button press steps from, so the first
        // tilt Up press shows 51°.
        currentMotorPositionValues.put(editTextIdentifiers.get(0), 0);
        currentMotorPositionValues.put(editTextIdentifiers.get(1), 0);
        currentMotorPositionValues.put(editTextIdentifiers.get(2), 50);  // Tilt initialized to 50 degrees

        resetPositionalValues();

        setupSizing();

        mainActivity.machinesManager.targetOneMini();
    }

    private void setupSizing() {
        for (int id : positionBtnsLabelIDs) {
            mainActivity.mGlobals.setTextSize(id, R.dimen.text_size_m);
        }
        for (String identifier : buttonIdentifiers) {
            mainActivity.mGlobals.setButtonSize(mButtons.get(identifier), 0);
            mButtons.get(identifier).setPadding(mainActivity.mGlobals.PADDING_BTN_ICON, mainActivity.mGlobals.PADDING_BTN_ICON, mainActivity.mGlobals.PADDING_BTN_ICON, mainActivity.mGlobals.PADDING_BTN_ICON);  // Resize padding accordingly
        }

        for (String identifier : editTextIdentifiers) {
            mainActivity.mGlobals.setEditTextSize(mEditTexts.get(identifier), R.dimen.text_size_edit_text);
        }
    }

    private void setupButtonListeners() {

        for (String identifier : buttonIdentifiers) {
            // Captured by the listener, so each button reports its own identifier rather than the
            // loop's last one.
            final String tempStr = identifier;
            mButtons.get(identifier).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the incrementIndicator object itself; updateMotorPosition tells a
                    // step from typed text by comparing references, not contents.
                    updateMotorPosition(tempStr, incrementIndicator);
                }
            });
        }

        for (String identifier : editTextIdentifiers) {
            final String tempStr = identifier;

            mEditTexts.get(tempStr).setOnEditorActionListener(new TextView.OnEditorActionListener() {
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    // Only the Go action is handled; other actions return false and are left to
                    // the default handling.
                    if (actionId == EditorInfo.IME_ACTION_GO) {
                        InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mEditTexts.get(tempStr).getWindowToken(), 0);  // Hide the keyboard

                        // Typed text goes in as is; the degree sign is stripped later, and any
                        // other non-numeric text keeps the axis's last value.
                        updateMotorPosition(tempStr, v.getText().toString());
                        mainActivity.mGlobals.clearFocus();
                        handled = true;
                    }
                    return handled;
                }
            });
        }
    }

    /**
     * Turns a button step or typed text into a clamped degree value for one axis and pushes it to
     * the edit text and both maps. Example: rolPosUpBtn with roll at 30 gives 31, which is clamped
     * to 30 and shown as 30°. Example: typing 45° in tilPosSelector strips to 45, parses to 45,
     * stays within 40 to 60, and is stored.
     */
    private void updateMotorPosition(final String identifier, final String val) {
        int minValue = 0;
        int maxValue = 0;

        // An identifier without one of the three prefixes leaves both limits at 0, so the clamp
        // below forces its value to 0.
        switch (identifier.substring(0, 3)) {
            case "rot": {
                maxValue = 360;
                minValue = 0;
                break;
            }
            case "rol": {
                maxValue = 30;
                minValue = -30;
                break;
            }
            case "til": {
                maxValue = 60;
                minValue = 40;
                break;
            }
        }

        // Swaps the degree sign for a space and trims, so text the field wrote itself, such as
        // 45°, parses again. For the step marker neither call finds anything to change, so String
        // returns the same object and the reference checks below still match.
        String val1 = val.replace((char) 0x00B0, ' ').trim();
        if (val1 == incrementIndicator) {
            // A button maps to its edit text by prefix: rolPosUpBtn gives rolPos plus Selector,
            // which is rolPosSelector. Characters 6 to 8 are Up for up buttons and Do for down
            // buttons, so Do decrements.
            tempPosVal = currentMotorPositionValues.get(identifier.substring(0, 6) + "Selector");
            if (identifier.substring(6, 8).equals("Up")) {
                tempPosVal++;
            } else {
                tempPosVal--;
            }
        } else {
            try {
                tempPosVal = Integer.parseInt(val1);
            } catch (NumberFormatException e) {
                // Unparseable text, including an empty field, falls back to the stored value for
                // this edit text, so the field is rewritten with its last value.
                tempPosVal = currentMotorPositionValues.get(identifier);
            }
        }

        // Clamps to the axis range; for example, rotation 400 becomes 360 and roll -45 becomes
        // -30.
        if (tempPosVal > maxValue) {
            tempPosVal = maxValue;
        } else if (tempPosVal < minValue) {
            tempPosVal = minValue;
        }

        // A step writes to the edit text derived from the button, typed text to the edit text
        // itself; either way the text gets a degree sign and the clamped value becomes the base
        // for the next step.
        if (val1 == incrementIndicator) {
            mEditTexts.get(identifier.substring(0, 6) + "Selector").setText(Integer.toString(tempPosVal) + (char) 0x00B0);
            currentMotorPositionValues.put(identifier.substring(0, 6) + "Selector", tempPosVal);
        } else {
            mEditTexts.get(identifier).setText(Integer.toString(tempPosVal) + (char) 0x00B0);
            currentMotorPositionValues.put(identifier, tempPosVal);
        }

        // Rotation keeps its degrees through constrain; roll and tilt go to mGlobals.map with
        // their own range and 1 to 255 as arguments.
        switch (identifier.substring(0, 3)) {
            case "rot": {
                int newRotPosition = mainActivity.mGlobals.constrain(tempPosVal, 0, 360);
                mPositionValues.put(1, newRotPosition);
                break;
            }
            case "rol": {
                int newRollPosition = mainActivity.mGlobals.map(tempPosVal, -30, 30, 1, 255);
                mPositionValues.put(2, newRollPosition);
                break;
            }
            case "til": {
                int newTiltPosition = mainActivity.mGlobals.map(tempPosVal, 40, 60, 1, 255);
                mPositionValues.put(3, newTiltPosition);
                break;
            }
        }

        // Runs the same per-axis conversion through the shared helper, writing the same key with
        // the same value.
        setPositionalValues(identifier.substring(0, 3), tempPosVal);

    }

    /**
     * Stores one axis's converted value by its three-letter motor prefix; an unknown prefix
     * changes nothing.
     */
    private void setPositionalValues(String motor, int newValue) {

        switch (motor) {
            case "rot": {
                int newRotPosition = mainActivity.mGlobals.constrain(newValue, 0, 360);
                mPositionValues.put(1, newRotPosition);
                break;
            }
            case "rol": {
                int newRollPosition = mainActivity.mGlobals.map(newValue, -30, 30, 1, 255);
                mPositionValues.put(2, newRollPosition);
                break;
            }
            case "til": {
                int newTiltPosition = mainActivity.mGlobals.map(newValue, 40, 60, 1, 255);
                mPositionValues.put(3, newTiltPosition);
                break;
            }
        }

    }

    /**
     * Fills only missing keys, so values already set survive; the defaults are 0 for rotation and
     * 128 for roll and tilt.
     */
    private void resetPositionalValues() {
        if (mPositionValues.get(1) == null) {
            mPositionValues.put(1, 0);
        }
        if (mPositionValues.get(2) == null) {
            mPositionValues.put(2, 128);
        }
        if (mPositionValues.get(3) == null) {
            mPositionValues.put(3, 128);
        }
    }

    /**
     * Creates an IntervalRunner for the mini with the G2P checking interval and stores it on the
     * machine returned by getConnectedMachineById, so each machine holds its own runner.
     */
    public void beginG2PIntervalChecking(int miniID) {
        DebugLog.log("2. MiniID: " + miniID);
        mainActivity.machinesManager.getConnectedMachineById(miniID).g2pCheckingIntervalRunner =
                new IntervalRunner(
                        miniID,
                        Constants.INTERVAL_G2P_CHECKING,
                        false);
    }

    public void endG2PIntervalChecking(int miniID) {
        // Only a machine that holds a runner is stopped; bailOnG2PCommand(false) is called before
        // the field is cleared, and the cleared field makes a repeat call do nothing.
        if (mainActivity.machinesManager.getConnectedMachineById(miniID).g2pCheckingIntervalRunner != null) {
            mainActivity.machinesManager.getConnectedMachineById(miniID).g2pCheckingIntervalRunner.bailOnG2PCommand(false);
            mainActivity.machinesManager.getConnectedMachineById(miniID).g2pCheckingIntervalRunner = null;
        }
    }
}
