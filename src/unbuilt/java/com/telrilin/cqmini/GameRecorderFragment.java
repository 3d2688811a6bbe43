/*
 * Drives a screen for recording, editing and playing back a timed series of clay throws held in
 * GAME_TEMP, and for sending throw, stop and safety packets to connected machines. An integer
 * state (idle, recording, editing, playback) decides which buttons and angle fields are usable,
 * how long the seek bar is and what updateUI redraws; button handlers change the state and then
 * call updateUI. Interval runners kept in static fields pace recording and playback, and in
 * playback quickUIUpdate hands each refresh to playCheckShowThrow, which fires and animates a
 * throw when the thumb reaches a clay's time. The fragment reads and writes state on MainActivity,
 * such as mGames.CURRENT_GAME, the global recording flag and machine targets, and queues delayed
 * frontend tasks for work that runs later.
 */
package com.telrilin.cqmini;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * onActivityCreated picks the starting state and then calls setupUIElements; onResume defers the
 * header and the first updateUI; continueTBuilder has to run before playback reaches
 * displayAnimatedThrow, which uses TBuilder3 without a null check.
 */
public class GameRecorderFragment extends Fragment {
    /**
     * Static, so every instance shares them. endRecording, continueNewClicked and continueLoadGame
     * stop the timer only when recordingGameIntervalRunner is non-null, and stopPlaying sets
     * playingGameIntervalRunner back to null after stopping it.
     */
    public static IntervalRunner playingGameIntervalRunner, recordingGameIntervalRunner;
    private MainActivity mainActivity;
    /**
     * Created only in continueTBuilder and null until then, which is why activation and clay
     * drawing check it first.
     */
    private TTTBuilder TBuilder3;
    private GameRecorderFragmentInterface interfaceImplementor;

    /**
     * tttgrFieldContainer_222 holds the clay overlay; SEEK_BAR_CONTAINER is emptied and refilled
     * every time the seek bar is rebuilt.
     */
    private RelativeLayout tttgrFieldContainer_222, SEEK_BAR_CONTAINER;
    private TextView timeText, clayTargetNumber;
    /**
     * Public angle fields; setupUIElements gives them FIELD_ID 2, 3 and 4 and their allowed degree
     * ranges.
     */
    public EditTextCustom ftFieldRotDegree, ftFieldRolDegree, ftFieldTilDegree;
    /**
     * Created in onDelayedResume and set to null in onStop, so the methods that write to it check
     * for null first.
     */
    public LSHeaderController myLSHeader;
    private SeekbarClays SEEK_BAR;

    final String[] difficultyNames = new String[]{"Beginner", "Advanced", "Pro"};

    /**
     * Same order as BTNS_StringIDs and BTNS: index 0 record, 1 stop, 2 play, 3 delete clay, 4 add
     * clay, 5 pause. updateActiveBtns and the tint switch in setupUIElements depend on these
     * positions, so reordering one array means changing all of them.
     */
    private final int[] BTNS_IDs = {
            R.id.recordBtn,
            R.id.stopBtn,
            R.id.playBtn,
            R.id.deleteBtn,
            R.id.addClayBtn,
            R.id.pauseBtn
    };
    /**
     * Each string does two jobs: it is the layout id name looked up through getResId, and it is
     * the switch label that picks the click handler. It must match the id name in the layout.
     */
    private final String
            BTN_RECORD          = "recordBtn",
            BTN_STOP            = "stopBtn",
            BTN_PLAY            = "playBtn",
            BTN_DELETE_CLAY     = "deleteBtn",
            BTN_ADD_CLAY        = "addClayBtn",
            BTN_PAUSE           = "pauseBtn";
    private final String[] BTNS_StringIDs = {
            BTN_RECORD,
            BTN_STOP,
            BTN_PLAY,
            BTN_DELETE_CLAY,
            BTN_ADD_CLAY,
            BTN_PAUSE
    };

    /**
     * Contract for a receiver that takes an action name plus a byte payload from this fragment.
     */
    public interface GameRecorderFragmentInterface {
        public void fromGameRecorderFragment(String action_event, byte[] data);
    }

    /**
     * Holds one of the four FRAG_STATE_* values below. It is public, but the screen only matches a
     * new value after updateUI (or updateActiveBtns) runs.
     */
    public int  FRAG_STATE = 1;
    private final int FRAG_STATE_IDLE = 1;
    private final int FRAG_STATE_RECORDING = 2;
    private final int FRAG_STATE_EDITING = 3;
    private final int FRAG_STATE_PLAYBACK = 4;

    /**
     * Working game shown on screen. setupUIElements, a fresh idle updateUI and beginRecording
     * replace it with a new Game; in editing it becomes the same object as mGames.CURRENT_GAME.
     */
    public Game GAME_TEMP = new Game();
    /**
     * One-shot flag read by onActivityCreated: when true the screen opens in editing, and the flag
     * is reset there.
     */
    public boolean GAME_LOADED_FROM_DB = false;
    /**
     * While recording, the record button shows alpha 1 when this is true and 0.2 when false; idle
     * and beginRecording set it to true.
     */
    public boolean recordingIconOn = true;
    /**
     * When true, the next idle updateUI resets GAME_TEMP to an empty "New Game" and clears the
     * flag; continueNewClicked sets it again.
     */
    public boolean newGameFreshLoad = true;
    /**
     * Rotate, roll and tilt of the last throw prepared by sendThrowCommand, with tilt already
     * inverted.
     */
    public int TTTCMD_POS_ROTATE = 0;
    public int TTTCMD_POS_ROLL = 0;
    public int TTTCMD_POS_TILT = 0;
    /**
     * Latches for the Warmup game in playCheckShowThrow: while a flag is true, its safety-on
     * packet or delayed off task is not queued again.
     */
    public boolean sendOnFlag = false;
    public boolean sendOffFlag = false;

    private final boolean METHOD_TRACE_DEBUGGING = true;
    /**
     * Filled by setupUIElements from the layout; an entry stays null when its id is not found.
     */
    private final ImageButton[] BTNS = new ImageButton[]{null, null, null, null, null, null};
    /**
     * View id of the latest clay overlay, 0 before any is drawn; removeClayFromField uses it to
     * tell whether an overlay is present.
     */
    private int UNIQUE_ID = 0;

    ///////////////////////////////////////////////////////////////
    /*               Lifecycle Methods Below                     */
    ///////////////////////////////////////////////////////////////
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException if the host activity is not a MainActivity.
        mainActivity = (MainActivity) context;
        DebugLog.log("Method Started");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DebugLog.log("Method Started");

        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_game_recorder, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DebugLog.log("Method Started");
        mainActivity.mGlobals.updateContainersUI();
        mainActivity.mGlobals.beginImageBuilder(R.id.tttgrFieldContainer, null);

