/*
 * Shows a field image inside fistFieldContainer and manages an LSHeaderController for this screen.
 * onActivityCreated hands the container to mGlobals.beginImageBuilder. continueFieldBuilder then
 * loads the drawable through DrawImages at the given ideal size and adds it to the container.
 * After the image's first layout pass, it records the field's size, position and widthDiff.
 * onResume schedules a delayed front-end task, onDelayedResume builds the header with button 1
 * active, and onStop drops the header.
 */
package com.telrilin.cqmini.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.DrawImages;
import com.telrilin.cqmini.LSHeaderController;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;

public class FiStFieldLayoutFragment extends Fragment {

    public interface FiStFieldLayoutFragmentInterface {
        void fromFiStFieldLayoutFragment(String command, byte[] data);
    }

    private MainActivity mainActivity;
    private FiStFieldLayoutFragmentInterface interfaceImplementor;

    // Header Buttons
    public LSHeaderController myLSHeader;

    // Class Widgets
    private LinearLayout saveFullBtn;
    private LinearLayout newFullBtn;

    // Class Views
    private RelativeLayout fistFieldContainer;

    // Class Member Variables
    private int fieldWidth = 0;
    /**
     * Half the gap between the requested width and DIField.tttFieldSize, set in
     * continueFieldBuilder once the image is laid out.
     */
    public float widthDiff;

    // Class Debugging
    private final boolean METHOD_TRACE_DEBUGGING = false;
    private int fieldHeight = 0;
    private float fieldLeft = 0;
    private float fieldTop = 0;

    public void onAttach(Context activity) {
        super.onAttach(activity);
        mainActivity = (MainActivity) activity;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_fi_st_field_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mainActivity.mGlobals.updateContainersUI();


        mainActivity.mGlobals.beginImageBuilder(R.id.fistFieldContainer,null);

        // Set Up Other UI Elements
        setupUIElements();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onDelayedResume builds the header. It creates a fresh controller each time it runs.
        mainActivity.mGlobals.runDelayedFrontendTask(9, 10);
    }

    public void onDelayedResume() {
        /* The following methods should be run every time the Fragment data is reset/recreated */
        myLSHeader = new LSHeaderController(mainActivity);
        myLSHeader.updateActiveBtns(1);
    }

    @Override
    public void onStop() {
        super.onStop();
        DebugLog.loge("Frag FiStLayout onStop()");

        // The header is released on stop and rebuilt by the next onDelayedResume.
        myLSHeader = null;
    }

    // The default Setup method for the Fragment
    private void setupUIElements() {

        setupSizing();
    }

    private void setupSizing() {
    }

    public int testWidth;
    public int testHeight;

    public void continueFieldBuilder(int idealFieldWidth, int idealFieldHeight){
        // DIField is final so the layout listener can read its tttFieldSize.
        final DrawImages DIField = new DrawImages(mainActivity,R.drawable.fs_field_2);

        final View fsField = DIField.getGlideImage(R.drawable.fs_field_2,idealFieldWidth,idealFieldHeight);

        // Stored in fields before the listener is registered, so the listener reads the sizes
        // passed to the latest call.
        testWidth = idealFieldWidth;
        testHeight = idealFieldHeight;
        ViewTreeObserver vto = fsField.getViewTreeObserver();

        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so only the first layout pass records the
                // values.
                fsField.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // For example, a width of 1000 and a tttFieldSize of 800 give a widthDiff of 100.
                widthDiff = (testWidth - DIField.tttFieldSize) / 2;
                fieldHeight = testHeight;
                fieldWidth = testWidth;
                // getX and getY give the image's position in its parent after layout.
                fieldLeft = fsField.getX();
                fieldTop = fsField.getY();
            }
        });

        fistFieldContainer = (RelativeLayout) mainActivity.findViewById(R.id.fistFieldContainer);

        // Adding the image to the container triggers the layout pass that fires the listener
        // above.
        fistFieldContainer.addView(fsField);
    }

}
