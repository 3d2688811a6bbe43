/*
 * Lets the user set positions for the rot, rol and til axes of a mini through up and down buttons
 * and text fields. Button taps and the GO action on a field both call updateMotorPosition. It
 * works out a new degree value, clamps it to the axis range, writes it back into the field with a
 * degree sign, and stores a converted value in mPositionValues under key 1, 2 or 3. Identifier
 * strings carry the axis in their first three letters and the field name in their first six, and
 * the code slices them to pick the range and the matching field. The G2P methods create or drop an
 * IntervalRunner held on a mini entry.
 */
package com.telrilin.cqmini;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;

public class PositionalControlFragment extends Fragment {
    public interface PositionalControlFragmentInterface {
        void fromPositionalControlFragment(String action, byte[] data);
    }

    /**
     * The host must be a MainActivity; any other context fails this cast.
     */
    private MainActivity mainActivity;
    private PositionalControlFragmentInterface interfaceImplementor;

    // Debugging
    private final boolean METHOD_TRACE_DEBUGGING = false;

    // ====================
    // UI Elements
    // ====================
    private final int[] positionBtnsLabelIDs = new int[] {
            R.id.rotPosTitle,
            R.id.rollPosTitle,
            R.id.tiltPosTitle
    };

    /**
     * Buttons are keyed by identifier string, and buttonIdentifiers keeps the order in which they
     * were added, which setupUIElements relies on when it reads keys back by index.
     */
    private final HashMap<String, ImageButton>  mButtons = new HashMap<>();
    private final ArrayList<String> buttonIdentifiers = new ArrayList<>();

    private final HashMap<String, EditText> mEditTexts = new HashMap<>();
    private final ArrayList<String> editTextIdentifiers = new ArrayList<>();
    // ====================

    public HashMap<Integer, Integer> mPositionValues = new HashMap<>();
    /**
     * Shared scratch value; each updateMotorPosition call overwrites it before reading it.
     */
    int tempPosVal = 0;

    /**
     * Last value shown in each field, keyed by field identifier; it starts at 0, 0 and 50 and is
     * what the up and down buttons step from.
     */
    private final HashMap<String, Integer> currentMotorPositionValues = new HashMap<>();
    public static IntervalRunner g2pCheckingIntervalRunner = null;
    /**
     * Button listeners pass this exact String object instead of typed text. updateMotorPosition
     * tests for it with ==, so typed "-111" from a field is a different object and is parsed as a
     * number.
     */
    private final String incrementIndicator = "-111";
    
    


