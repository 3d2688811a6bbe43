/*
 * Builds and drives the header bar of the game recorder or field screen. It binds the name field,
 * the author/date label, the difficulty spinner and three New/Load/Save button groups from
 * MainActivity's layout, and routes their clicks to FRAGMENT_GAME_RECORDER or to toasts. Behaviour
 * branches on mGlobals.ON_FRAGMENT_FLAG, which is read at setup and again at every click or
 * spinner selection: flag 10 drives the recorder, and flag 15 only sets field labels and shows
 * toasts. The constructor runs setupUIElements at once, so the activity's views and mGlobals must
 * already exist. updateActiveBtns reads the views that setupButtons stored in MyBTNs, so it works
 * only after construction has finished.
 */
package com.telrilin.cqmini;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.telrilin.cqmini.Adapters.ImageSpinnerAdapter;
import com.telrilin.cqmini.view.edittext.EditTextCustom;

import java.util.LinkedList;

public class LSHeaderController {
    private final MainActivity mainActivity;
    //ANDROID-UI
    public EditTextCustom game_name_field2;
    public Spinner diffDropDown2;
    public TextView game_author_and_date2;
    /**
     * Spinner labels, in the same order as the gauge drawables in setupUIElements. Position i
     * stands for difficulty level i + 1, so "Pro" at position 2 is level 3.
     */
    final String[] difficultyNames = new String[]{ "Beginner", "Advanced", "Pro" };
    /**
     * Index i of this array and the two below names the icon, container and label of one button: 0
     * is New, 1 is Load and 2 is Save. The names are resolved to view IDs at runtime through
     * mGlobals.getResId. Loops run to the container array's length, so all three arrays must have
     * at least that many entries.
     */
    private final String[] ImageButton_BTN_ICON_StrIDs = {
            "newBtn2",
            "loadBtn2",
            "saveBtn2"
    };
    private final String[] LinearLayout_BTN_CONTAINER_StrIDs = {
            "newFullBtn2",
            "loadFullBtn2",
            "saveFullBtn2",
    };
    private final String[] TextView_BTN_TXT_StrIDs = {
            "newGameText2",
            "loadGameText2",
            "saveGameText2",
    };
    //OBJECT_FLAGS
    boolean METHOD_TRACE_DEBUGGING = true;
    //OBJECT_OBJECTS
    LinkedList<Object[]> MyBTNs = new LinkedList<Object[]>();