        // A true flag means a saved game was chosen; it is reset here so it affects only this one
        // creation.
        if (GAME_LOADED_FROM_DB) { //game from database is loaded
            GAME_LOADED_FROM_DB = false; // reset back to false

            FRAG_STATE = FRAG_STATE_EDITING;
            // When mGames knows the current game's name its fields are logged; otherwise the
            // branch below logs whether AllMyGames or gamesNamesList lacks that name.
            if (mainActivity.mGames.gameExists(mainActivity.mGames.CURRENT_GAME.getName())) {
                DebugLog.log("################################");
                DebugLog.log("game_name: " + mainActivity.mGames.CURRENT_GAME.game_name);
                DebugLog.log("game_author: " + mainActivity.mGames.CURRENT_GAME.game_author);
                DebugLog.log("game_difficulty_level: " + mainActivity.mGames.CURRENT_GAME.game_difficulty_level);
                DebugLog.log("number_of_machines: " + mainActivity.mGames.CURRENT_GAME.number_of_machines);
                DebugLog.log("number_of_clays: " + mainActivity.mGames.CURRENT_GAME.number_of_clays);
                DebugLog.log("total_run_time: " + mainActivity.mGames.CURRENT_GAME.total_run_time);
                DebugLog.log("creation_date: " + mainActivity.mGames.CURRENT_GAME.creation_date);
                DebugLog.log("################################");
            }else {
                if (FRAG_STATE != FRAG_STATE_EDITING){ //we are not in editing state. so cant be loading game
                    DebugLog.log("Game not being loaded. This is probably a new game");
                }else {
                    if (!mainActivity.mGames.AllMyGames.containsKey(mainActivity.mGames.CURRENT_GAME.getName()))
                        DebugLog.loge("Game not in AllMyGames");
                    else if (!mainActivity.mGames.gamesNamesList.contains(mainActivity.mGames.CURRENT_GAME.getName()))
                        DebugLog.loge("Game not in gamesNamesList");
                }
            }
        } else { //not loaded from database
            // Without the flag the screen starts idle and moves to editing only when CURRENT_GAME
            // is non-null and its name is known to mGames.
            FRAG_STATE = FRAG_STATE_IDLE;
            if (mainActivity.mGames.CURRENT_GAME == null ||
                    !mainActivity.mGames.gameExists(mainActivity.mGames.CURRENT_GAME.getName())){ // not a real game loaded.

            }else {
                DebugLog.log("----------------------------------");
                DebugLog.log("game_name: " + mainActivity.mGames.CURRENT_GAME.game_name);
                DebugLog.log("game_author: " + mainActivity.mGames.CURRENT_GAME.game_author);
                DebugLog.log("game_difficulty_level: " + mainActivity.mGames.CURRENT_GAME.game_difficulty_level);
                DebugLog.log("number_of_machines: " + mainActivity.mGames.CURRENT_GAME.number_of_machines);
                DebugLog.log("number_of_clays: " + mainActivity.mGames.CURRENT_GAME.number_of_clays);
                DebugLog.log("total_run_time: " + mainActivity.mGames.CURRENT_GAME.total_run_time);
                DebugLog.log("creation_date: " + mainActivity.mGames.CURRENT_GAME.creation_date);
                DebugLog.log("----------------------------------");
                FRAG_STATE = FRAG_STATE_EDITING;
            }
        }
        // Runs last because setupUIElements reads FRAG_STATE to decide whether GAME_TEMP comes
        // from CURRENT_GAME and how long the seek bar is.
        setupUIElements();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Queues frontend task 9 with a delay argument of 10 instead of refreshing the screen
        // here.
        mainActivity.mGlobals.runDelayedFrontendTask(9, 10);
    }

    /**
     * updateUI runs before the header controller is rebuilt, so its header writes on this path go
     * to the previous controller or are skipped when it is null. The literal 1 passed to the
     * header equals FRAG_STATE_IDLE.
     */
    public void onDelayedResume(){
        updateUI();
        myLSHeader = new LSHeaderController(mainActivity);
        myLSHeader.updateActiveBtns(1);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops the header controller; onDelayedResume builds a new one.
        myLSHeader = null;
    }

    /**
     * Builds the field controller from the three angle fields and the field container.
     * updateFieldActivation runs right after construction so the new builder takes the active flag
     * for the current state, and testWidth and testHeight must be set before setupField.
     */
    public void continueTBuilder(int testWidth, int testHeight){
        DebugLog.log("Method Started");

        TBuilder3 = new TTTBuilder(mainActivity,
                (EditTextCustom) mainActivity.findViewById(R.id.ftFieldRotDegree),
                (EditTextCustom) mainActivity.findViewById(R.id.ftFieldRolDegree),
                (EditTextCustom) mainActivity.findViewById(R.id.ftFieldTilDegree),
                (RelativeLayout) mainActivity.findViewById(R.id.tttgrFieldContainer));
        updateFieldActivation();
        TBuilder3.testWidth = testWidth;
        TBuilder3.testHeight = testHeight;
            TBuilder3.setupField(null, null);
            TBuilder3.fieldTouchListener(null);
    }

    private void setupUIElements() {
        DebugLog.log("Method Started");
        // A new Game is the default. In editing it is replaced by CURRENT_GAME itself, the same
        // object, so changes made through GAME_TEMP also appear in CURRENT_GAME.
        GAME_TEMP = null;
        GAME_TEMP = new Game();
        if (FRAG_STATE == FRAG_STATE_EDITING) {
            GAME_TEMP = mainActivity.mGames.CURRENT_GAME;
            GAME_TEMP.game_name = mainActivity.mGames.CURRENT_GAME.game_name;
            GAME_TEMP.game_author = mainActivity.mGames.CURRENT_GAME.game_author;
            GAME_TEMP.game_difficulty_level = mainActivity.mGames.CURRENT_GAME.game_difficulty_level;
            GAME_TEMP.number_of_machines = mainActivity.mGames.CURRENT_GAME.number_of_machines;
            GAME_TEMP.number_of_clays = mainActivity.mGames.CURRENT_GAME.number_of_clays;
            GAME_TEMP.total_run_time = mainActivity.mGames.CURRENT_GAME.total_run_time;
            GAME_TEMP.creation_date = mainActivity.mGames.CURRENT_GAME.creation_date;
            GAME_TEMP.is_demo_game = mainActivity.mGames.CURRENT_GAME.is_demo_game;
            // Puts the cursor at the end of the game: time and thumb at total_run_time, clay id
            // and current clay at number_of_clays. Example: a game with 8 clays and a run time of
            // 45 opens with the thumb at 45 and clay 8 selected.
            GAME_TEMP.game_current_time = GAME_TEMP.total_run_time;
            GAME_TEMP.game_clay_id = GAME_TEMP.number_of_clays;
            GAME_TEMP.game_current_clay_number = GAME_TEMP.game_clay_id;
            GAME_TEMP.game_current_thumb_position = GAME_TEMP.game_current_time;
        }

        tttgrFieldContainer_222 = (RelativeLayout) mainActivity.findViewById(R.id.tttgrFieldContainer_222);
        timeText = (TextView) mainActivity.findViewById(R.id.timeText);
        ftFieldRotDegree = (EditTextCustom) mainActivity.findViewById(R.id.ftFieldRotDegree);
        // FIELD_ID values 2, 3 and 4 tag the rotate, roll and tilt fields for EditTextCustom.
        ftFieldRotDegree.FIELD_ID = 2;
        ftFieldRolDegree = (EditTextCustom) mainActivity.findViewById(R.id.ftFieldRolDegree);
        ftFieldRolDegree.FIELD_ID = 3;
        ftFieldTilDegree = (EditTextCustom) mainActivity.findViewById(R.id.ftFieldTilDegree);
        ftFieldTilDegree.FIELD_ID=4;

        clayTargetNumber = (TextView) mainActivity.findViewById(R.id.clayTargetNumber);
        SEEK_BAR_CONTAINER = (RelativeLayout) mainActivity.findViewById(R.id.seekbarContainer);

        mainActivity.mGlobals.setEditTextSize(ftFieldRotDegree, R.dimen.text_size_m);
        mainActivity.mGlobals.setEditTextSize(ftFieldRolDegree, R.dimen.text_size_m);
        mainActivity.mGlobals.setEditTextSize(ftFieldTilDegree, R.dimen.text_size_m);
        mainActivity.mGlobals.setTextSize(clayTargetNumber, R.dimen.text_size_m);
        mainActivity.mGlobals.setTextSize(timeText, R.dimen.text_size_m);

        // Degree limits for the fields: rotate 0..360, roll −30..30, tilt 40..60. The same ranges
        // appear when converting to and from the stored 1..255 values.
        ftFieldRotDegree.setIntMinMax(0, 360);
        ftFieldRolDegree.setIntMinMax(-30, 30);
        ftFieldTilDegree.setIntMinMax(40, 60);

        // Looks up each button by its id name, wires its click to the matching handler, and tints
        // it by index.
        for (int b = 0; b < BTNS_StringIDs.length; b++) {
            // A final copy, so the anonymous listener can capture this button's name.
            final String btnStr = BTNS_StringIDs[b];

            BTNS[b] = (ImageButton) mainActivity.findViewById(mainActivity.mGlobals.getResId(BTNS_StringIDs[b], R.id.class));
            if (BTNS[b] != null) {
                BTNS[b].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (btnStr) {
                            case BTN_RECORD:
                                recordClicked();
                                break;
                            case BTN_STOP:
                                stopClicked();
                                break;
                            case BTN_PLAY:
                                playClicked();
                                break;
                            case BTN_PAUSE:
                                pauseGame();
                                break;
                            case BTN_DELETE_CLAY:
                                deleteClay();
                                break;
                            case BTN_ADD_CLAY:
                                addClay();
                                break;

                            default:
                                break;
                        }
                    }
                });
            }
            // Blue by default; record is red, stop dark grey, play green and pause blue. Delete
            // and add clay (indices 3 and 4) are not tinted.
            int clr = Colors.BLUE_STATIC;
            switch (b) {
                case 0:
                    clr = Colors.RED_STATIC;
                    break;
                case 1:
                    clr = Colors.DARK_GREY_STATIC;
                    break;
                case 2:
                    clr = Colors.GREEN_STATIC;
                    break;
                case 5:
                    clr = Colors.BLUE_STATIC;
                    break;
                default:
                    break;
            }
            if (b != 3 && b != 4) { // delete and add clay buttons are not tinted
                mainActivity.mGlobals.setIconColor(BTNS[b], clr);
            }
        }
        // Editing sizes the seek bar to the game's current time, which the cursor setup above made
        // the full length; every other state starts with 60.
        if (FRAG_STATE == FRAG_STATE_EDITING)
            setupSeekbar(GAME_TEMP.game_current_time);
        else
            setupSeekbar(60);
    }

    public void setupSeekbar(int TIME_END) {
        seekbarInitialization(TIME_END);
    }

    /**
     * Full redraw for the current state: button and field enablement first, then the seek bar,
     * time text and header. Callers set FRAG_STATE before calling it.
     */
    public void updateUI() {
        DebugLog.log("Method Started " + "FRAG_STATE: " + FRAG_STATE);
        updateActiveBtns();

        switch (FRAG_STATE) {
            case FRAG_STATE_IDLE:
                mainActivity.mGlobals.GAME_RECORDING_IN_PROGRESS = false;
                // Only the first idle update after newGameFreshLoad is set resets GAME_TEMP to an
                // empty "New Game" with difficulty 1, today's date and no clays. Later idle
                // updates fall through to the editing branch.
                if (newGameFreshLoad) {
                    newGameFreshLoad = false;
                    GAME_TEMP = null;
                    GAME_TEMP = new Game();
                    GAME_TEMP.game_name = "New Game";
                    GAME_TEMP.game_author = mainActivity.mGlobals.getUserAuthor();
                    GAME_TEMP.game_clay_id = 0;
                    GAME_TEMP.game_difficulty_level = 1;
                    GAME_TEMP.number_of_machines = 0;
                    GAME_TEMP.number_of_clays = 0;
                    GAME_TEMP.total_run_time = 0;
                    GAME_TEMP.creation_date = mainActivity.mGlobals.getSimpleTimeStamp("today");
                    GAME_TEMP.clay_time_points = new int[0];
                    GAME_TEMP.game_current_time = 0;
                    GAME_TEMP.game_current_clay_number = 0;
                    GAME_TEMP.game_current_thumb_position = 0;

                    if (myLSHeader != null) {
                        myLSHeader.game_name_field2.setText(GAME_TEMP.game_name);
                        updateAuthorAndDate(true);
                        // Difficulty levels start at 1 and dropdown positions at 0, so level 1
                        // selects position 0.
                        myLSHeader.diffDropDown2.setSelection(GAME_TEMP.game_difficulty_level - 1);
                    }
                    // With total_run_time 0, the thumb, last position and end all start at 0;
                    // redrawSeekBar then sets the end to 60 because the state is idle.
                    SEEK_BAR.LAST_POSITION = GAME_TEMP.total_run_time;
                    SEEK_BAR.TIME_END = GAME_TEMP.total_run_time;
                    SEEK_BAR.fullMoveThumb(GAME_TEMP.total_run_time, GAME_TEMP.number_of_clays, true);
                    updateTimeText(GAME_TEMP.total_run_time);
                    redrawSeekBar();
                    SEEK_BAR.seekBar.setEnabled(true);
                    break;
                }
                // falls through when not a fresh load
            case FRAG_STATE_EDITING:
                // The FRAG_STATE check matters because idle falls through here; only editing shows
                // the current clay's angles and targets its machines.
                if (FRAG_STATE == FRAG_STATE_EDITING) updateClayAnglesText(GAME_TEMP.game_current_clay_number);
                updateNameAndDifficultySelections();
                updateAuthorAndDate(false);
                updateTimeText(GAME_TEMP.total_run_time);
                // With no clays the seek bar is left unchanged and an error is logged.
                if (GAME_TEMP.number_of_clays > 0) {
                    redrawSeekBar();
                    SEEK_BAR.seekBar.setEnabled(true);
                    SEEK_BAR.LAST_POSITION = GAME_TEMP.total_run_time;
                    SEEK_BAR.TIME_END = GAME_TEMP.total_run_time;
                    SEEK_BAR.fullMoveThumb(GAME_TEMP.total_run_time, GAME_TEMP.number_of_clays, true);
                    if (FRAG_STATE == FRAG_STATE_EDITING)
                        mainActivity.FRAGMENT_GAME_RECORDER.targetTheProperMinis(GAME_TEMP.game_current_clay_number);
                } else {
                    DebugLog.loge("Throws: No Throws Recorded");
                }
                break;
            // Recording and playback disable the seek bar and move the thumb to the running
            // position with the last argument false, unlike the true used in idle and editing.
            case FRAG_STATE_RECORDING:
                redrawSeekBar();
                SEEK_BAR.seekBar.setEnabled(false);
                SEEK_BAR.fullMoveThumb(GAME_TEMP.game_current_thumb_position, GAME_TEMP.number_of_clays, false);
                break;
            case FRAG_STATE_PLAYBACK:
                redrawSeekBar();
                SEEK_BAR.seekBar.setEnabled(false);
                SEEK_BAR.fullMoveThumb(GAME_TEMP.game_current_thumb_position, GAME_TEMP.number_of_clays, false);
                break;
            default:
                break;
        }
    }

    /**
     * A lighter refresh for the running states, with no button, header or text updates. In
     * playback it hands over to playCheckShowThrow through MainActivity.instance instead of moving
     * the thumb here.
     */
    public void quickUIUpdate(){
        switch (FRAG_STATE) {
            case FRAG_STATE_RECORDING:
                redrawSeekBar();
                SEEK_BAR.seekBar.setEnabled(false);
                SEEK_BAR.fullMoveThumb(GAME_TEMP.game_current_thumb_position, GAME_TEMP.number_of_clays, false);
                break;
            case FRAG_STATE_PLAYBACK:
                redrawSeekBar();
                SEEK_BAR.seekBar.setEnabled(false);
                MainActivity.instance.FRAGMENT_GAME_RECORDER.playCheckShowThrow();
                break;
            default:
                break;
        }
    }


    /**
     * For each button index, sets alpha (1 enabled, 0.2 disabled) and clickability by state, then
     * sets whether the angle fields take touch focus. Ends by updating the field builder's
     * activation and the header buttons.
     */
    private void updateActiveBtns() {
        DebugLog.log("Method Started");
        for (int b = 0; b < BTNS_IDs.length; b++) {
            switch (FRAG_STATE) {
                case FRAG_STATE_IDLE:
                    // Idle: every button except pause is usable.
                    if (b == 0) { //record btn
                        recordingIconOn = true;
                        BTNS[b].setAlpha(1f);
                        BTNS[b].setClickable(true);
                    } else if (b == 1 || b == 2 || b == 3 || b == 4) { //stop btn, play btn, add and delete clay
                        BTNS[b].setAlpha(1f);
                        BTNS[b].setClickable(true);
                    } else if (b == 5) { //pause btn
                        BTNS[b].setAlpha(0.2f);
                        BTNS[b].setClickable(false);
                    }
                    break;
                // Editing: record and pause are disabled; delete and add clay are disabled when
                // is_demo_game is 1.
                case FRAG_STATE_EDITING:
                    if (b == 0) {
                        BTNS[b].setAlpha(0.2f);
                        BTNS[b].setClickable(false);
                    } else if (b == 1 || b == 2) {
                        BTNS[b].setAlpha(1f);
                        BTNS[b].setClickable(true);
                    } else if (b == 3 || b == 4) {
                        if (GAME_TEMP.is_demo_game == 1){
                            BTNS[b].setAlpha(0.2f);
                            BTNS[b].setClickable(false);
                        }else {
                            BTNS[b].setAlpha(1f);
                            BTNS[b].setClickable(true);
                        }
                    } else if (b == 5) {
                        BTNS[b].setAlpha(0.2f);
                        BTNS[b].setClickable(false);
                    }
                    break;
                // Recording: only stop is made clickable. The record button only changes alpha
                // with recordingIconOn, and its clickability keeps whatever it had before.
                case FRAG_STATE_RECORDING:
                    if (b == 0) {
                        if (recordingIconOn) BTNS[b].setAlpha(1f);
                        else BTNS[b].setAlpha(0.2f);
                    } else if (b == 1) {
                        BTNS[b].setAlpha(1f);
                        BTNS[b].setClickable(true);
                    } else if (b == 2 || b == 3 || b == 4 || b == 5) {
                        BTNS[b].setAlpha(0.2f);
                        BTNS[b].setClickable(false);
                    }
                    break;
                // Playback: only stop is usable.
                case FRAG_STATE_PLAYBACK:
                    if (b == 0) {
                        BTNS[b].setAlpha(0.2f);
                        BTNS[b].setClickable(false);
                    } else if (b == 1) {
                        BTNS[b].setAlpha(1f);
                        BTNS[b].setClickable(true);
                    } else if (b == 2 || b == 3 || b == 4 || b == 5) {
                        BTNS[b].setAlpha(0.2f);
                        BTNS[b].setClickable(false);
                    }
                    break;
                default:
                    break;
            }
            // The fields stay fully visible in every state; only touch focus changes. They are
            // editable in idle, in editing unless the name is in gamesNamesListDemos, and never
            // while recording or playing. Buttons judge demo status by is_demo_game, while fields
            // use the name list.
            switch (FRAG_STATE) {
                case FRAG_STATE_IDLE:
                    ftFieldRotDegree.setFocusableInTouchMode(true);
                    ftFieldRotDegree.setAlpha(1f);
                    ftFieldRolDegree.setFocusableInTouchMode(true);
                    ftFieldRolDegree.setAlpha(1f);
                    ftFieldTilDegree.setFocusableInTouchMode(true);
                    ftFieldTilDegree.setAlpha(1f);
                    break;
                case FRAG_STATE_EDITING:
                    ftFieldRotDegree.setAlpha(1f);
                    ftFieldRolDegree.setAlpha(1f);
                    ftFieldTilDegree.setAlpha(1f);
                    if (mainActivity.mGames.gamesNamesListDemos.contains(GAME_TEMP.game_name)){ // demo game.
                        ftFieldRotDegree.setFocusableInTouchMode(false);
                        ftFieldRolDegree.setFocusableInTouchMode(false);
                        ftFieldTilDegree.setFocusableInTouchMode(false);
                    }else{ // not a demo game.
                        ftFieldRotDegree.setFocusableInTouchMode(true);
                        ftFieldRolDegree.setFocusableInTouchMode(true);
                        ftFieldTilDegree.setFocusableInTouchMode(true);
                    }
                    break;
                case FRAG_STATE_RECORDING:
                    ftFieldRotDegree.setFocusableInTouchMode(false);
                    ftFieldRotDegree.setAlpha(1f);
                    ftFieldRolDegree.setFocusableInTouchMode(false);
                    ftFieldRolDegree.setAlpha(1f);
                    ftFieldTilDegree.setFocusableInTouchMode(false);
                    ftFieldTilDegree.setAlpha(1f);
                    break;
                case FRAG_STATE_PLAYBACK:
                    ftFieldRotDegree.setFocusableInTouchMode(false);
                    ftFieldRotDegree.setAlpha(1f);
                    ftFieldRolDegree.setFocusableInTouchMode(false);
                    ftFieldRolDegree.setAlpha(1f);
                    ftFieldTilDegree.setFocusableInTouchMode(false);
                    ftFieldTilDegree.setAlpha(1f);
                    break;
                default:
                    break;
            }
        }
        updateFieldActivation();
        if (myLSHeader != null) myLSHeader.updateActiveBtns(FRAG_STATE);
    }

    /**
     * The field builder is active in idle and recording, inactive in playback, and in editing only
     * for names not in gamesNamesListDemos. Nothing happens until continueTBuilder has created
     * TBuilder3.
     */
    public void updateFieldActivation() {
        switch (FRAG_STATE) {
            case FRAG_STATE_IDLE:
                if (TBuilder3 != null) TBuilder3.setActive(true);
                break;
            case FRAG_STATE_EDITING:
                if (TBuilder3 != null) TBuilder3.setActive(!mainActivity.mGames.gamesNamesListDemos.contains(GAME_TEMP.game_name));
                break;
            case FRAG_STATE_RECORDING:
                if (TBuilder3 != null) TBuilder3.setActive(true);
                break;
            case FRAG_STATE_PLAYBACK:
                if (TBuilder3 != null) TBuilder3.setActive(false);
                break;
            default:
                break;
        }
    }

    /**
     * Also copies SEEK_BAR.TIME_END into total_run_time, so the game's length follows the seek
     * bar's end. The text shows the passed time and the end, joined by " / ".
     */
    public void updateTimeText(int PASSED_TIME) {
        DebugLog.log("Method Started");
        GAME_TEMP.total_run_time = SEEK_BAR.TIME_END;
        timeText.setText(
                mainActivity.mGlobals.secondsIntToStringTime(PASSED_TIME) + " / " + 
                        mainActivity.mGlobals.secondsIntToStringTime(SEEK_BAR.TIME_END)
        );
    }

    /**
     * Shows "current/total", for example "3/8" for clay 3 of 8.
     */
    public void updateClayNumberText(int PASSED_CLAY_NUM) {
        DebugLog.log("Method Started");
        clayTargetNumber.setText(PASSED_CLAY_NUM + "/" + GAME_TEMP.number_of_clays);
    }

    /**
     * Shows one clay's stored angles in degrees and draws it on the field. A number of 0 or less
     * (unless key 0 exists), or one above the map's size, blanks all three fields with "-",
     * removes the overlay and, outside recording, untargets all machines.
     */
    public void updateClayAnglesText(int PASSED_CLAY_NUM) {
        DebugLog.log("Method Started");
        if (PASSED_CLAY_NUM <= 0  && !GAME_TEMP.clayPositions.containsKey(0)){
            ftFieldRotDegree.setText("-");
            ftFieldRolDegree.setText("-");
            ftFieldTilDegree.setText("-");
            removeClayFromField();
            if (FRAG_STATE != FRAG_STATE_RECORDING) mainActivity.mMachines.unTargetAllMinis();
        } else if (PASSED_CLAY_NUM > GAME_TEMP.clayPositions.size()){
            ftFieldRotDegree.setText("-");
            ftFieldRolDegree.setText("-");
            ftFieldTilDegree.setText("-");
            removeClayFromField();
            if (FRAG_STATE != FRAG_STATE_RECORDING) mainActivity.mMachines.unTargetAllMinis();
        } else {
            // Stored values are [rotate, roll, tilt]. Rotate is clamped to 0..360 and shown
            // directly; roll and tilt are stored on a 1..255 scale and converted to −30..30 and
            // 40..60 degrees for display.
            ftFieldRotDegree.setText(Integer.toString(mainActivity.mGlobals.constrain(GAME_TEMP.clayPositions.get(PASSED_CLAY_NUM)[0], 0, 360))+"°");
            ftFieldRolDegree.setText(Integer.toString(mainActivity.mGlobals.map_off_by_1_fix(GAME_TEMP.clayPositions.get(PASSED_CLAY_NUM)[1], 1, 255, -30, 30))+"°");
            ftFieldTilDegree.setText(Integer.toString(mainActivity.mGlobals.map_off_by_1_fix(GAME_TEMP.clayPositions.get(PASSED_CLAY_NUM)[2], 1, 255, 40, 60))+"°");
            // The overlay is drawn only once the field builder exists and clayPositions holds key
            // 1.
            if (TBuilder3 != null && GAME_TEMP.clayPositions.size()>=1
                    && GAME_TEMP.clayPositions.get(1) != null){
                PointF temp = TBuilder3.getXYOfClay(
                        GAME_TEMP.clayPositions.get(PASSED_CLAY_NUM)[0],
                        GAME_TEMP.clayPositions.get(PASSED_CLAY_NUM)[1],
                        GAME_TEMP.clayPositions.get(PASSED_CLAY_NUM)[2]);
                drawClayOnField(temp.x, temp.y);
            }
        }
    }

    /**
     * An italic name marks a demo game; difficulty is 1-based, as in updateUI.
     */
    public void updateNameAndDifficultySelections() {
        DebugLog.log("Method Started");
        if (myLSHeader != null) {
            myLSHeader.game_name_field2.setText(GAME_TEMP.game_name);
            if (GAME_TEMP.is_demo_game == 1) myLSHeader.game_name_field2.setTypeface(null, Typeface.ITALIC);
            else myLSHeader.game_name_field2.setTypeface(null, Typeface.NORMAL);
            myLSHeader.diffDropDown2.setSelection(GAME_TEMP.game_difficulty_level - 1);
        } else {
            DebugLog.loge("myLSHeader is NULL");
        }
    }

    /**
     * With isNew, creation_date is stamped with today's timestamp before "author - date" is shown.
     */
    public void updateAuthorAndDate(boolean isNew) {
        DebugLog.log("Method Started");
        if (isNew) GAME_TEMP.creation_date = mainActivity.mGlobals.getTodayTimeStamp();
        if (myLSHeader != null) {
            myLSHeader.game_author_and_date2.setText(GAME_TEMP.game_author + " - " + mainActivity.mGlobals.getSimpleTimeStamp(GAME_TEMP.creation_date));
        } else {
            DebugLog.loge("myLSHeader is NULL");
        }
    }

    /**
     * Replaces the clay overlay with a full-size ClayOnScreen view that is given the point and a
     * size of 20 dp converted to pixels. The old overlay is removed before a new id is generated,
     * because removeClayFromField looks up the previous UNIQUE_ID.
     */
    public void drawClayOnField(double x, double y) {
        float density = mainActivity.mGlobals.getPixelsFromDp(20);
        ClayOnScreen MYCLAY = new ClayOnScreen(mainActivity, (float) x, (float) y, (int) density);
        MYCLAY.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        removeClayFromField();
        UNIQUE_ID = View.generateViewId();
        MYCLAY.setId(UNIQUE_ID);
        if (tttgrFieldContainer_222 != null) tttgrFieldContainer_222.addView(MYCLAY);
    }

    /**
     * Removes every child of the overlay container, not only the clay, and only when a view with
     * the last overlay id is still found there.
     */
    public void removeClayFromField() {
        if (tttgrFieldContainer_222 != null && tttgrFieldContainer_222.findViewById(UNIQUE_ID) != null) {
            tttgrFieldContainer_222.removeAllViewsInLayout();
        }
    }

    /**
     * Creates a new seek bar of the given length and makes its container the only child of
     * SEEK_BAR_CONTAINER.
     */
    private void seekbarInitialization(int _TIME_END) {
        SEEK_BAR = new SeekbarClays(mainActivity);
        SEEK_BAR.buildSeekBar(_TIME_END);
        SEEK_BAR_CONTAINER.removeAllViews();
        SEEK_BAR_CONTAINER.addView(SEEK_BAR.WHOLE_CONTAINER);
    }

    /**
     * Recomputes the clay time points and takes the end as the last point when there are at least
     * two, otherwise 0. Idle and recording then force 60 and playback uses total_run_time, so only
     * editing keeps the last-clay time. Example: points {5, 12, 30} give an end of 30 in editing
     * and 60 while recording.
     */
    public void redrawSeekBar() {
        GAME_TEMP.calculateClayPoints();
        if (GAME_TEMP.clay_time_points.length -1 > 0)
            SEEK_BAR.TIME_END = GAME_TEMP.clay_time_points[GAME_TEMP.clay_time_points.length -1];
        else SEEK_BAR.TIME_END = 0;
        if (FRAG_STATE == FRAG_STATE_IDLE || FRAG_STATE == FRAG_STATE_RECORDING){
            SEEK_BAR.TIME_END = 60;
        }else if (FRAG_STATE == FRAG_STATE_PLAYBACK){
            SEEK_BAR.TIME_END = GAME_TEMP.total_run_time;
        }
        // Keeps the saved thumb position inside the new length; for example, 75 becomes 60 while
        // recording.
        if (SEEK_BAR.LAST_POSITION > SEEK_BAR.TIME_END) SEEK_BAR.LAST_POSITION = SEEK_BAR.TIME_END;
        SEEK_BAR.seekBar.setMax(SEEK_BAR.TIME_END);
        SEEK_BAR_CONTAINER.removeAllViews();
        SEEK_BAR.buildSeekBar(SEEK_BAR.TIME_END);
        SEEK_BAR_CONTAINER.addView(SEEK_BAR.WHOLE_CONTAINER);
        SEEK_BAR.redrawPoints(GAME_TEMP.clay_time_points);
        // Running states keep their thumb position; idle and editing return to 0 and highlight the
        // clay closest to 0.
        if (FRAG_STATE != FRAG_STATE_RECORDING && FRAG_STATE != FRAG_STATE_PLAYBACK) {
            SEEK_BAR.moveThumb(0);
            SEEK_BAR.findAndHighlightClosestClay(0);
        }
    }


    /**
     * Checks in order: a name in the demo list, the placeholder "New Game", and then an empty
     * game, each ending in an alert. A name already in AllMyGames asks to overwrite (dialog code
     * 14) only when hasGameChanged reports a change, otherwise it toasts; a new name saves
     * directly.
     */
    public void saveThisGame() {
        DebugLog.log("Method Started");
        if (mainActivity.mGames.gamesNamesListDemos.contains(GAME_TEMP.getName())){
            mainActivity.mGlobals.dialog_alert("Demo Game", "This is a demo game. You cannot overwrite a demo game. Please change the name to save this as a new game.");

        } else if (GAME_TEMP.getName().equals("New Game")) {
            mainActivity.mGlobals.dialog_alert("Name Your Game", "You cannot save a game with this name. Please choose a new name for your game.");
        }else {
            if (GAME_TEMP.number_of_clays > 0) {
                // Refreshes the header from GAME_TEMP before the save path continues.
                updateNameAndDifficultySelections();
                if (mainActivity.mGames.AllMyGames.containsKey(GAME_TEMP.getName())) {
                    if (mainActivity.mGames.hasGameChanged(GAME_TEMP)) {
                        mainActivity.mGlobals.dialog_question("Overwrite Game?", "A game with the name " + GAME_TEMP.game_name +
                                " already exists. Each game you create must have a unique name.\n\nWould you like to overwrite the existing game with this one?",
                                "Yes", "No", 14);
                    } else {
                        mainActivity.mGlobals.toast("Game Hasn't Changed");
                    }

                } else {
                    mainActivity.mGames.saveNewGame(GAME_TEMP);
                }
            } else {
                mainActivity.mGlobals.dialog_alert("Empty Game", "You must add at least 1 clay presentation to your game before it can be saved.");
            }
        }
    }
    /**
     * Replaces the stored game that has the same name with GAME_TEMP; saveThisGame only asks the
     * question and does not call this.
     */
    public void overwriteGame(){
        mainActivity.mGames.overwriteGame(GAME_TEMP);
    }

    /**
     * Asks for confirmation (dialog code 16) only when the game has clays and hasGameChanged
     * reports changes; otherwise it resets immediately.
     */
    public void newClicked() {
        if (GAME_TEMP.number_of_clays > 0 && mainActivity.mGames.hasGameChanged(GAME_TEMP)) {
            mainActivity.mGlobals.dialog_question("Changes Not Saved", "You have made changes to the game \"" + GAME_TEMP.game_name +
                    "\" and they have not been saved. Starting a new game will remove all the changes you have made to this game.\n\nWould you still like to start a new game?",
                    "Yes", "No", 16);
        } else {
            continueNewClicked();
        }
    }

    /**
     * Stops a recording timer first when one exists, then returns to idle with newGameFreshLoad
     * set, so updateUI builds the empty "New Game".
     */
    public void continueNewClicked(){
        FRAG_STATE = FRAG_STATE_IDLE;
        removeClayFromField();
        newGameFreshLoad = true;
        if (recordingGameIntervalRunner != null) IntervalRunner.stopTimerIntervalSimple();
        updateUI();
    }

    /**
     * Same guard as newClicked, with dialog code 17.
     */
    public void loadGame() {
        if (GAME_TEMP.number_of_clays > 0 && mainActivity.mGames.hasGameChanged(GAME_TEMP)) {
            mainActivity.mGlobals.dialog_question("Changes Not Saved", "You have made changes to the game \"" + GAME_TEMP.game_name +
                            "\" and they have not been saved. Loading a new game will remove all the changes you have made to this game.\n\nWould you still like to load a new game?",
                    "Yes", "No", 17);
        } else {
            continueLoadGame();
        }
    }
    /**
     * Stops any recording timer and clears recording state before switching to the games list
     * fragment.
     */
    public void continueLoadGame(){
        if (recordingGameIntervalRunner != null) IntervalRunner.stopTimerIntervalSimple();
        removeClayFromField();
        FRAG_STATE = FRAG_STATE_IDLE;
        mainActivity.mGlobals.GAME_RECORDING_IN_PROGRESS = false;
        mainActivity.mGlobals.goToFragment(R.id.settings_games, 8);
    }

    /**
     * The check looks for a clay at the thumb's time, but removal goes by
     * game_current_clay_number, so the two need to refer to the same clay.
     */
    public void deleteClay() {
        if (GAME_TEMP.hasClayAtTime(GAME_TEMP.game_current_thumb_position)) {
            GAME_TEMP.removeThrow(GAME_TEMP.game_current_clay_number);
        } else mainActivity.mGlobals.toast("No Clay to Remove");
    }

    /**
     * A new clay starts at rotate 0 and the raw value 128 for roll and tilt; at most one clay may
     * exist at a thumb time.
     */
    public void addClay() {
        if (GAME_TEMP.hasClayAtTime(GAME_TEMP.game_current_thumb_position)) {
            mainActivity.mGlobals.toast("Clay Already Exists");
        } else {
            forceAddClay(0, 128,128);
        }
    }


    /**
     * Used when the rotate field changes: clamps the value to 0..360 and keeps the current clay's
     * roll and tilt, or uses 128 for both when no clay is at the thumb time.
     */
    public void forceAddClayRotateChange(final int CHANGED_ROTATE){
        if (!GAME_TEMP.hasClayAtTime(GAME_TEMP.game_current_thumb_position)) { // no clay at this position
            forceAddClay(MainActivity.instance.mGlobals.constrain(CHANGED_ROTATE, 0, 360), 128,128);
        }else {
            forceAddClay(
                    MainActivity.instance.mGlobals.constrain(CHANGED_ROTATE, 0, 360),
                    GAME_TEMP.clayPositions.get(GAME_TEMP.game_current_clay_number)[1],
                    GAME_TEMP.clayPositions.get(GAME_TEMP.game_current_clay_number)[2]);
        }
    }

    /**
     * Converts the −30..30 degree entry to the 1..255 raw scale and keeps the other values of the
     * clay at the thumb time; with no clay there, rotate 1 and tilt 128 are used.
     */
    public void forceAddClayRollChange(final int CHANGED_ROLL){
        if (!GAME_TEMP.hasClayAtTime(GAME_TEMP.game_current_thumb_position)) { // no clay at this position
            forceAddClay(1,
                    mainActivity.mGlobals.map(CHANGED_ROLL, -30, 30, 1, 255),128);
        }else {
            forceAddClay(GAME_TEMP.clayPositions.get(GAME_TEMP.game_current_clay_number)[0],
                    mainActivity.mGlobals.map(CHANGED_ROLL, -30, 30, 1, 255),
                    GAME_TEMP.clayPositions.get(GAME_TEMP.game_current_clay_number)[2]);
        }
    }

    /**
     * Converts the 40..60 degree entry to the 1..255 raw scale; with no clay at the thumb time,
     * rotate 0 and roll 128 are used.
     */
    public void forceAddClayTiltChange(final int CHANGED_TILT){
        if (!GAME_TEMP.hasClayAtTime(GAME_TEMP.game_current_thumb_position)) { // no clay at this position
            forceAddClay(0,
                    128,
                    MainActivity.instance.mGlobals.map(CHANGED_TILT, 40, 60, 1, 255));
        }else {
            forceAddClay(GAME_TEMP.clayPositions.get(GAME_TEMP.game_current_clay_number)[0],
                    GAME_TEMP.clayPositions.get(GAME_TEMP.game_current_clay_number)[1],
                    MainActivity.instance.mGlobals.map(CHANGED_TILT, 40, 60, 1, 255));
        }
    }
    /**
     * Thumb position saved by forceAddClay and read by updateAddClayDelayedUpdateSlider.
     */
    int newSliderPosition = 0;
    /**
     * Adds a throw at the thumb's time with the currently targeted machines, then queues frontend
     * task 5 with a delay argument of 50. The thumb position is saved first so
     * updateAddClayDelayedUpdateSlider can move the thumb back to it.
     */
    public void forceAddClay(int ROTATE, int ROLL, int TILT) {
        newSliderPosition = GAME_TEMP.game_current_thumb_position;
        GAME_TEMP.addThrow(ROTATE, ROLL, TILT,
                GAME_TEMP.game_current_thumb_position,
                mainActivity.mGlobals.getTargetedMinis(), 0, 0, true);
        mainActivity.mGlobals.runDelayedFrontendTask(5, 50);

    }
    public void updateAddClayDelayedUpdateSlider(){
        // Uses userMoveThumb, unlike the fullMoveThumb calls elsewhere in this class.
        SEEK_BAR.userMoveThumb(newSliderPosition);

    }


    public void pauseGame() {
        mainActivity.mGlobals.toast("Pause Game");
    }

    /**
     * Starts from an empty Game, creates the recording runner with arguments (0, 6, false), sets
     * the global recording flag and switches to recording before redrawing.
     */
    public void beginRecording() {
        DebugLog.log("Method Started");
        GAME_TEMP = null;
        GAME_TEMP = new Game();
        recordingIconOn = true;
        recordingGameIntervalRunner = new IntervalRunner(0, 6, false);
        mainActivity.mGlobals.GAME_RECORDING_IN_PROGRESS = true;
        FRAG_STATE = FRAG_STATE_RECORDING;
        updateUI();
    }

    /**
     * With a recording runner present it only stops the timer, and finalizeRecording is not called
     * on that path. Without one, an empty recording goes to newClicked and a non-empty one is
     * finalized.
     */
    public void endRecording() {
        DebugLog.log("Method Started");
        if (recordingGameIntervalRunner != null) {
            IntervalRunner.stopTimerInterval();
        } else {
            if (GAME_TEMP.number_of_clays == 0) {
                newClicked();
            } else {
                finalizeRecording();
            }
        }
    }

    /**
     * Stamps today's date, clears the global recording flag and opens the result in editing.
     */
    public void finalizeRecording() {
        DebugLog.log("Method Started");
        updateAuthorAndDate(true);
        mainActivity.mGlobals.GAME_RECORDING_IN_PROGRESS = false;
        FRAG_STATE = FRAG_STATE_EDITING;
        updateUI();
    }

    public void recordClicked() {
        removeClayFromField();
        beginRecording();
    }

    /**
     * Stop has three roles: end recording when the global flag is set, stop playback in playback,
     * and otherwise send the stop packet (136, 254) to the machines.
     */
    public void stopClicked() {
        removeClayFromField();
        if (mainActivity.mGlobals.GAME_RECORDING_IN_PROGRESS) {
            endRecording();
        } else {
            if (FRAG_STATE == FRAG_STATE_PLAYBACK) {
                stopPlaying();
            } else {
                sendStopCommand();
            }
        }
    }

    /**
     * Creates the playback runner (0, 7, false) and redraws in playback, where the seek bar end is
     * total_run_time and the thumb is not reset. The clay number is set to 1 only after updateUI,
     * then the overlay is cleared and the thumb moved.
     */
    public void beginPlaying() {
        playingGameIntervalRunner = new IntervalRunner(0, 7, false);
        mainActivity.mGlobals.GAME_RECORDING_IN_PROGRESS = false;
        FRAG_STATE = FRAG_STATE_PLAYBACK;
        updateUI();
        GAME_TEMP.game_current_clay_number = 1;
        removeClayFromField();
        SEEK_BAR.fullMoveThumb(GAME_TEMP.game_current_thumb_position, GAME_TEMP.game_current_clay_number, false);
    }

    /**
     * Stops and discards the playback runner, then returns to editing.
     */
    public void stopPlaying() {
        if (playingGameIntervalRunner != null) {
            IntervalRunner.stopTimerIntervalSimple();
            playingGameIntervalRunner = null;
        }
        FRAG_STATE = FRAG_STATE_EDITING;
        updateUI();
    }

    public void playClicked() {
        removeClayFromField();
        beginPlaying();
    }

    /**
     * Moves the thumb; when the current clay number exists and a clay sits at the thumb time, it
     * sends the throw if machines are ready, shows the angles, animates the throw and advances the
     * clay number. Example: with clay 1 at time 5, reaching 5 fires clay 1 and the number becomes
     * 2.
     */
    public void playCheckShowThrow() {
        SEEK_BAR.fullMoveThumb(GAME_TEMP.game_current_thumb_position, GAME_TEMP.game_current_clay_number, false);
        if (GAME_TEMP != null &&
                GAME_TEMP.clayPositions.get(GAME_TEMP.game_current_clay_number) != null) {
            if (GAME_TEMP.hasClayAtTime(GAME_TEMP.game_current_thumb_position)) {
                // The throw packet is sent only when the gateway is connected and at least
                // number_of_machines machines are connected; display and animation happen either
                // way.
                if (mainActivity.mGateway.isConnected && mainActivity.mMachines.num_connected_machines >= GAME_TEMP.number_of_machines) {
                    sendThrowCommand(GAME_TEMP.game_current_clay_number);
                }
                updateClayAnglesText(GAME_TEMP.game_current_clay_number);
                displayAnimatedThrow(TBuilder3.getXYOfClay(
                        GAME_TEMP.clayPositions.get(GAME_TEMP.game_current_clay_number)[0],
                        GAME_TEMP.clayPositions.get(GAME_TEMP.game_current_clay_number)[1],
                        GAME_TEMP.clayPositions.get(GAME_TEMP.game_current_clay_number)[2]));
                // Advancing here means each clay fires once, and the next clay waits for its own
                // time.
                GAME_TEMP.game_current_clay_number++;
            }
        }

        // extra code to send the manual safety flag packet for the Warmup demo game
        if (GAME_TEMP.game_name.equals("Warmup")){
            // At thumb 0 the safety-on packet goes out immediately; at the end time frontend task
            // 6 is queued with a delay argument of 2000.
            if (GAME_TEMP.game_current_thumb_position  == 0){
                if (!sendOnFlag){
                    sendOnFlag = true;
                    setSafetyFlagsOnOff(true); // this is done inside the if to ensure that it is only run once.
                }
            }else if (GAME_TEMP.game_current_thumb_position == GAME_TEMP.total_run_time){
                if (!sendOffFlag){
                    sendOffFlag = true;
                    mainActivity.mGlobals.runDelayedFrontendTask(6, 2000);
                }
            }
        }
    }
    /**
     * Packet type 12 switches the flags on and 13 switches them off, both with 255 as the second
     * argument.
     */
    public void setSafetyFlagsOnOff(boolean on){
        if (on){
            MainActivity.instance.mGlobals.sendNewBLEPacket(12, 255, true, true);
        }else {
            MainActivity.instance.mGlobals.sendNewBLEPacket(13, 255, true, true);
        }
    }

    /**
     * Runs the field builder's throw animation at the given point; TBuilder3 must already exist.
     */
    public void displayAnimatedThrow(PointF point) {
        TBuilder3.runThrowAnimation(point.x, point.y, true);
    }

    public void sendStopCommand() {
        DebugLog.log("Method Started");
        MainActivity.instance.mGlobals.sendNewBLEPacket(136, 254, true, true);
    }

    /**
     * Stores rotate and roll as they are and tilt inverted across 1..255 (1 becomes 255, 255
     * becomes 1) in the public TTTCMD_POS fields, targets the clay's machines, then sends packet
     * type 100.
     */
    public void sendThrowCommand(int passedClay) {
        TTTCMD_POS_ROTATE = GAME_TEMP.clayPositions.get(passedClay)[0];
        TTTCMD_POS_ROLL = GAME_TEMP.clayPositions.get(passedClay)[1];
        TTTCMD_POS_TILT = mainActivity.mGlobals.map(GAME_TEMP.clayPositions.get(passedClay)[2], 1, 255, 255, 1); //update to inverted tilt for machines
        targetTheProperMinis(passedClay);
        MainActivity.instance.mGlobals.sendNewBLEPacket(100, 255, false, true);
    }

    /**
     * Acts only when the gateway is connected and at least number_of_machines machines are
     * connected. Clears all targets, then targets each machine listed for the clay; a clay number
     * of -1 is only logged.
     */
    public void targetTheProperMinis(int passedClay){
        if (mainActivity.mGateway.isConnected && mainActivity.mMachines.num_connected_machines >= GAME_TEMP.number_of_machines) {
            if (passedClay != -1) {
                mainActivity.mMachines.unTargetAllMinis();
                for (int i = 0; i < GAME_TEMP.clayMachineIndexes.get(passedClay).size(); i++) {
                    int temp = GAME_TEMP.clayMachineIndexes.get(passedClay).get(i);
                    // An entry of -1 means target all machines, and the loop stops there.
                    if (temp == -1) {
                        mainActivity.mMachines.targetAllMinis();
                        return;
                    }
                    // Stored entries are indexes into AllMyMinisArray, whose value is what
                    // targetMini receives.
                    temp = mainActivity.mMachines.AllMyMinisArray.get(temp);
                    mainActivity.mMachines.targetMini(temp);
                }
            } else DebugLog.loge("WE SHOULD NOT BE HERE!!!!");
        }
    }
}
