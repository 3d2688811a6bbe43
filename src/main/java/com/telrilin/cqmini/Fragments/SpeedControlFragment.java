/*
 * Links three seek bars (rotate, roll, tilt) to three edit texts, with slider progress 128 meaning
 * stop and the distance from it becoming a signed speed. The host activity is captured in
 * onAttach, and onActivityCreated then fills the view maps and identifier lists before attaching
 * listeners that read them. Dragging a slider rewrites its edit text and stores the raw progress
 * in mSpeedValues, while releasing it calls the activity's goButton. Typing a value and pressing
 * Go clamps it, moves the slider back to match, and shows the clamped value.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;

import java.util.ArrayList;
import java.util.HashMap;

/******************************************************************************************/
/*                       Begin Speed Control Fragment Implementation                      */
/******************************************************************************************/
@SuppressWarnings("SameParameterValue")
public class SpeedControlFragment extends Fragment {

    //Main activity the fragment is under
    private MainActivity mainActivity;
    private final boolean METHOD_TRACE_DEBUGGING = false;
    private SpeedControlFragmentInterface interfaceImplementor;

    public HashMap<String, SeekBar> mSliders = new HashMap<>();
    public HashMap<String, EditText> mEditTexts = new HashMap<>();
    /**
     * Keyed 1 rotate, 2 roll, 3 tilt, and holding raw slider progress rather than the converted
     * speed, so 128 means stop.
     */
    public HashMap<Integer, Integer> mSpeedValues = new HashMap<>();

    private final ArrayList<String> seekBarIdentifiers = new ArrayList<>();
    private final ArrayList<String> editTextIdentifiers = new ArrayList<>();

    //Variables for various positions/speed
    int speedRPM = 0;
    int newRPM = 0;
    int sliderSpeed = 0;

    public interface SpeedControlFragmentInterface {
        void fromSpeedControlFragment(String message, byte[] payload);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The host must be a MainActivity, or this cast throws ClassCastException.
        mainActivity = (MainActivity)activity;
    }

