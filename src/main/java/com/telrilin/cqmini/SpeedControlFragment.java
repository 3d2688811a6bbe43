/*
 * Keeps three sliders (rotate, roll and tilt) in step with three speed edit texts, in both
 * directions. Slider progress runs from 0 to 255, with 128 as the centre meaning 0 rpm; each
 * change is shown as a signed rpm in the paired edit text, and the raw progress is stored per axis
 * in mSpeedValues. Typing a number and pressing Go clamps it, turns it back into a progress and
 * moves the slider; releasing a slider calls the activity's goButton. Setup runs in
 * onActivityCreated, which looks the views up through the host activity and then attaches
 * listeners to them.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;

public class SpeedControlFragment extends Fragment {

    private SpeedControlFragmentInterface interfaceImplementor;
    private final boolean METHOD_TRACE_DEBUGGING = false;
    /**
     * Both lists are filled in the same order (rotate, roll, tilt), and each edit text identifier
     * is its slider identifier plus "Speed", which updateSliderSpeed depends on to find the edit
     * text.
     */
    private final ArrayList<String> seekBarIdentifiers;
    private final ArrayList<String> editTextIdentifiers;

    public HashMap<String, SeekBar> mSliders = new HashMap<>();
    public HashMap<String, EditText> mEditTexts = new HashMap<>();
    /**
     * Key 1 is rotate, 2 is roll and 3 is tilt; each value is raw slider progress (0 to 255), not
     * rpm.
     */
    public HashMap<Integer, Integer> mSpeedValues = new HashMap<>();

    private MainActivity mainActivity;

    public SpeedControlFragment() {
        seekBarIdentifiers = new ArrayList<>();
        editTextIdentifiers = new ArrayList<>();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The host must be a MainActivity, or this cast throws a ClassCastException.
        mainActivity = (MainActivity) activity;
    }

    /**
     * Scratch values shared by the update methods, so each call overwrites what the previous one
     * left.
     */
    int speedRPM = 0;
    int newRPM = 0;
    int sliderSpeed = 0;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        View fragment = inflater.inflate(R.layout.fragment_speed_control, container, false);
        return fragment;
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState ){

        super.onActivityCreated(savedInstanceState);

        // Must run before setupButtonListeners, whose loops walk the identifier lists and maps
        // filled here; with them empty, no listener would be attached.
        setupUIElements();
        mainActivity.mGlobals.updateContainersUI();
        setupButtonListeners();
    }


    private void setupUIElements() {

        // create the slider elements and their corresponding speed edit texts
        seekBarIdentifiers.add("rotateSlider");
        // Each identifier is read back by index straight after it is added, so the map key matches
        // the list entry.
        mSliders.put(seekBarIdentifiers.get(0), (SeekBar) mainActivity.findViewById(R.id.rotateSlider));
        seekBarIdentifiers.add("rollSlider");
        mSliders.put(seekBarIdentifiers.get(1), (SeekBar) mainActivity.findViewById(R.id.rollSlider));
        seekBarIdentifiers.add("tiltSlider");
        mSliders.put(seekBarIdentifiers.get(2), (SeekBar) mainActivity.findViewById(R.id.tiltSlider));

        editTextIdentifiers.add("rotateSliderSpeed");
        mEditTexts.put( editTextIdentifiers.get(0), (EditText) mainActivity.findViewById(R.id.rotateSliderSpeed));
        editTextIdentifiers.add("rollSliderSpeed");
        mEditTexts.put( editTextIdentifiers.get(1), (EditText) mainActivity.findViewById(R.id.rollSliderSpeed));
        editTextIdentifiers.add("tiltSliderSpeed");
        mEditTexts.put( editTextIdentifiers.get(2), (EditText) mainActivity.findViewById(R.id.tiltSliderSpeed));

        // 128 is the slider centre, so every axis starts at 0 rpm.
        mSpeedValues.put(1, 128);
        mSpeedValues.put(2, 128);
        mSpeedValues.put(3, 128);

        setupSizing();
    }

    private void setupSizing() {

        mainActivity.mGlobals.setTextSize(R.id.rotateSliderTitle, R.dimen.text_size_m);
        mainActivity.mGlobals.setTextSize(R.id.rollSliderTitle, R.dimen.text_size_m);
        mainActivity.mGlobals.setTextSize(R.id.tiltSliderTitle, R.dimen.text_size_m);

        for ( String identifier : editTextIdentifiers ){
            mainActivity.mGlobals.setEditTextSize( mEditTexts.get(identifier), R.dimen.text_size_edit_text);
        }

        mainActivity.mGlobals.setTextSize(R.id.rotateSliderIncrements, R.dimen.text_size_m);
        mainActivity.mGlobals.setTextSize(R.id.rollSliderIncrements, R.dimen.text_size_m);
        mainActivity.mGlobals.setTextSize(R.id.tiltSliderIncrements, R.dimen.text_size_m);
    }

    private void setupButtonListeners() {

        // setup the listeners for when the speed controls are pressed
        for ( final String tempStr : seekBarIdentifiers) {

            // tempStr is captured per listener, so each callback knows which slider it belongs to.
            mSliders.get(tempStr).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Releasing a slider sends the new speeds right away through the activity's
                    // goButton.
                    mainActivity.FRAGMENT_BUTTONS.goButton();
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Fires for programmatic setProgress calls as well as for the user's touch, so
                    // updateSliderPosition also passes through here.
                    updateSliderSpeed( tempStr, progress);
                }
            });
        }

        // set the listener for when the 'enter' key is pressed after changing one of the speed edit texts
        for ( final String identifier : editTextIdentifiers) {

            mEditTexts.get(identifier).setOnEditorActionListener(new TextView.OnEditorActionListener() {

                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the Go action is handled; returning false for other actions leaves them
                    // to default handling.
                    if (actionId == EditorInfo.IME_ACTION_GO) {

                        InputMethodManager imm = (InputMethodManager)mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mEditTexts.get(identifier).getWindowToken(), 0);

                        // Text that is empty or not a whole number is ignored by
                        // updateSliderPosition.
                        updateSliderPosition( identifier, v.getText().toString() );
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    private void updateSliderSpeed(final String sliderName, final int progress){

        // map the progress into the speed between min and max speed.
        // max speed is 24 rpm
        switch ( progress ){
            case 128:
                speedRPM = 0;
                break;
            default:
                // The value is mapped from the distance to 128: progress 64 is 64 steps below the
                // centre. The minus sign is added only when the text is written below.
                if ( progress < 128) {
                    speedRPM = 128 - progress;
                    speedRPM = mainActivity.mGlobals.map(speedRPM, 0, -128, 0, -24);
                }
                else {
                    speedRPM = progress - 128;
                    speedRPM = mainActivity.mGlobals.map(speedRPM, 0, 128, 0, 24);
                }
                break;
        }

        if ( progress < 128 ) {
            // Below the centre the text gets a leading "-" here, so a wrong sign from map would
            // show up in the text.
            mEditTexts.get(sliderName + "Speed").setText("-" + speedRPM);
        }
        else {
            mEditTexts.get(sliderName + "Speed").setText(Integer.toString(speedRPM));
        }

        // Stores the raw progress rather than the rpm, keyed by axis number.
        switch ( sliderName ) {

            case "rotateSlider":
                mSpeedValues.put(1, progress);
                break;
            case "rollSlider":
                mSpeedValues.put(2, progress);
                break;
            case "tiltSlider":
                mSpeedValues.put(3, progress);
                break;
        }
    }

    private void updateSliderPosition(final String editTextName, final String updateValue ){

        // check if the slider value is out of bounds, if so, set it to the lowest or highest value
        int maxSpeed = 24;
        int rounding = 0;
        // rounding is the length of the slider name inside the edit text name: "rotateSliderSpeed"
        // cut to 12 characters gives "rotateSlider", and "rollSliderSpeed" cut to 10 gives
        // "rollSlider".
        switch ( editTextName ){
            case "rotateSliderSpeed":
                rounding = 12;
                maxSpeed = 24;
                break;

            case "rollSliderSpeed":
                rounding = 10;
                maxSpeed = 24;
                break;

            case "tiltSliderSpeed":
                rounding = 10;
                maxSpeed = 24;
                break;

            default:
                rounding = 0;
                maxSpeed = 0;
                break;
        }

        try {
            newRPM = Integer.parseInt(updateValue);
        } catch (NumberFormatException e) {
            return;
        }
        // Typed values are clamped to -maxSpeed through maxSpeed.
        if ( newRPM > maxSpeed ) {
            newRPM = maxSpeed;
        }
        else if ( newRPM < -maxSpeed ){
            newRPM = -maxSpeed;
        }
        // Picks the step nearest 128 (the centre, 0 rpm) that updateSliderSpeed reads back as newRPM.
        // maxSpeed is 128 steps away, so +maxSpeed is clamped to 255.
        sliderSpeed = mainActivity.mGlobals.constrain( 128 + (int) Math.signum( newRPM ) * (int) Math.ceil( mainActivity.mGlobals.map_double( Math.abs( newRPM ), 0, maxSpeed, 0 , 128)), 0, 255);
        // If the progress changes, this fires onProgressChanged, which rewrites the edit text
        // through updateSliderSpeed.
        mSliders.get(editTextName.substring(0, rounding)).setProgress( sliderSpeed );
        // Set after setProgress so the clamped number the user typed replaces the text that
        // updateSliderSpeed just wrote.
        mEditTexts.get(editTextName).setText(Integer.toString(newRPM));
        mainActivity.mGlobals.clearFocus();
    }

    //region Interface Methods
    //--------------------------------------------------------------------------------------------
    public interface SpeedControlFragmentInterface{
        // Declare your interface fields you want the MainActivity to be able to call here
        void fromSpeedControlFragment( String method, byte[] byteArray );
    }

    //endregion Interface Methods
}