    public LSHeaderController(Activity act) {
        // The cast fails with ClassCastException for any Activity that is not a MainActivity, and
        // fields such as mGlobals and FRAGMENT_GAME_RECORDER are read from it throughout.
        mainActivity = (MainActivity) act;
        setupUIElements();
    }
    public void setupUIElements() {
        if(METHOD_TRACE_DEBUGGING)DebugLog.log("Method Started");
        
        game_name_field2 = mainActivity.findViewById(R.id.game_name_field2);
        game_name_field2.FIELD_ID = 1;
        game_author_and_date2 = mainActivity.findViewById(R.id.game_author_and_date2);

        // Sizes come from dimension resources through mGlobals, so the views must be looked up
        // before this point.
        mainActivity.mGlobals.setTextSize(game_name_field2, R.dimen.text_size_m);
        mainActivity.mGlobals.setTextSize(game_author_and_date2, R.dimen.text_size_xs);

        setupButtons();

        diffDropDown2 = mainActivity.findViewById(R.id.diffDropDown2);
        int[] difficultyOptionsImages = {
                //TODO Here we can specify what every level will look like
                R.drawable.ic_new_gauge_1,
                R.drawable.ic_new_gauge_2,
                R.drawable.ic_new_gauge_3,
        };
        // The images and names arrays are passed as a pair, so entry i of each describes the same
        // spinner row.
        ImageSpinnerAdapter customAdapter = new ImageSpinnerAdapter(mainActivity.getApplicationContext(), difficultyOptionsImages, difficultyNames);

        // The adapter has to be in place before setSelection, because the selection indexes its
        // rows.
        diffDropDown2.setAdapter(customAdapter);
        // With flag 10, the stored level is 1-based, so level 2 selects position
        // 1. Any state other than 3 then starts a new game.
        switch (mainActivity.mGlobals.ON_FRAGMENT_FLAG) {
            case 10:
                if(mainActivity.FRAGMENT_GAME_RECORDER.FRAG_STATE == 3) {
                    diffDropDown2.setSelection(mainActivity.FRAGMENT_GAME_RECORDER.GAME_TEMP.game_difficulty_level - 1);
                } else {
                    diffDropDown2.setSelection(mainActivity.FRAGMENT_GAME_RECORDER.GAME_TEMP.game_difficulty_level - 1);
                    // Any recorder state other than 3 still restores the stored difficulty first,
                    // and then starts a new game through newClicked.
                    mainActivity.FRAGMENT_GAME_RECORDER.newClicked();
                }
                break;
            case 15:
                // Field mode has no stored record to show here, so the name field gets a fixed
                // default.
                game_name_field2.setText("New Field");
                break;
        }

        // The listener is registered after the initial selection above. With flag 10 it writes the
        // 1-based level back, so choosing position 0 stores level 1. Other flags ignore the
        // selection.
        diffDropDown2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                switch (mainActivity.mGlobals.ON_FRAGMENT_FLAG) {
                    case 10:
                        mainActivity.FRAGMENT_GAME_RECORDER.GAME_TEMP.game_difficulty_level = position + 1;
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /** Looks up each button's icon, container and label views, stores them in MyBTNs and sets up their click handling. */
    public void setupButtons() {
        for(int i=0; i< LinearLayout_BTN_CONTAINER_StrIDs.length; i++){
            // Each entry is {ImageButton, LinearLayout, TextView} in that order. The casts
            // elsewhere depend on indices 0, 1 and 2. findViewById yields null for an ID that is
            // not in the layout.
            MyBTNs.add(new Object[]{
                    (ImageButton) mainActivity.findViewById(mainActivity.mGlobals.getResId(ImageButton_BTN_ICON_StrIDs[i], R.id.class)),
                    (LinearLayout) mainActivity.findViewById(mainActivity.mGlobals.getResId(LinearLayout_BTN_CONTAINER_StrIDs[i], R.id.class)),
                    (TextView) mainActivity.findViewById(mainActivity.mGlobals.getResId(TextView_BTN_TXT_StrIDs[i], R.id.class))
            });
            // The anonymous listener captures this effectively final copy, because Java does not
            // let it capture the loop variable i.
            final int btnIndex = i;

            // A container that is missing from the layout is skipped and gets no click handler.
            if(((LinearLayout) MyBTNs.get(btnIndex)[1]) != null) {
                ((LinearLayout) MyBTNs.get(btnIndex)[1]).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button index is fixed when the listener is created, but the flag is
                        // read at click time. If ON_FRAGMENT_FLAG changes after setup, the same
                        // button switches between recorder actions and toasts, and flags other
                        // than 10 or 15 make it do nothing.
                        switch (btnIndex) {
                            case 0:
                                switch (mainActivity.mGlobals.ON_FRAGMENT_FLAG) {
                                    case 10:
                                        mainActivity.FRAGMENT_GAME_RECORDER.newClicked();
                                        break;
                                    case 15:
                                        mainActivity.mGlobals.toast("New Field Clicked");
                                        break;
                                }
                                break;
                            case 1:
                                switch (mainActivity.mGlobals.ON_FRAGMENT_FLAG) {
                                    case 10:
                                        mainActivity.FRAGMENT_GAME_RECORDER.loadGame();
                                        break;
                                    case 15:
                                        mainActivity.mGlobals.toast("Load Field Clicked");
                                        break;
                                }
                                break;
                            case 2:
                                switch (mainActivity.mGlobals.ON_FRAGMENT_FLAG) {
                                    case 10:
                                        mainActivity.FRAGMENT_GAME_RECORDER.saveThisGame();
                                        break;
                                    case 15:
                                        mainActivity.mGlobals.toast("Save Field Clicked");
                                        break;
                                }
                                break;
                        }
                    }
                });
            }
            if(((TextView) MyBTNs.get(btnIndex)[2]) != null) {
                mainActivity.mGlobals.setTextSize((TextView) MyBTNs.get(btnIndex)[2], R.dimen.text_size_s);
            }

            mainActivity.mGlobals.setIconColor((ImageButton) MyBTNs.get(i)[0], Colors.BLUE_STATIC);
        }
        // Labels follow the flag that is current at setup time. Any other flag keeps the text from
        // the layout.
        switch (mainActivity.mGlobals.ON_FRAGMENT_FLAG) {
            case 10:
                ((TextView) MyBTNs.get(0)[2]).setText("New Game");
                ((TextView) MyBTNs.get(1)[2]).setText("Load Game");
                ((TextView) MyBTNs.get(2)[2]).setText("Save Game");
                break;
            case 15:
                ((TextView) MyBTNs.get(0)[2]).setText("New Field");
                ((TextView) MyBTNs.get(1)[2]).setText("Load Field");
                ((TextView) MyBTNs.get(2)[2]).setText("Save Field");
                break;
        }
    }

    /** Based on fragment state, it sets the state of each button individually. */
    public void updateActiveBtns(int FRAG_STATE) {
        // Uses loge, so it logs on every call regardless of METHOD_TRACE_DEBUGGING.
        DebugLog.loge("updateActiveBtns(). FRAG_STATE: "+FRAG_STATE);

        for(int i=0; i< LinearLayout_BTN_CONTAINER_StrIDs.length; i++) {
            // The first pass sets only the container's alpha and clickability: states 1 and 3
            // enable all three buttons, and states 2 and 4 dim them to 0.2 and block clicks. The
            // second switch then refines the result per state and also updates the labels.
            switch (FRAG_STATE) {
                case 1:
                case 3:
                    switch(i) {
                        case 0: case 1: case 2:
                            //NEW, LOAD, and SAVE buttons
                            ((LinearLayout) MyBTNs.get(i)[1]).setAlpha(1.0f);
                            ((LinearLayout) MyBTNs.get(i)[1]).setClickable(true);
                            break;
                    }
                    break;
                case 2:
                case 4:
                    switch(i) {
                        case 0: case 1: case 2:
                            //NEW, LOAD, and SAVE buttons
                            ((LinearLayout) MyBTNs.get(i)[1]).setAlpha(0.2f);
                            ((LinearLayout) MyBTNs.get(i)[1]).setClickable(false);
                            break;
                    }
                    break;
            }
            // The name field and spinner calls below sit inside the per-button loop, so they
            // repeat once per button with the same result. States not listed here, such as 0,
            // leave every control as it was.
            switch (FRAG_STATE) {
                case 1:
                    game_name_field2.setFocusableInTouchMode(true);
                    game_name_field2.setAlpha(1.0f);
                    diffDropDown2.setEnabled(true);
                    diffDropDown2.setAlpha(1.0f);

                    switch(i) {
                        case 0: case 1: case 2:
                            //NEW, LOAD, and SAVE buttons
                            ((LinearLayout) MyBTNs.get(i)[1]).setClickable(true);
                            ((LinearLayout) MyBTNs.get(i)[1]).setAlpha(1.0f);
                            ((TextView) MyBTNs.get(i)[2]).setAlpha(1.0f);
                            break;
                    }
                    break;
                case 2:
                case 4:
                    // In states 2 and 4 the name can no longer be typed into and the spinner is
                    // disabled. Both are dimmed to 0.2 to match the buttons.
                    game_name_field2.setFocusableInTouchMode(false);
                    game_name_field2.setAlpha(0.2f);
                    diffDropDown2.setEnabled(false);
                    diffDropDown2.setAlpha(0.2f);

                    switch(i) {
                        case 0: case 1: case 2:
                            //NEW, LOAD, and SAVE buttons
                            ((LinearLayout) MyBTNs.get(i)[1]).setClickable(false);
                            ((LinearLayout) MyBTNs.get(i)[1]).setAlpha(0.2f);
                            ((TextView) MyBTNs.get(i)[2]).setAlpha(0.2f);
                            break;
                    }
                    break;
                // State 3 keeps everything fully visible, but locks the name field and spinner
                // when the current GAME_TEMP name is in the demo games list.
                case 3:
                    game_name_field2.setAlpha(1.0f);
                    diffDropDown2.setAlpha(1.0f);

                    if(mainActivity.mGames.gamesNamesListDemos.contains(mainActivity.FRAGMENT_GAME_RECORDER.GAME_TEMP.game_name)){
                        game_name_field2.setFocusableInTouchMode(false);
                        diffDropDown2.setEnabled(false);
                    } else {
                        game_name_field2.setFocusableInTouchMode(true);
                        diffDropDown2.setEnabled(true);
                    }

                    switch(i) {
                        case 0:
                            //NEW BUTTON
                            ((LinearLayout) MyBTNs.get(i)[1]).setClickable(true);
                            ((LinearLayout) MyBTNs.get(i)[1]).setAlpha(1.0f);
                            ((TextView) MyBTNs.get(i)[2]).setAlpha(1.0f);
                            break;
                        case 1:
                            //LOAD BUTTON
                            ((LinearLayout) MyBTNs.get(i)[1]).setClickable(true);
                            ((LinearLayout) MyBTNs.get(i)[1]).setAlpha(1.0f);
                            ((TextView) MyBTNs.get(i)[2]).setAlpha(1.0f);
                            break;
                        // For a demo game, Save is the only button that is disabled. For example,
                        // with state 3 and a demo loaded, New and Load stay at 1.0 and clickable
                        // while Save drops to 0.2 and ignores clicks.
                        case 2:
                            //SAVE BUTTON
                            if(mainActivity.mGames.gamesNamesListDemos.contains(mainActivity.FRAGMENT_GAME_RECORDER.GAME_TEMP.game_name)){
                                ((LinearLayout) MyBTNs.get(i)[1]).setClickable(false);
                                ((LinearLayout) MyBTNs.get(i)[1]).setAlpha(0.2f);
                                ((TextView) MyBTNs.get(i)[2]).setAlpha(0.2f);
                            } else {
                                ((LinearLayout) MyBTNs.get(i)[1]).setClickable(true);
                                ((LinearLayout) MyBTNs.get(i)[1]).setAlpha(1.0f);
                                ((TextView) MyBTNs.get(i)[2]).setAlpha(1.0f);
                            }
                            break;
                    }
                    break;
            }
        }
    }
}