    // =================================================================
    // STANDARD FRAGMENT METHODS
    // =================================================================
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mainActivity = (MainActivity)context;
    }

    @Nullable
    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_positional_control, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupUIElements();

        // Listeners go on after setupUIElements has filled the maps and lists they read.
        setupButtonListeners();

        mainActivity.mGlobals.updateContainersUI();

        // Fills only missing keys, so values stored by earlier updates stay; the call inside
        // setupUIElements has usually filled them already.
        resetPositionalValues();
    }

    private void setupUIElements() {
        // ====================
        // Set Button Views
        // ====================
        buttonIdentifiers.add("rotPosDownBtn");
        // Each get(n) reads the identifier added just before it, so adds and gets must stay paired
        // in this order.
        mButtons.put(buttonIdentifiers.get(0), mainActivity.findViewById(R.id.rotPosDownBtn));

        buttonIdentifiers.add("rotPosUpBtn");
        mButtons.put(buttonIdentifiers.get(1), mainActivity.findViewById(R.id.rotPosUpBtn));

        buttonIdentifiers.add("rolPosDownBtn");
        mButtons.put(buttonIdentifiers.get(2), mainActivity.findViewById(R.id.rolPosDownBtn));

        buttonIdentifiers.add("rolPosUpBtn");
        mButtons.put(buttonIdentifiers.get(3), mainActivity.findViewById(R.id.rolPosUpBtn));

        buttonIdentifiers.add("tilPosDownBtn");
        mButtons.put(buttonIdentifiers.get(4), mainActivity.findViewById(R.id.tilPosDownBtn));

        buttonIdentifiers.add("tilPosUpBtn");
        mButtons.put(buttonIdentifiers.get(5), mainActivity.findViewById(R.id.tilPosUpBtn));
        // ====================
        
        
        
        
        
        // ====================
        // Set EditText Views
        // ====================
        editTextIdentifiers.add("rotPosSelector");
        mEditTexts.put(editTextIdentifiers.get(0), mainActivity.findViewById(R.id.rotPosSelector));

        editTextIdentifiers.add("rolPosSelector");
        mEditTexts.put(editTextIdentifiers.get(1), mainActivity.findViewById(R.id.rolPosSelector));

        editTextIdentifiers.add("tilPosSelector");
        mEditTexts.put(editTextIdentifiers.get(2), mainActivity.findViewById(R.id.tilPosSelector));

        currentMotorPositionValues.put(editTextIdentifiers.get(0), 0);
        currentMotorPositionValues.put(editTextIdentifiers.get(1), 0);
        // The til value of 50 lies inside its range of 40 to 60, while 0 lies inside the rot and
        // rol ranges.
        currentMotorPositionValues.put(editTextIdentifiers.get(2), 50);

        resetPositionalValues();
        // ====================

        setupSizing();
        mainActivity.mMachines.targetOneMini();
    }
    
    private void setupSizing() {
        for (int id : positionBtnsLabelIDs) {
            mainActivity.mGlobals.setTextSize(id, R.dimen.text_size_m);
        }

        for (String identifier : buttonIdentifiers) {
            mainActivity.mGlobals.setButtonSize(mButtons.get(identifier), 0);
            // The same icon padding is applied on all four sides.
            mButtons.get(identifier).setPadding(mainActivity.mGlobals.PADDING_BTN_ICON, mainActivity.mGlobals.PADDING_BTN_ICON, mainActivity.mGlobals.PADDING_BTN_ICON, mainActivity.mGlobals.PADDING_BTN_ICON);
        }

        for (String identifier : editTextIdentifiers) {
            mainActivity.mGlobals.setEditTextSize(mEditTexts.get(identifier), R.dimen.text_size_edit_text);
        }
    }
    
    private void setupButtonListeners() {
        for (String identifier : buttonIdentifiers) {
            // Each listener captures its own identifier from the loop.
            mButtons.get(identifier).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // identifies which button was pressed and the direction to increment the motor position
                    updateMotorPosition(identifier, incrementIndicator);
                }
            });
        }

        for (String identifier : editTextIdentifiers) {
            mEditTexts.get(identifier).setOnEditorActionListener(new TextView.OnEditorActionListener() {
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the GO action is handled; returning false for any other action leaves
                    // it to default handling.
                    if (actionId == EditorInfo.IME_ACTION_GO) {
                        InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mEditTexts.get(identifier).getWindowToken(), 0);

                        // Typed text is passed as is; updateMotorPosition strips the degree sign
                        // and falls back on unparsable input.
                        updateMotorPosition(identifier, v.getText().toString());

                        mainActivity.mGlobals.clearFocus();

                        return true;
                    }
                    return false;
                }
            });
        }
    }
    // =================================================================












    // =================================================================
    // POSITIONAL POSITIONS
    // =================================================================
    private void updateMotorPosition(String identifier, String tempPositionText) {
        int tempMin = 0, tempMax = 0;
        
        // The first three letters pick the range: rot is 0 to 360, rol is -30 to 30 and til is 40
        // to 60. Any other prefix leaves both bounds at 0, so every value clamps to 0.
        switch (identifier.substring(0,3)) {
            case "rot":
                tempMax = 360;
                tempMin = 0;
                break;
            case "rol":
                tempMax = 30;
                tempMin = -30;
                break;
            case "til":
                tempMax = 60;
                tempMin = 40;
                break;
        }

        // The degree sign written back into the field is stripped, so "45°" parses as 45. Text
        // that is still not an integer falls back to the field's last stored value.
        tempPositionText = tempPositionText.replace('°', ' ');
        tempPositionText = tempPositionText.trim();

        // replace and trim return the same String object when they change nothing, so the sentinel
        // passed by a button still matches here.
        if (tempPositionText == incrementIndicator) {
            // A button's first six letters plus "Selector" name its field, e.g. "rolPosUpBtn"
            // gives "rolPosSelector", so the step starts from that field's last value.
            tempPosVal = currentMotorPositionValues.get(identifier.substring(0,6) + "Selector");

            // Characters 6 and 7 are "Up" for up buttons and "Do" for down buttons: "tilPosUpBtn"
            // adds 1 and "tilPosDownBtn" subtracts 1.
            if (identifier.substring(6, 8).equals("Up")) tempPosVal++;
            else tempPosVal--;
        } else {
            try {
                tempPosVal = Integer.parseInt(tempPositionText);
            } catch (NumberFormatException e) {
                // Example: typing "abc" in the rol field reuses the last stored rol value.
                tempPosVal = currentMotorPositionValues.get(identifier);
            }
        }

        // Examples: typing 75 in the til field gives 60, and pressing down on rot at 0 stays at 0.
        if (tempPosVal > tempMax) tempPosVal = tempMax;
        else if (tempPosVal < tempMin) tempPosVal = tempMin;


        if (tempPositionText == incrementIndicator) {
            // The button path updates the matched field and the typed path updates the field
            // itself, e.g. to "45°"; the stored value is where the next step starts.
            mEditTexts.get(identifier.substring(0,6) + "Selector").setText(Integer.toString(tempPosVal) + "°");
            currentMotorPositionValues.put(identifier.substring(0,6) + "Selector", tempPosVal);
        } else {
            mEditTexts.get(identifier).setText(Integer.toString(tempPosVal) + "°");
            currentMotorPositionValues.put(identifier, tempPosVal);
        }

        // rot goes through constrain with 0 to 360, while rol and til go to map with their degree
        // range and 1 to 255; the result is stored under key 1, 2 or 3.
        switch (identifier.substring(0,3)) {
            case "rot": {
                int startPos = 0;
                int endPos = 360;
                int sendValue = mainActivity.mGlobals.constrain(tempPosVal, startPos, endPos);
                mPositionValues.put(1, sendValue);
                break;
            }

            case "rol": {
                int startPos = -30;
                int endPos = 30;
                int sendStartPos = 1;
                int sendEndPos = 255;
                int sendValue = mainActivity.mGlobals.map(tempPosVal, startPos, endPos, sendStartPos, sendEndPos);
                mPositionValues.put(2, sendValue);
                break;
            }

            case "til": {
                int startPos = 40;
                int endPos = 60;
                int sendStartPos = 1;
                int sendEndPos = 255;
                int sendValue = mainActivity.mGlobals.map(tempPosVal, startPos, endPos, sendStartPos, sendEndPos);
                mPositionValues.put(3, sendValue);
                break;
            }
        }

        // Stores the same key again from the clamped value, using the same conversion as the
        // switch above.
        setPositionalValues(identifier.substring(0, 3), tempPosVal);
    }

    private void setPositionalValues(String idPrefix, int value) {
        int startPos, endPos, sendStartPos, sendEndPos;
       
        
        // Any other prefix leaves mPositionValues unchanged.
        switch (idPrefix) {
            case "rot" : {
                startPos = 0;
                endPos = 360;
                value = mainActivity.mGlobals.constrain(value, startPos, endPos);
                mPositionValues.put(1, value);

                break;
            }

            case "rol" : {
                startPos = -30;
                endPos = 30;
                sendStartPos = 1;
                sendEndPos = 255;
                value =  mainActivity.mGlobals.map(value, startPos, endPos, sendStartPos, sendEndPos);
                mPositionValues.put(2, value);

                break;
            }

            case "til" : {
                startPos = 40;
                endPos = 60;
                sendStartPos = 1;
                sendEndPos = 255;
                value =  mainActivity.mGlobals.map(value, startPos, endPos, sendStartPos, sendEndPos);
                mPositionValues.put(3, value);

                break;
            }
        }
    }
    
    private void resetPositionalValues() {
        // Defaults are put only where a key is missing: 0 under key 1, and 128 under keys 2 and 3.
        if (mPositionValues.get(1) == null) mPositionValues.put(1, 0);
        if (mPositionValues.get(2) == null) mPositionValues.put(2, 128);
        if (mPositionValues.get(3) == null) mPositionValues.put(3, 128);
    }
    // =================================================================
    
    
    
    
    
    
    
    

    // =================================================================
    // G TO P INTERVAL CHECKING
    // =================================================================
    public void beginG2PIntervalChecking(int miniId) {
        DebugLog.log("2. MiniID: " + miniId);
        // Replaces whatever runner that mini entry held before.
        mainActivity.mMachines.AllMyMinis.get(miniId).g2pCheckingIntervalRunner = new IntervalRunner(miniId, 8, false);
    }
    
    public void endG2PIntervalChecking(int miniId) {
        // Acts only when a runner is held, so later calls do nothing until
        // beginG2PIntervalChecking runs again.
        if (mainActivity.mMachines.AllMyMinis.get(miniId).g2pCheckingIntervalRunner != null) {
            // bailOnG2PCommand is static and is given no mini id.
            IntervalRunner.bailOnG2PCommand(false);
            mainActivity.mMachines.AllMyMinis.get(miniId).g2pCheckingIntervalRunner = null;
        }
    }
    // =================================================================
}
