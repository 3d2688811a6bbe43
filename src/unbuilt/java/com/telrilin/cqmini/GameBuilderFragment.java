package com.telrilin.cqmini;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class GameBuilderFragment extends Fragment {

    private MainActivity mainActivity;
    /** Debugging Method Trace Flag */
    private final boolean METHOD_TRACE_DEBUGGING = false;

    // Holds all the control button Id's
    private final int[] controlBtnsIDs = {
            R.id.gcNewBtn, R.id.gcLoadBtn, R.id.gcSaveBtn,
            R.id.gcDifficultyBtn, R.id.gcPreviousBtn,
            R.id.gcNextBtn, R.id.gcPlayBtn, R.id.gcPauseBtn,
            R.id.gcStopBtn, R.id.gcRecordBtn,
    };

    /** Called when the Fragment is first attached to a parent activity */
    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);

        mainActivity = (MainActivity) ctx;
    }

    /** Called when the Fragment is created */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.fragment_game_builder, container,
                false);

        return rootView;
    }

    /** Called when the Activity was created */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mainActivity.mGlobals.updateContainersUI();

        // Setting up the games container and the default games
        mainActivity.mGames.setupGamesContainer();
        // The games container is set up before the default games are added.
        mainActivity.mGames.setupDefaultGames();

        // Start building the field image
        mainActivity.mGlobals.beginImageBuilder(R.id.tttgbFieldContainer, null);
    }

    /**
     * The field size is passed in once the image builder has measured it, and the control buttons
     * are set up only after that.
     */
    public void continueTBuilder(int width, int height) {

        // Creating and setting up our field for game building
        TTTBuilder mTTTBuilder = new TTTBuilder(mainActivity,
                (TextView) mainActivity.findViewById(R.id.tttgbFieldRotDegree),
                (TextView) mainActivity.findViewById(R.id.tttgbFieldRolDegree),
                (TextView) mainActivity.findViewById(R.id.tttgbFieldTilDegree),
                (RelativeLayout) mainActivity.findViewById(R.id.tttgbFieldContainer));

        // This is the size of our field
        mTTTBuilder.testWidth = width;
        mTTTBuilder.testHeight = height;

        // Set up our field
        mTTTBuilder.setupField(null, null);
        mTTTBuilder.fieldTouchListener(null);

        // Set up the control buttons
        setupButtons();
    }

    /** Sets the padding of the control buttons */
    public void setupButtons() {
        if (mainActivity.mGlobals.isTablet())
            DebugLog.loge("Yes tablet!");
        else
            DebugLog.loge("No tablet!");

            // On tablets this value is treated as pixels and converted through getDpFromPixels.
            // Phones keep the padding set in the layout.
            int sensoryId = 10;
            // For every control button
        for (int buttonID : controlBtnsIDs) {

            // Every id in controlBtnsIDs must exist in the current layout as an ImageButton, or
            // setPadding throws.
            ImageButton button = mainActivity.findViewById(buttonID);

                // On a tablet, convert the padding
                if (mainActivity.mGlobals.isTablet()) {
                    int padding = (int) mainActivity.mGlobals.getDpFromPixels(sensoryId);
                    button.setPadding(padding, padding, padding, padding);
                }
            }
    }
}