    //Inflate layout when initially built
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_speed_control, container, false);
    }


    //Setup the button listeners
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must run before setupButtonListeners, which loops over the identifier lists and map
        // entries filled here.
        setupUIElements();

        //setup primary text view sizing
        mainActivity.mGlobals.updateContainersUI();

        setupButtonListeners();
    }

    private void setupUIElements() {
        seekBarIdentifiers.add("rotateSlider");
        // Each get(index) reads the name added just above it, so every add must stay before its
        // matching put.
        mSliders.put(seekBarIdentifiers.get(0),(SeekBar) mainActivity.findViewById(R.id.rotateSlider)); //rotateSlider

        seekBarIdentifiers.add("rollSlider");
        mSliders.put(seekBarIdentifiers.get(1),(SeekBar) mainActivity.findViewById(R.id.rollSlider)); //rollSlider

        seekBarIdentifiers.add("tiltSlider");
        mSliders.put(seekBarIdentifiers.get(2),(SeekBar) mainActivity.findViewById(R.id.tiltSlider)); //tiltSlider

        //initialize edittext fields
        editTextIdentifiers.add("rotateSliderSpeed");
        mEditTexts.put(editTextIdentifiers.get(0),(EditText) mainActivity.findViewById(R.id.rotateSliderSpeed)); //rotateSliderSpeed

        editTextIdentifiers.add("rollSliderSpeed");
        mEditTexts.put(editTextIdentifiers.get(1),(EditText) mainActivity.findViewById(R.id.rollSliderSpeed)); //rollSliderSpeed

        editTextIdentifiers.add("tiltSliderSpeed");
        mEditTexts.put(editTextIdentifiers.get(2),(EditText) mainActivity.findViewById(R.id.tiltSliderSpeed)); //tiltSliderSpeed

        //Set initial offset values
        mSpeedValues.put(1,128); //rotate
        mSpeedValues.put(2,128); //roll
        mSpeedValues.put(3,128); //tilt

        setupSizing();
    }

    private void setupSizing() {
        mainActivity.mGlobals.setTextSize(R.id.rotateSliderTitle,R.dimen.text_size_m);
        mainActivity.mGlobals.setTextSize(R.id.rollSliderTitle,R.dimen.text_size_m);
        mainActivity.mGlobals.setTextSize(R.id.tiltSliderTitle,R.dimen.text_size_m);

        //setup editText sizing
        for(String editTxtIdentifier : editTextIdentifiers) {
            mainActivity.mGlobals.setEditTextSize(mEditTexts.get(editTxtIdentifier), R.dimen.text_size_edit_text);
        }

        //setup min/max text view sizing
        mainActivity.mGlobals.setTextSize(R.id.rotateSliderIncrements,R.dimen.text_size_m);
        mainActivity.mGlobals.setTextSize(R.id.rollSliderIncrements,R.dimen.text_size_m);
        mainActivity.mGlobals.setTextSize(R.id.tiltSliderIncrements,R.dimen.text_size_m);
    }

    //Create and set handlers
    private void setupButtonListeners() {
        for(String seekBarIdentifier : seekBarIdentifiers) {
            String tempStr = seekBarIdentifier;
            // Each listener captures its own identifier, which becomes the key passed to
            // updateSliderSpeed.
            mSliders.get(tempStr).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Only a finished touch sends a go, so programmatic setProgress calls from
                    // typed input never reach it.
                    mainActivity.FRAGMENT_BUTTONS.goButton();
                }
                public void onStartTrackingTouch(SeekBar seekBar) {
                    //Do Nothing
                }
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Runs for user drags and also for setProgress in updateSliderPosition
                    // whenever the progress actually changes.
                    updateSliderSpeed(tempStr,progress);
                }
            });
        }

        for(String editTxtIdentifier : editTextIdentifiers) {
            String tempStr = editTxtIdentifier;
            mEditTexts.get(tempStr).setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    // Other editor actions return false, leaving them to the default handling.
                    if (actionId == EditorInfo.IME_ACTION_GO) {
                        // hide virtual keyboard
                        InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mEditTexts.get(tempStr).getWindowToken(), 0);

                        // Update slider position
                        updateSliderPosition(tempStr,v.getText().toString());

                        handled = true;
                    }
                    return handled;
                }
            });
        }
    }

    private void updateSliderSpeed(String motor, int speed) {
        // Progress 128 is stop; below it the distance 128 minus progress is mapped, so progress
        // 100 gives a distance of 28 before mapping.
        if (speed == 128) {
            speedRPM = 0;
        } else if (speed < 128) {
            speedRPM = 128-speed;
            speedRPM = mainActivity.mGlobals.map(speedRPM,0, -128, 0, -24);
        } else {
            speedRPM = speed - 128;
            speedRPM = mainActivity.mGlobals.map(speedRPM,0,128,0,24);
        }
        // speedRPM holds only the magnitude for progress below 128, so the minus sign is added to
        // the text here.
        if (speed < 128) {
            // Appending "Speed" turns the slider key into its edit text key, so "rollSlider"
            // becomes "rollSliderSpeed".
            mEditTexts.get(motor+"Speed").setText("-"+speedRPM);
        } else {
            mEditTexts.get(motor+"Speed").setText(Integer.toString(speedRPM));
        }

        int sliderIndex;
        // Slider names map to indexes 0 to 2 and then to mSpeedValues keys 1 to 3; an unlisted
        // name writes nothing.
        switch(motor){
            case "rotateSlider":
                sliderIndex = 0;
                break;
            case "rollSlider":
                sliderIndex = 1;
                break;
            case "tiltSlider":
                sliderIndex = 2;
                break;
            default:
                sliderIndex = -1;
                break;
        }

        switch (sliderIndex) {
            case 0:
                mSpeedValues.put(1,speed);
                break;
            case 1:
                mSpeedValues.put(2,speed);
                break;
            case 2:
                mSpeedValues.put(3,speed);
                break;
            default:
                break;
        }
    }

    //Update SeekBar from TextEdit Field
    private void updateSliderPosition(String motor, String speed) {
        int maxVal = 0;
        int substrPos = 0;

        // substrPos is the length of the slider key inside the edit text key: "rotateSliderSpeed"
        // cut at 12 gives "rotateSlider", and "rollSliderSpeed" cut at 10 gives "rollSlider".
        switch(motor) {
            case "rotateSliderSpeed":
                maxVal = 24;
                substrPos = 12;
                break;
            case "rollSliderSpeed":
            case "tiltSliderSpeed":
                maxVal = 24;
                substrPos = 10;
                break;
            default:
                //do nothing
        }

        //Convert to int, treating empty or non-numeric input as 0
        try {
            // Any text that is not an integer, such as "abc" or an empty field, becomes 0.
            newRPM = Integer.parseInt(speed);
        } catch (NumberFormatException e) {
            newRPM = 0;
        }

        //Ensure value is in allowed range
        if (newRPM > maxVal) {
            newRPM = maxVal;
        } else if (newRPM < -maxVal) {
            newRPM = -maxVal;
        }

        //map RPM to Slider value: the step nearest 128 that updateSliderSpeed reads back as newRPM.
        //128 is stop and maxVal is 128 steps away, so +maxVal is clamped to 255.
        sliderSpeed = mainActivity.mGlobals.constrain(128 + (int) Math.signum(newRPM) * (int) Math.ceil(mainActivity.mGlobals.map_double(Math.abs(newRPM), 0, maxVal, 0, 128)), 0, 255);

        // Setting progress fires onProgressChanged, which rewrites this edit text and updates
        // mSpeedValues with the new progress.
        mSliders.get(motor.substring(0,substrPos)).setProgress(sliderSpeed);
        // Runs after setProgress so the clamped typed value replaces the text that
        // updateSliderSpeed just wrote.
        mEditTexts.get(motor).setText(Integer.toString(newRPM));

        //Remove focus on any edittext fields
        mainActivity.mGlobals.clearFocus();
    }
}

/******************************************************************************************/
/*                      End Speed Control Fragment Implementation                         */
/******************************************************************************************/
