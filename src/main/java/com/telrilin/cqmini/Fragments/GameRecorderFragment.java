/*
 * Runs the screen for recording, editing and playing a clay-throw game, with the current mode held
 * in FRAG_STATE: 1 awaiting input, 2 recording, 3 stopped or loaded, 4 playing. onActivityCreated
 * picks the starting mode from GAME_LOADED_FROM_DB and from whether the current game exists in
 * mGames. setupUIElements then fills GAME_TEMP, wires the six control buttons and builds the seek
 * bar. Button handlers change FRAG_STATE and call updateUI, which sets button and field
 * availability, the header, the seek bar range and the clay display for that mode. Recording and
 * playback keep IntervalRunner objects in static fields, and in mode 4 quickUIUpdate calls
 * playCheckShowThrow, which advances through clays and sends BLE packets through mGlobals.
 * GAME_TEMP is the working game that every method reads and changes.
 */
package com.telrilin.cqmini.Fragments;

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

import com.telrilin.cqmini.ClayOnScreen;
import com.telrilin.cqmini.Colors;
import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.Game;
import com.telrilin.cqmini.IntervalRunner;
import com.telrilin.cqmini.LSHeaderController;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.Mini;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.SeekbarClays;
import com.telrilin.cqmini.TTTBuilder;
import com.telrilin.cqmini.utils.Constants;
import com.telrilin.cqmini.view.edittext.EditTextCustom;

/**
 * Several methods reach this screen through mainActivity.FRAGMENT_GAME_RECORDER or
 * MainActivity.instance rather than through this, so they expect the activity to hold this same
 * fragment instance.
 */
public class GameRecorderFragment extends Fragment {

	private TextView timeText;
	/**
	 * Public angle inputs, looked up in setupUIElements and tagged with FIELD_ID 2, 3 and 4 for
	 * rotate, roll and tilt.
	 */
	public EditTextCustom ftFieldRotDegree, ftFieldRolDegree, ftFieldTilDegree;
	
	private GameRecorderFragmentInterface interfaceImplementor;
	private MainActivity mainActivity;
	
	
	/**
	 * Thumb time saved by forceAddClay so that updateAddClayDelayedUpdateSlider can move the thumb
	 * back to where the clay was added.
	 */
	int newSliderPosition;
	
	final String[] difficultyNames = {"Beginner", "Advanced", "Pro"};

	/**
	 * Container that holds the single clay marker drawn by drawClayOnField and cleared by
	 * removeClayFromField.
	 */
	private RelativeLayout tttgrFieldContainer_222;
	private TextView  clayTargetNumber;
	private RelativeLayout SEEK_BAR_CONTAINER;
	private SeekbarClays SEEK_BAR;
	/**
	 * Stays null until continueTBuilder runs; updateFieldActivation and updateClayAnglesText check
	 * for null first.
	 */
	private TTTBuilder TBuilder3;
	
	/**
	 * These keys do two jobs: getResId resolves them as view id names, and onClick switches on
	 * them. Because they are final and set from literals, they are constants and can serve as case
	 * labels.
	 */
	private final String BTN_RECORD  =  "recordBtn";
	private final String BTN_STOP = "stopBtn";
	private final String BTN_PLAY = "playBtn";
	private final String BTN_DELETE_CLAY = "deleteBtn";
	private final String BTN_ADD_CLAY = "addClayBtn";
	private final String BTN_PAUSE = "pauseBtn";

	/**
	 * Both arrays share one index order (0 record, 1 stop, 2 play, 3 delete, 4 add, 5 pause). The
	 * icon colouring and updateActiveBtns depend on these positions.
	 */
	private final int[] BTNS_IDs = {R.id.recordBtn, R.id.stopBtn, R.id.playBtn, R.id.deleteBtn, R.id.addClayBtn, R.id.pauseBtn}; 
	private final String[] BTNS_StringIDs = {BTN_RECORD, BTN_STOP, BTN_PLAY, BTN_DELETE_CLAY, BTN_ADD_CLAY, BTN_PAUSE}; 

	/**
	 * updateUI, updateActiveBtns, updateFieldActivation and redrawSeekBar all switch on this
	 * value. A value outside 1 to 4 reaches their default branches and changes nothing.
	 */
	public int FRAG_STATE = 1;   // 1 = Awaiting Input, 2 = Recording in Progress, 3 = Automation Stopped, 4 = Automation Playing
	/**
	 * In mode 3, setupUIElements makes this point to the same object as mGames.CURRENT_GAME, so
	 * edits made here show up there too.
	 */
	public Game GAME_TEMP = new Game();		
	/**
	 * One-shot flag that onActivityCreated reads and then clears; when it is set, the screen
	 * starts in mode 3.
	 */
	public boolean GAME_LOADED_FROM_DB = false;		
	/**
	 * Set true in mode 1 and by beginRecording. In mode 2 it decides whether the record button is
	 * drawn at full or faded alpha.
	 */
	public boolean recordingIconOn = true;
	/**
	 * While this is true, updateUI in mode 1 replaces GAME_TEMP with a blank "New Game" and then
	 * clears the flag. continueNewClicked sets it again.
	 */
	public boolean newGameFreshLoad = true;

	/**
	 * Static, so the runners outlive this instance. They are stopped through IntervalRunner's
	 * static stop methods rather than through these references.
	 */
	public static IntervalRunner recordingGameIntervalRunner;
	public static IntervalRunner playingGameIntervalRunner;

	public LSHeaderController myLSHeader;
	
	/**
	 * Raw rotate, roll and tilt values of the clay being thrown, filled in by sendThrowCommand
	 * just before packet 100 is sent.
	 */
	public int TTTCMD_POS_ROTATE = 0;
	public int TTTCMD_POS_ROLL = 0;
	public int TTTCMD_POS_TILT = 0;
	
	/**
	 * Latches for the Warmup game in playCheckShowThrow, so the safety-on and safety-off actions
	 * each run at most once while their flag is set.
	 */
	public boolean sendOnFlag = false;
	public boolean sendOffFlag = false;
	
	private final boolean METHOD_TRACE_DEBUGGING = true;
	
	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		
		// The host must be a MainActivity; any other host makes this cast throw a
		// ClassCastException.
		mainActivity = (MainActivity) activity; 
		
		DebugLog.log("Method Started");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		DebugLog.log("Method Started");
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_game_recorder, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		DebugLog.log("Method Started");

		mainActivity.mGlobals.updateContainersUI();
		mainActivity.mGlobals.beginImageBuilder(R.id.tttgrFieldContainer, null);
		
		
		// A game handed over from the database list always starts in mode 3; when that game is
		// missing, only diagnostics are logged.
		if(GAME_LOADED_FROM_DB){
			
			GAME_LOADED_FROM_DB = false;
			FRAG_STATE = 3;
			
			if(mainActivity.mGames.gameExists(mainActivity.mGames.CURRENT_GAME.getName())){
				DebugLog.log("################################");
				DebugLog.log("game_name: " + mainActivity.mGames.CURRENT_GAME.game_name);    // The unique identifier		
				DebugLog.log("game_author: " + mainActivity.mGames.CURRENT_GAME.game_author);
				DebugLog.log("game_difficulty_level: " + mainActivity.mGames.CURRENT_GAME.game_difficulty_level);
				DebugLog.log("number_of_machines: " + mainActivity.mGames.CURRENT_GAME.number_of_machines);
				DebugLog.log("number_of_clays: " + mainActivity.mGames.CURRENT_GAME.number_of_clays);
				DebugLog.log("total_run_time: " + mainActivity.mGames.CURRENT_GAME.total_run_time);    
				DebugLog.log("creation_date: " + mainActivity.mGames.CURRENT_GAME.creation_date);
				DebugLog.log("################################");
			} else {
				// FRAG_STATE was set to 3 just above, so this path logs which of AllMyGames or
				// gamesNamesList is missing the name.
				if(FRAG_STATE == 3){
					if(!mainActivity.mGames.AllMyGames.containsKey(mainActivity.mGames.CURRENT_GAME.getName())){
						DebugLog.loge("Game not in AllMyGames");
					} else if (!mainActivity.mGames.gamesNamesList.contains(mainActivity.mGames.CURRENT_GAME.getName())){
						DebugLog.loge("Game not in gamesNamesList");
					}
				} else {
					DebugLog.log("Game not being loaded. This is probably a new game");	
				}
			}
			
		} else {
			// Otherwise the screen starts in mode 1 and moves to mode 3 only when a current game
			// exists and is known to mGames.
			FRAG_STATE = 1;
			if(mainActivity.mGames.CURRENT_GAME != null && mainActivity.mGames.gameExists(mainActivity.mGames.CURRENT_GAME.getName())){
				DebugLog.log("----------------------------------");
				DebugLog.log("game_name: " + mainActivity.mGames.CURRENT_GAME.game_name);    // The unique identifier		
				DebugLog.log("game_author: " + mainActivity.mGames.CURRENT_GAME.game_author);
				DebugLog.log("game_difficulty_level: " + mainActivity.mGames.CURRENT_GAME.game_difficulty_level);
				DebugLog.log("number_of_machines: " + mainActivity.mGames.CURRENT_GAME.number_of_machines);
				DebugLog.log("number_of_clays: " + mainActivity.mGames.CURRENT_GAME.number_of_clays);
				DebugLog.log("total_run_time: " + mainActivity.mGames.CURRENT_GAME.total_run_time);    
				DebugLog.log("creation_date: " + mainActivity.mGames.CURRENT_GAME.creation_date);
				DebugLog.log("----------------------------------");
				FRAG_STATE = 3;
			}
		}
		
		
		// This must run after FRAG_STATE is settled, because setupUIElements uses the mode to
		// decide where GAME_TEMP comes from and how long the seek bar is.
		setupUIElements();
		

	}


	@Override
	public void onResume() {
		super.onResume();
		
		// Only queues front-end task 9 with mGlobals, using a delay argument of 10; the header and
		// the mode-specific UI are refreshed in onDelayedResume.
		mainActivity.mGlobals.runDelayedFrontendTask(9, 10);
		
	}
	
	/**
	 * Builds a fresh header controller each time. The header first gets mode 1 buttons, and
	 * updateUI then ends with myLSHeader.updateActiveBtns(FRAG_STATE), so the header finishes on
	 * the current mode.
	 */
	public void onDelayedResume(){
		
		myLSHeader = new LSHeaderController(mainActivity);
		myLSHeader.updateActiveBtns(1);
		updateUI();
	}

	@Override
	public void onStop() {
		super.onStop();

		// Dropping the header here is why every method that touches myLSHeader checks it for null
		// first.
		myLSHeader = null;
		
	}
	

	/**
	 * Builds the field view from the three angle inputs and the field container, using a size
	 * passed in by the caller. TBuilder3 is assigned before updateFieldActivation runs so the
	 * current mode's active state reaches it. The test sizes are set before setupField and the
	 * touch listener are set up.
	 */
	public void continueTBuilder(int containerWidth, int containerHeight){
		DebugLog.log("Method Started");

		TBuilder3 = new TTTBuilder(mainActivity,
				(EditTextCustom) mainActivity.findViewById(R.id.ftFieldRotDegree),
				(EditTextCustom) mainActivity.findViewById(R.id.ftFieldRolDegree),
				(EditTextCustom) mainActivity.findViewById(R.id.ftFieldTilDegree),
				(RelativeLayout) mainActivity.findViewById(R.id.tttgrFieldContainer));

		updateFieldActivation();

		TBuilder3.testWidth = containerWidth;
		TBuilder3.testHeight = containerHeight;

		TBuilder3.setupField(null, null);
		TBuilder3.fieldTouchListener(null); // Setup the listener that will notify us of the users touches/selections

	}

	private void setupUIElements(){

		DebugLog.log("Method Started");

		// Starts from a blank Game; in mode 3 this is replaced just below.
		GAME_TEMP = null;
		GAME_TEMP = new Game();
		
		if(FRAG_STATE == 3){
			// This is a existing game load it from the DB;
			
			GAME_TEMP = mainActivity.mGames.CURRENT_GAME;
			
			GAME_TEMP.game_name = mainActivity.mGames.CURRENT_GAME.game_name;
			GAME_TEMP.game_author = mainActivity.mGames.CURRENT_GAME.game_author;
			GAME_TEMP.game_difficulty_level = mainActivity.mGames.CURRENT_GAME.game_difficulty_level;
			GAME_TEMP.number_of_machines = mainActivity.mGames.CURRENT_GAME.number_of_machines;
			GAME_TEMP.number_of_clays = mainActivity.mGames.CURRENT_GAME.number_of_clays;
			GAME_TEMP.total_run_time = mainActivity.mGames.CURRENT_GAME.total_run_time;    
			GAME_TEMP.creation_date = mainActivity.mGames.CURRENT_GAME.creation_date;
			GAME_TEMP.is_demo_game = mainActivity.mGames.CURRENT_GAME.is_demo_game;
			
			// Puts the editing cursor at the end of the loaded game. For example, a game with 5
			// clays and a total_run_time of 42 gets current time 42, clay id and current clay
			// number 5, and thumb 42.
			GAME_TEMP.game_current_time = GAME_TEMP.total_run_time;    
			GAME_TEMP.game_clay_id = GAME_TEMP.number_of_clays;
			GAME_TEMP.game_current_clay_number = GAME_TEMP.game_clay_id;
			GAME_TEMP.game_current_thumb_position = GAME_TEMP.game_current_time;
			
		}

		
		tttgrFieldContainer_222 = (RelativeLayout) mainActivity.findViewById(R.id.tttgrFieldContainer_222);

		timeText = (TextView) mainActivity.findViewById(R.id.timeText);
		
		
		ftFieldRotDegree = (EditTextCustom) mainActivity.findViewById(R.id.ftFieldRotDegree);
		ftFieldRotDegree.FIELD_ID = 2;
		
		ftFieldRolDegree = (EditTextCustom) mainActivity.findViewById(R.id.ftFieldRolDegree);
		ftFieldRolDegree.FIELD_ID = 3;
		
		ftFieldTilDegree = (EditTextCustom) mainActivity.findViewById(R.id.ftFieldTilDegree);
		ftFieldTilDegree.FIELD_ID = 4;
		
		clayTargetNumber = (TextView) mainActivity.findViewById(R.id.clayTargetNumber);
		SEEK_BAR_CONTAINER = (RelativeLayout) mainActivity.findViewById(R.id.seekbarContainer);
		
		mainActivity.mGlobals.setEditTextSize(ftFieldRotDegree, R.dimen.text_size_m);
		mainActivity.mGlobals.setEditTextSize(ftFieldRolDegree, R.dimen.text_size_m);
		mainActivity.mGlobals.setEditTextSize(ftFieldTilDegree, R.dimen.text_size_m);

		mainActivity.mGlobals.setTextSize(clayTargetNumber, R.dimen.text_size_m);
		mainActivity.mGlobals.setTextSize(timeText, R.dimen.text_size_m);
		
		// These limits match the degree ranges used in updateClayAnglesText and the
		// forceAddClay*Change methods: rotate 0..360, roll -30..30, tilt 40..60.
		ftFieldRotDegree.setIntMinMax(0, 360);
		ftFieldRolDegree.setIntMinMax(-30, 30);
		ftFieldTilDegree.setIntMinMax(40, 60);

		// Hook up each control button and color its icon
		for (int i = 0; i < BTNS_StringIDs.length; i++) {
			
			// A final copy is needed so the anonymous listener can capture the key and route each
			// click by its name.
			final String btnStr = BTNS_StringIDs[i];
			
			BTNS[i] = (ImageButton) mainActivity.findViewById(mainActivity.mGlobals.getResId(btnStr, R.id.class));
			if(BTNS[i] != null){
				BTNS[i].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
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
						case BTN_DELETE_CLAY:
							deleteClay();
							break;
						case BTN_ADD_CLAY:
							addClay();
							break;
						case BTN_PAUSE:
							pauseGame();
							break;
						default:
							break;
						}
					}
				});
			}
			
			// Colours by array position: record red, stop dark grey, play green, pause blue.
			// Delete and add (positions 3 and 4) are skipped below and keep their layout colour.
			int newColor = Colors.BLUE_STATIC;
			switch (i) {
			case 0:
				newColor = Colors.RED_STATIC;
				break;
			case 1:
				newColor = Colors.DARK_GREY_STATIC;
				break;
			case 2:
				newColor = Colors.GREEN_STATIC;
				break;
			case 5:
				newColor = Colors.BLUE_STATIC;
				break;
			default:
				break;
			}
			if(i != 3 && i != 4){
				mainActivity.mGlobals.setIconColor(BTNS[i], newColor);
			}
		}
		
		// A loaded game gets a bar as long as its current time, which was set to total_run_time
		// above. A new game gets 60.
		if(FRAG_STATE == 3){
			setupSeekbar(GAME_TEMP.game_current_time);
		} else {
			setupSeekbar(60);
		}
		
	
	}

	/**
	 * Wrapper around seekbarInitialization, which creates a new SeekbarClays and swaps it into the
	 * container.
	 */
	public void setupSeekbar(int INPUT_TIME){
		seekbarInitialization(INPUT_TIME);

	}
	
	public void updateUI(){
		DebugLog.log("Method Started" + " FRAG_STATE: " + FRAG_STATE);
		
		updateActiveBtns();  // Disable/enable all the buttons based on the mode

		switch (FRAG_STATE) {
		case 1:
			
			mainActivity.mGlobals.GAME_RECORDING_IN_PROGRESS = false;
			
			// First pass in mode 1: build a blank game. Difficulty 1 selects dropdown index 0,
			// because the selection uses game_difficulty_level - 1.
			if(newGameFreshLoad){
				newGameFreshLoad = false;
				
				GAME_TEMP = null;
				GAME_TEMP = new Game();
				GAME_TEMP.game_name = "New Game";
				GAME_TEMP.game_author = mainActivity.mGlobals.getUserAuthor();		

				GAME_TEMP.game_clay_id = 0; // The last clayID
				GAME_TEMP.game_difficulty_level = 1;  // 1 = Beginner
				GAME_TEMP.number_of_machines = 0;
				GAME_TEMP.number_of_clays = 0;
				GAME_TEMP.total_run_time = 0;    
				GAME_TEMP.creation_date = mainActivity.mGlobals.getSimpleTimeStamp("today");
				GAME_TEMP.clay_time_points = new int[0];

				GAME_TEMP.game_current_time = 0;    
				GAME_TEMP.game_current_clay_number = 0;
				GAME_TEMP.game_current_thumb_position = 0;
				
				if(myLSHeader != null){
					myLSHeader.game_name_field2.setText(GAME_TEMP.game_name);
					updateAuthorAndDate(true);
					
					myLSHeader.diffDropDown2.setSelection(GAME_TEMP.game_difficulty_level-1);
				}
				
				// With a blank game these are 0. redrawSeekBar afterwards resets TIME_END to 60
				// because mode 1 forces it, and moves the thumb back to 0.
				SEEK_BAR.LAST_POSITION = GAME_TEMP.total_run_time; 		   // The best position to bring the thumb back to on a redraw
				SEEK_BAR.TIME_END = GAME_TEMP.total_run_time; 				// How many seconds does this mode have
				SEEK_BAR.fullMoveThumb(GAME_TEMP.total_run_time, GAME_TEMP.number_of_clays, true);
			
				// updateTimeText first copies SEEK_BAR.TIME_END into total_run_time, which is 0 at
				// this point, so the blank game's run time stays 0.
				updateTimeText(GAME_TEMP.total_run_time);
				
				redrawSeekBar();

				SEEK_BAR.seekBar.setEnabled(true);
				
			} else {
				
				// Returning to mode 1 without a fresh load keeps GAME_TEMP and only refreshes the
				// header and the time.
				updateNameAndDifficultySelections();
				updateAuthorAndDate(false);
				
				
				updateTimeText(GAME_TEMP.total_run_time);
				
				// The seek bar is rebuilt only when clays exist; an empty game leaves the bar as
				// it is and logs the case.
				if(GAME_TEMP.number_of_clays > 0){
					
					redrawSeekBar();
					SEEK_BAR.seekBar.setEnabled(true);
					
					SEEK_BAR.LAST_POSITION = GAME_TEMP.total_run_time; 		   // The best position to bring the thumb back to on a redraw
					SEEK_BAR.TIME_END = GAME_TEMP.total_run_time; 				// How many seconds does this mode have
					SEEK_BAR.fullMoveThumb(GAME_TEMP.total_run_time, GAME_TEMP.number_of_clays, true);					
					
				} else {
					DebugLog.loge("Throws: No Throws Recorded");
				}				
			}

			
			break;
		// While recording, the bar cannot be dragged and the thumb follows
		// game_current_thumb_position.
		case 2:


			redrawSeekBar();

			SEEK_BAR.seekBar.setEnabled(false);
			SEEK_BAR.fullMoveThumb(GAME_TEMP.game_current_thumb_position, GAME_TEMP.number_of_clays, false);


			break;
		case 3:

			if(FRAG_STATE == 3){
				// Shows the current clay's angles and marker before the header and seek bar are
				// refreshed.
				updateClayAnglesText(GAME_TEMP.game_current_clay_number);
			}

			updateNameAndDifficultySelections();
			updateAuthorAndDate(false);
			
			updateTimeText(GAME_TEMP.total_run_time);
			
			if(GAME_TEMP.number_of_clays > 0){
				
				redrawSeekBar();
				SEEK_BAR.seekBar.setEnabled(true);
				
				
				SEEK_BAR.LAST_POSITION = GAME_TEMP.total_run_time; 		   // The best position to bring the thumb back to on a redraw
				SEEK_BAR.TIME_END = GAME_TEMP.total_run_time; 				// How many seconds does this mode have
				SEEK_BAR.fullMoveThumb(GAME_TEMP.total_run_time, GAME_TEMP.number_of_clays, true);
				
				// Highlights the machines assigned to the current clay; targetTheProperMinis does
				// nothing unless the gateway is connected.
				mainActivity.FRAGMENT_GAME_RECORDER.targetTheProperMinis(GAME_TEMP.game_current_clay_number);
				
			} else {
				DebugLog.loge("Throws: No Throws Recorded");
			}

		
			break;
		// During playback the bar is locked like in recording, and the thumb tracks the playback
		// position.
		case 4:

			redrawSeekBar();

			SEEK_BAR.seekBar.setEnabled(false);
			SEEK_BAR.fullMoveThumb(GAME_TEMP.game_current_thumb_position, GAME_TEMP.number_of_clays, false);


			break;
		default:
			break;
		}


	}
	
	/**
	 * Lighter refresh for modes 2 and 4 only. In mode 4 it also asks playCheckShowThrow whether a
	 * clay is due at the current thumb time.
	 */
	public void quickUIUpdate(){
		switch (FRAG_STATE) {
		case 2:
			redrawSeekBar();
			
			SEEK_BAR.seekBar.setEnabled(false);
			SEEK_BAR.fullMoveThumb(GAME_TEMP.game_current_thumb_position, GAME_TEMP.number_of_clays, false);
			break;
		case 4:
			redrawSeekBar();
			
			SEEK_BAR.seekBar.setEnabled(false);
			
			MainActivity.instance.FRAGMENT_GAME_RECORDER.playCheckShowThrow();
			
			break;

		default:
			break;
		}
	}


	/**
	 * Filled by setupUIElements in BTNS_StringIDs order. updateActiveBtns indexes it without null
	 * checks, so it needs setupUIElements to have run first.
	 */
	private final ImageButton[] BTNS = {null, null, null, null, null, null};
	/**
	 * Each button is either active (alpha 1.0, clickable) or faded (alpha 0.2, not clickable).
	 * Mode 1 enables all but pause. Mode 2 enables only stop. Mode 3 enables stop and play, plus
	 * delete and add for non-demo games. Mode 4 enables only stop. Field focus, field activation
	 * and the header are then brought in line with the same mode.
	 */
	private void updateActiveBtns() {
		DebugLog.log("Method Started");

		for (int i = 0; i < BTNS_IDs.length; i++) {

			switch (FRAG_STATE) {
			// ################################### MODE 1 - Awaiting Input ###################################
			case 1:

				switch (i) {
				case 0:
					recordingIconOn = true;
					BTNS[i].setAlpha(1.0f);
					BTNS[i].setClickable(true);
					break;
				case 1:
				case 2:
				case 3:
				case 4:
					BTNS[i].setAlpha(1.0f);
					BTNS[i].setClickable(true);
					break;		
				case 5:

					BTNS[i].setAlpha(0.2f);
					BTNS[i].setClickable(false);
					break;

				default:
					break;
				}
				
				break;

			// ################################### MODE 2 - Recording in Progress ###################################
			case 2:

				switch (i) {
				case 0:
					// Only the alpha of the record button changes here; its clickability stays as
					// the previous mode left it.
					if(recordingIconOn){
						BTNS[i].setAlpha(1.0f);
					} else {
						BTNS[i].setAlpha(0.2f);
					}
					break;	
				case 1:

					BTNS[i].setAlpha(1.0f);
					BTNS[i].setClickable(true);
					break;
				case 2:
				case 3:
				case 4:
				case 5:
					BTNS[i].setAlpha(0.2f);
					BTNS[i].setClickable(false);
					break;	
				default:
					break;
				}
				
				break;

			// ################################### MODE 3 - User Selected a Game ###################################
			case 3:
				
				switch (i) {
				case 0:
				case 5:
					BTNS[i].setAlpha(0.2f);
					BTNS[i].setClickable(false);
					break;			
				case 1:
				case 2:
					BTNS[i].setAlpha(1.0f);
					BTNS[i].setClickable(true);
					break;
				case 3:
				case 4:
					// Buttons use the game's is_demo_game flag (1 means demo), while the angle
					// fields and field activation test the name against gamesNamesListDemos.
					if(GAME_TEMP.is_demo_game == 1){
						BTNS[i].setAlpha(0.2f);
						BTNS[i].setClickable(false);
					} else {
						BTNS[i].setAlpha(1.0f);
						BTNS[i].setClickable(true);
					}
					break;	
				default:
					break;
				}

				break;

			// ################################### MODE 4 - Playing ###################################
			case 4:
				
				switch (i) {
				case 0:
				case 2:
				case 3:
				case 4:
				case 5:
					BTNS[i].setAlpha(0.2f);
					BTNS[i].setClickable(false);
					break;	
				case 1:
					BTNS[i].setAlpha(1.0f);
					BTNS[i].setClickable(true);
					break;
				default:
					break;
				}

				break;

			default:
				break;
			}
			
			// The angle fields always stay fully opaque. They accept touch focus only in mode 1,
			// or in mode 3 when the game is not a listed demo.
			switch (FRAG_STATE) {
			case 1:
				ftFieldRotDegree.setFocusableInTouchMode(true);
				ftFieldRotDegree.setAlpha(1.0f);
				ftFieldRolDegree.setFocusableInTouchMode(true);
				ftFieldRolDegree.setAlpha(1.0f);
				ftFieldTilDegree.setFocusableInTouchMode(true);
				ftFieldTilDegree.setAlpha(1.0f);
				
				break;
			case 2:
				ftFieldRotDegree.setFocusableInTouchMode(false);
				ftFieldRotDegree.setAlpha(1.0f);
				ftFieldRolDegree.setFocusableInTouchMode(false);
				ftFieldRolDegree.setAlpha(1.0f);
				ftFieldTilDegree.setFocusableInTouchMode(false);
				ftFieldTilDegree.setAlpha(1.0f);
				break;
			case 3:
				ftFieldRotDegree.setAlpha(1.0f);
				ftFieldRolDegree.setAlpha(1.0f);
				ftFieldTilDegree.setAlpha(1.0f);
				
				
				if(mainActivity.mGames.gamesNamesListDemos.contains(GAME_TEMP.game_name)){
					ftFieldRotDegree.setFocusableInTouchMode(false);
					ftFieldRolDegree.setFocusableInTouchMode(false);
					ftFieldTilDegree.setFocusableInTouchMode(false);
				} else {
					ftFieldRotDegree.setFocusableInTouchMode(true);
					ftFieldRolDegree.setFocusableInTouchMode(true);
					ftFieldTilDegree.setFocusableInTouchMode(true);
					
				}
				
				
				break;
			case 4:
				ftFieldRotDegree.setFocusableInTouchMode(false);
				ftFieldRotDegree.setAlpha(1.0f);
				ftFieldRolDegree.setFocusableInTouchMode(false);
				ftFieldRolDegree.setAlpha(1.0f);
				ftFieldTilDegree.setFocusableInTouchMode(false);
				ftFieldTilDegree.setAlpha(1.0f);
				break;

			default:
				break;
			}
			
		}
		
		updateFieldActivation();
		
		if(myLSHeader != null){
			myLSHeader.updateActiveBtns(FRAG_STATE);
		}
		
			
	}
	
	
	/**
	 * The field is editable in modes 1 and 2, locked in mode 4, and in mode 3 editable only for
	 * games not listed as demos. Until continueTBuilder has run, nothing happens.
	 */
	public void updateFieldActivation(){
		switch (FRAG_STATE) {
		case 1:
			if(TBuilder3 != null){
				TBuilder3.setActive(true);
			}
			break;
		case 2:
			if(TBuilder3 != null){
				TBuilder3.setActive(true);
			}
			break;
		case 3:
			if(TBuilder3 != null){
				TBuilder3.setActive(!mainActivity.mGames.gamesNamesListDemos.contains(GAME_TEMP.game_name));
			}
			break;
		case 4:
			if(TBuilder3 != null){
				TBuilder3.setActive(false);
			}
			break;
		default:
			break;
		}
		
		
	}
	
	
	
	/**
	 * Copies SEEK_BAR.TIME_END into GAME_TEMP.total_run_time as a side effect, then shows "current
	 * / end", with both values formatted by secondsIntToStringTime. For example, a position of 12
	 * with TIME_END 60 shows the formatted 12 followed by the formatted 60.
	 */
	public void updateTimeText(int currentPosition){
		DebugLog.log("Method Started");

		GAME_TEMP.total_run_time = SEEK_BAR.TIME_END;

		timeText.setText(mainActivity.mGlobals.secondsIntToStringTime(currentPosition) + " / " + mainActivity.mGlobals.secondsIntToStringTime(SEEK_BAR.TIME_END));
		
	}
	
	public void updateClayNumberText(int thisClayNumber){
		DebugLog.log("Method Started");

		// Shows the given clay against the game's total, for example "3/10".
		clayTargetNumber.setText(thisClayNumber + "/" + GAME_TEMP.number_of_clays);
		
	}
	
	
	public void updateClayAnglesText(int thisClayNumber){
		DebugLog.log("Method Started");
		
		// Covers three cases: no clay selected (a number of 0 or less with no entry under key 0),
		// a number beyond the stored positions, or a valid clay. The first two clear the display
		// and the marker.
		if(thisClayNumber <= 0 && !GAME_TEMP.clayPositions.containsKey(0)){

			ftFieldRotDegree.setText("-");
			ftFieldRolDegree.setText("-");
			ftFieldTilDegree.setText("-");
			
			removeClayFromField();

			// Machine targets are cleared except while recording.
			if (FRAG_STATE != 2) {
				mainActivity.machinesManager
						.unTargetAllMinis();
			}

		} else if(thisClayNumber > GAME_TEMP.clayPositions.size()){
			
			ftFieldRotDegree.setText("-");
			ftFieldRolDegree.setText("-");
			ftFieldTilDegree.setText("-");
			
			removeClayFromField();

			if (FRAG_STATE != 2) {
				mainActivity.machinesManager
						.unTargetAllMinis();
			}

		} else {

			// Stored entries are raw: index 0 is rotation, shown after constrain to 0..360.
			// Indexes 1 and 2 are roll and tilt on a 1..255 scale, mapped back to -30..30 and
			// 40..60 degrees for display.
			ftFieldRotDegree.setText(Integer.toString(mainActivity.mGlobals.constrain(GAME_TEMP.clayPositions.get(thisClayNumber)[0], 0, 360)) + "\u00B0");
			ftFieldRolDegree.setText(Integer.toString(mainActivity.mGlobals.map_off_by_1_fix(GAME_TEMP.clayPositions.get(thisClayNumber)[1], 1, 255, -30, 30)) + "\u00B0");
			ftFieldTilDegree.setText(Integer.toString(mainActivity.mGlobals.map_off_by_1_fix(GAME_TEMP.clayPositions.get(thisClayNumber)[2], 1, 255, 40, 60)) + "\u00B0");
			
			// The marker is drawn only when the field exists and clay 1 is present; its screen
			// position comes from the same three raw values.
			if(TBuilder3 != null && GAME_TEMP.clayPositions.size() >= 1 && GAME_TEMP.clayPositions.get(1) != null){
				
				PointF xyPos = TBuilder3.getXYOfClay(GAME_TEMP.clayPositions.get(thisClayNumber)[0], GAME_TEMP.clayPositions.get(thisClayNumber)[1], GAME_TEMP.clayPositions.get(thisClayNumber)[2]);

				drawClayOnField(xyPos.x, xyPos.y);
				
			}

		}

	}
	
	/**
	 * Italic text marks demo games. The dropdown index is the difficulty level minus 1, so levels
	 * 1..3 map to indexes 0..2.
	 */
	public void updateNameAndDifficultySelections(){
		DebugLog.log("Method Started");
		
		if(myLSHeader != null){
			myLSHeader.game_name_field2.setText(GAME_TEMP.game_name);
			
			if(GAME_TEMP.is_demo_game == 1){
				myLSHeader.game_name_field2.setTypeface(null, Typeface.ITALIC);
			} else {
				myLSHeader.game_name_field2.setTypeface(null, Typeface.NORMAL);
			}
			
			myLSHeader.diffDropDown2.setSelection(GAME_TEMP.game_difficulty_level-1);
		} else {
			DebugLog.loge("myLSHeader is NULL");
		}
	}

	/**
	 * When isToday is true, creation_date is overwritten with today's timestamp before the "author
	 * - date" line is shown.
	 */
	public void updateAuthorAndDate(boolean isToday){
		DebugLog.log("Method Started");

		if(isToday){
			GAME_TEMP.creation_date = mainActivity.mGlobals.getTodayTimeStamp();
		}
		
		if(myLSHeader != null){
			myLSHeader.game_author_and_date2.setText(GAME_TEMP.game_author + " - " + mainActivity.mGlobals.getSimpleTimeStamp(GAME_TEMP.creation_date));
		} else {
			DebugLog.loge("myLSHeader is NULL");
		}
		
	}
	
	
	
	//############################# FIELD VIEW ############################################
	
	public void drawClayOnField(double xPos, double yPos){
		// Converts a 20 dp radius to pixels. The marker view fills the container and draws the
		// circle at the given position.
		float clayRadius  = mainActivity.mGlobals.getPixelsFromDp(20);  	
		
		ClayOnScreen circleView = new ClayOnScreen(mainActivity,  (float) xPos,  (float) yPos, (int) clayRadius);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);												
		
		circleView.setLayoutParams(layoutParams);

		removeClayFromField();  // Remove the existing one first

		// The generated id is stored in UNIQUE_ID so that removeClayFromField can find this marker
		// later.
		circleView.setId(UNIQUE_ID = View.generateViewId());  // This will give the view a unique ID
				
		if(tttgrFieldContainer_222 != null){
			tttgrFieldContainer_222.addView(circleView);
		}
		
	}
	
	private int UNIQUE_ID = 0;
	/**
	 * Clears the field only when the last marker is still inside it, and then removes every child
	 * of the container, not just the marker, without requesting a new layout pass.
	 */
	public void removeClayFromField(){
		if(tttgrFieldContainer_222 != null){
			
			View currentClayView = tttgrFieldContainer_222.findViewById(UNIQUE_ID);
			
			if(currentClayView != null){
				tttgrFieldContainer_222.removeAllViewsInLayout();
			}
			
		}

	}

	// #################### SEEK BAR ##########################

	private void seekbarInitialization(int INPUT_TIME){
		
		SEEK_BAR = new SeekbarClays(mainActivity);
		SEEK_BAR.buildSeekBar(INPUT_TIME);
		SEEK_BAR_CONTAINER.removeAllViews();
		SEEK_BAR_CONTAINER.addView(SEEK_BAR.WHOLE_CONTAINER);
	
	}

		
	/**
	 * Recomputes the clay points and sets TIME_END for the mode. Mode 3 uses the last clay point,
	 * modes 1 and 2 use 60, and mode 4 uses total_run_time. For example, in mode 3 with points [5,
	 * 12, 30], TIME_END becomes 30 and a LAST_POSITION of 45 is clamped to 30. The bar is then
	 * rebuilt and the points are redrawn.
	 */
	public void redrawSeekBar(){
		
		GAME_TEMP.calculateClayPoints();
		
		// The seek bar ends at the last clay time point, or at 0 when there are no points
		if (GAME_TEMP.clay_time_points.length > 0) {
			SEEK_BAR.TIME_END = GAME_TEMP.clay_time_points[GAME_TEMP.clay_time_points.length - 1];
		} else {
			SEEK_BAR.TIME_END = 0;
		}
		
		if(FRAG_STATE == 2 || FRAG_STATE == 1){
			SEEK_BAR.TIME_END = 60;
		} else if(FRAG_STATE == 4){
			SEEK_BAR.TIME_END = GAME_TEMP.total_run_time;		
		}
		
		if(SEEK_BAR.LAST_POSITION > SEEK_BAR.TIME_END){
			SEEK_BAR.LAST_POSITION = SEEK_BAR.TIME_END;
		}
		
		SEEK_BAR.seekBar.setMax(SEEK_BAR.TIME_END);

		SEEK_BAR_CONTAINER.removeAllViews();
		SEEK_BAR.buildSeekBar(SEEK_BAR.TIME_END);
		SEEK_BAR_CONTAINER.addView(SEEK_BAR.WHOLE_CONTAINER);
		SEEK_BAR.redrawPoints(GAME_TEMP.clay_time_points);
		
		// Outside recording and playback the thumb returns to 0 and the nearest clay to time 0 is
		// highlighted. In modes 2 and 4 the callers position the thumb themselves.
		if(FRAG_STATE != 2 && FRAG_STATE != 4){
			SEEK_BAR.moveThumb(0);
			SEEK_BAR.findAndHighlightClosestClay(0);
		} 
		
		
	}


	/**
	 * Callback contract for a receiver that takes a command name and a byte payload.
	 */
	public interface GameRecorderFragmentInterface {
		public void fromGameRecorderFragment(String command, byte[] data);
	}

	
	// ################################  USER INTERACTION #######################################


	public void saveThisGame(){
		DebugLog.log("Method Started");

		if(mainActivity.mGames.gamesNamesListDemos.contains(GAME_TEMP.getName())){
			mainActivity.mGlobals.dialog_alert("Demo Game", "This is a demo game. You cannot overwrite a demo game. Please change the name to save this as a new game.");
		} else if(GAME_TEMP.getName().equals("New Game")){
			mainActivity.mGlobals.dialog_alert("Name Your Game", "You cannot save a game with this name. Please choose a new name for your game.");
		} else if(GAME_TEMP.number_of_clays > 0){
			
			updateNameAndDifficultySelections();
			
			if(mainActivity.mGames.AllMyGames.containsKey(GAME_TEMP.getName())){
				
				if(mainActivity.mGames.hasGameChanged(GAME_TEMP)){
					mainActivity.mGlobals.dialog_question("Overwrite Game?",
							"A game with the name "
									+ GAME_TEMP.game_name
									+ " already exists. Each game you create must have a unique name.\n\nWould you like to overwrite the existing game with this one?",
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

	/**
	 * Writes GAME_TEMP over the stored game of the same name without any of the checks in
	 * saveThisGame.
	 */
	public void overwriteGame(){
		mainActivity.mGames.overwriteGame(GAME_TEMP);
	}

	/**
	 * When a game with clays has unsaved changes, question 16 is asked instead of resetting;
	 * otherwise the reset happens at once.
	 */
	public void newClicked(){


		if(GAME_TEMP.number_of_clays > 0){

			if(mainActivity.mGames.hasGameChanged(GAME_TEMP)){
			
				mainActivity.mGlobals.dialog_question("Changes Not Saved",
						"You have made changes to the game \""
								+ GAME_TEMP.game_name
								+ "\" and they have not been saved. Starting a new game will remove all the changes you have made to this game.\n\nWould you still like to start a new game?",
						"Yes", "No", 16);
				
				
			} else {
				continueNewClicked();
			}
						
		} else {
			continueNewClicked();
		}
	}

	/**
	 * Sets mode 1 with newGameFreshLoad, so updateUI rebuilds a blank game, after stopping any
	 * running timer.
	 */
	public void continueNewClicked(){
		FRAG_STATE = 1;
		removeClayFromField();

		newGameFreshLoad = true;
		
		if(recordingGameIntervalRunner != null){
			IntervalRunner.stopTimerIntervalSimple();  // Kill the timer if it's still running for some reason
		}
		
		updateUI();
		
	}

	/**
	 * Same guard as newClicked, but with question 17 and the load path.
	 */
	public void loadGame(){

		if(GAME_TEMP.number_of_clays > 0){

			if(mainActivity.mGames.hasGameChanged(GAME_TEMP)){
				
				mainActivity.mGlobals.dialog_question("Changes Not Saved",
						"You have made changes to the game \""
								+ GAME_TEMP.game_name
								+ "\" and they have not been saved. Loading a new game will remove all the changes you have made to this game.\n\nWould you still like to load a new game?",
						"Yes", "No", 17);
				
				
			} else {
				continueLoadGame();
			}
						
		} else {
			continueLoadGame();
		}

	}

	/**
	 * Stops any timer, clears the marker, returns to mode 1 and clears the recording flag before
	 * switching to the games list fragment.
	 */
	public void continueLoadGame(){

		if(recordingGameIntervalRunner != null){
			IntervalRunner.stopTimerIntervalSimple();  // Kill the timer if it's still running for some reason
		}
		
		removeClayFromField();

		FRAG_STATE = 1;

		mainActivity.mGlobals.GAME_RECORDING_IN_PROGRESS = false;
		
		mainActivity.mGlobals.goToFragment(R.id.settings_games, 8);  // Show the Load Screen
		
	}

	
	/**
	 * The check uses the thumb time but removal uses game_current_clay_number, so the two must
	 * refer to the same clay.
	 */
	public void deleteClay(){
		
		if(GAME_TEMP.hasClayAtTime(GAME_TEMP.game_current_thumb_position)){

			GAME_TEMP.removeThrow(GAME_TEMP.game_current_clay_number);
			
			
		} else {
			
			mainActivity.mGlobals.toast("No Clay to Remove");
		}

	}

	
	/**
	 * A new clay starts with rotation 0 and raw roll and tilt 128, the middle of the 1..255 scale.
	 */
	public void addClay(){
	
		if(GAME_TEMP.hasClayAtTime(GAME_TEMP.game_current_thumb_position)){
			mainActivity.mGlobals.toast("Clay Already Exists");
		} else {
			
			forceAddClay(0, 128, 128);

		}	
	}
	
	
	/**
	 * Rotation edits keep an existing clay's roll and tilt; when no clay exists at the thumb, they
	 * add one with both at 128.
	 */
	public void forceAddClayRotateChange(int _rotate){
						
		if(!GAME_TEMP.hasClayAtTime(GAME_TEMP.game_current_thumb_position)){

			forceAddClay(MainActivity.instance.mGlobals.constrain(_rotate, 0, 360), 128, 128);

		} else {
			
			forceAddClay(MainActivity.instance.mGlobals.constrain(_rotate, 0, 360), GAME_TEMP.clayPositions.get(GAME_TEMP.game_current_clay_number)[1], GAME_TEMP.clayPositions.get(GAME_TEMP.game_current_clay_number)[2]);
			
		}
		
		
	}
	
	/**
	 * Roll degrees (-30..30) are mapped to the raw 1..255 scale. Without an existing clay,
	 * rotation is 1 and tilt is 128.
	 */
	public void forceAddClayRollChange(int _roll){

		if(!GAME_TEMP.hasClayAtTime(GAME_TEMP.game_current_thumb_position)){

			forceAddClay(1, mainActivity.mGlobals.map(_roll, -30, 30, 1, 255), 128);

		} else {
			
			forceAddClay(GAME_TEMP.clayPositions.get(GAME_TEMP.game_current_clay_number)[0], mainActivity.mGlobals.map(_roll, -30, 30, 1, 255), GAME_TEMP.clayPositions.get(GAME_TEMP.game_current_clay_number)[2]);
			
		}

	}
	
	/**
	 * Tilt degrees (40..60) are mapped to the raw 1..255 scale, keeping the other two values of an
	 * existing clay.
	 */
	public void forceAddClayTiltChange(int tilt){
		
		if(!GAME_TEMP.hasClayAtTime(GAME_TEMP.game_current_thumb_position)){

			forceAddClay(0, 128, MainActivity.instance.mGlobals.map(tilt, 40, 60, 1, 255));

		} else {
			
			forceAddClay(GAME_TEMP.clayPositions.get(GAME_TEMP.game_current_clay_number)[0], GAME_TEMP.clayPositions.get(GAME_TEMP.game_current_clay_number)[1], MainActivity.instance.mGlobals.map(tilt, 40, 60, 1, 255));
			
		}
		
	}
	
	/**
	 * Adds or replaces the clay at the thumb time with the currently targeted machines, then
	 * queues front-end task 5 with a delay argument of 50. The thumb time is saved first for
	 * updateAddClayDelayedUpdateSlider.
	 */
	public void forceAddClay(int rotate, int roll, int tilt){
		
		newSliderPosition = GAME_TEMP.game_current_thumb_position;
		
		GAME_TEMP.addThrow(rotate, roll, tilt, GAME_TEMP.game_current_thumb_position, mainActivity.mGlobals.getTargetedMinis(), 0, 0, true);
		
		mainActivity.mGlobals.runDelayedFrontendTask(5, 50);
	}
	
	public void updateAddClayDelayedUpdateSlider(){
		// Moves the thumb back to the time where the clay was added, through the same path a user
		// drag takes.
		SEEK_BAR.userMoveThumb(newSliderPosition);
	}

	
	public void pauseGame(){
		mainActivity.mGlobals.toast("Pause Game");
	}

	
	
	public void beginRecording(){
		DebugLog.log("Method Started");

		// Recording always starts from an empty Game, discarding the current working game.
		GAME_TEMP = null;
		GAME_TEMP = new Game();

		recordingIconOn = true;

		// The runner starts at 0 and ticks at Constants.INTERVAL_RECORDING_GAME.
		recordingGameIntervalRunner = new IntervalRunner(0, Constants.INTERVAL_RECORDING_GAME, false);

		mainActivity.mGlobals.GAME_RECORDING_IN_PROGRESS = true;
		
		FRAG_STATE = 2;
		updateUI();
		
		
	}

	/**
	 * If a recording runner exists, this only stops the timer. Without one, an empty recording
	 * resets to a new game and a non-empty one is finalized to mode 3.
	 */
	public void endRecording(){
		DebugLog.log("Method Started");
		
		if(recordingGameIntervalRunner != null){
			
			IntervalRunner.stopTimerInterval();

		} else {
			
			if(GAME_TEMP.number_of_clays == 0){
				
				newClicked();
				
			} else {

				finalizeRecording();
			}
			
		}
		

	}

	/**
	 * Stamps the recording with today's date, clears the recording flag and shows it in mode 3.
	 */
	public void finalizeRecording(){
		DebugLog.log("Method Started");
		
		updateAuthorAndDate(true);
		
		mainActivity.mGlobals.GAME_RECORDING_IN_PROGRESS = false;
		
		FRAG_STATE = 3;
		updateUI();
		
	}
	
	public void recordClicked(){
						
		removeClayFromField();
		beginRecording();
		
	}
	
	/**
	 * Stop has three meanings, in priority order: end a recording, stop playback, or send the stop
	 * packet (136, 254) to the machines.
	 */
	public void stopClicked(){
		
		removeClayFromField();
		
		if(mainActivity.mGlobals.GAME_RECORDING_IN_PROGRESS){
			
			endRecording();
			
			
		} else if (FRAG_STATE == 4){
			
			
			stopPlaying();
			
			
			
		} else {
			
			sendStopCommand();
			
			
		}
	}
		
	/**
	 * updateUI runs in mode 4 before the clay number is set to 1, so playback starts looking for
	 * the first clay. The marker is then cleared and the thumb placed for clay 1.
	 */
	public void beginPlaying(){
		
		playingGameIntervalRunner = new IntervalRunner(0, Constants.INTERVAL_PLAYING_GAME, false);

		mainActivity.mGlobals.GAME_RECORDING_IN_PROGRESS = false;
		
		FRAG_STATE = 4;
		updateUI();

		GAME_TEMP.game_current_clay_number = 1;
		removeClayFromField();
		SEEK_BAR.fullMoveThumb(GAME_TEMP.game_current_thumb_position, GAME_TEMP.game_current_clay_number, false);
		
	}
	
	public void stopPlaying(){
		
		// Stops the shared timer and drops the runner reference, then returns to mode 3.
		if(playingGameIntervalRunner != null){
			IntervalRunner.stopTimerIntervalSimple();  // Kill the timer if it's still running for some reason
			playingGameIntervalRunner = null;
		}
		
		FRAG_STATE = 3;
		updateUI();
		
	}
	
	public void playClicked(){
			
		removeClayFromField();
		beginPlaying();
	}
	
	
	/**
	 * Moves the thumb to the playback time. If a clay exists at that time, it sends the throw
	 * (only when the gateway is connected and enough machines are connected), shows the angles and
	 * animation, and advances to the next clay number. For example, with clay 2 due at time 7,
	 * reaching thumb 7 throws clay 2 and the next check looks for clay 3.
	 */
	public void playCheckShowThrow(){
		
		SEEK_BAR.fullMoveThumb(GAME_TEMP.game_current_thumb_position, GAME_TEMP.game_current_clay_number, false);
		
		
		
		if (GAME_TEMP != null && GAME_TEMP.clayPositions.get(GAME_TEMP.game_current_clay_number) != null && GAME_TEMP.hasClayAtTime(GAME_TEMP.game_current_thumb_position)) {
			
			if(mainActivity.mGateway.isConnected){
				
				if(mainActivity.machinesManager.getConnectedMachinesCount() >= GAME_TEMP.number_of_machines){
					
					sendThrowCommand(GAME_TEMP.game_current_clay_number);
					
				}
				
			}
			
			updateClayAnglesText(GAME_TEMP.game_current_clay_number);
			displayAnimatedThrow(TBuilder3.getXYOfClay(GAME_TEMP.clayPositions.get(GAME_TEMP.game_current_clay_number)[0], GAME_TEMP.clayPositions.get(GAME_TEMP.game_current_clay_number)[1], GAME_TEMP.clayPositions.get(GAME_TEMP.game_current_clay_number)[2]));
			
			GAME_TEMP.game_current_clay_number = GAME_TEMP.game_current_clay_number + 1;
		}
		
		
		
		// The warmup game switches the safety flags on at the start and off at the end
		if(GAME_TEMP.game_name.equals("Warmup")){
			
			
			// Safety-on is sent once at time 0. At the final second, front-end task 6 is queued
			// with a delay argument of 2000 instead of being sent directly.
			if(GAME_TEMP.game_current_thumb_position == 0){
				if(!sendOnFlag){
					
					sendOnFlag = true;
					setSafetyFlagsOnOff(true);
					
				}
				
			} else if(GAME_TEMP.game_current_thumb_position == GAME_TEMP.total_run_time){
				if(!sendOffFlag){
					
					sendOffFlag = true;
					
					mainActivity.mGlobals.runDelayedFrontendTask(6, 2000);
					
				}
			}
			
		}
		
		
	}
	
	/**
	 * Packet 12 turns safety on and packet 13 turns it off, both with the value 255.
	 */
	public void setSafetyFlagsOnOff(boolean safetyOn){
		
		if(safetyOn){
			MainActivity.instance.mGlobals.sendNewBLEPacket(12, 255, true, true);
		} else {
			MainActivity.instance.mGlobals.sendNewBLEPacket(13, 255, true, true);
		}
		
	}
	
	public void displayAnimatedThrow(PointF xyPos){

		TBuilder3.runThrowAnimation(xyPos.x, xyPos.y, true);
		
	}
	
	public void sendStopCommand() {
		DebugLog.log("Method Started");
		MainActivity.instance.mGlobals.sendNewBLEPacket(136, 254, true, true);  // Send a stop command
	}
	
	
	public void sendThrowCommand(int clayNumber) {
		
		// Rotation and roll are sent raw; only tilt is reversed on the 1..255 scale.
		TTTCMD_POS_ROTATE = GAME_TEMP.clayPositions.get(clayNumber)[0];
		TTTCMD_POS_ROLL = GAME_TEMP.clayPositions.get(clayNumber)[1];
		TTTCMD_POS_TILT = mainActivity.mGlobals.map(GAME_TEMP.clayPositions.get(clayNumber)[2], 1, 255, 255, 1);   // This is mapped here because the machine needs TILT to be inverted so 1 comes out pointing up instead of down
		
		// The machines are targeted before packet 100 is sent.
		targetTheProperMinis(clayNumber);
		
		MainActivity.instance.mGlobals.sendNewBLEPacket(100, 255, false, true);

	}
	
	/**
	 * Clears all targets, then targets each machine index stored for the clay. An index of -1
	 * means all machines: it toggles them all and stops there. Indexes without a connected machine
	 * are skipped. A clay number of -1 is only logged.
	 */
	public void targetTheProperMinis(int clayNumber){
		
		if(mainActivity.mGateway.isConnected){

			if(mainActivity.machinesManager.getConnectedMachinesCount() >= GAME_TEMP.number_of_machines){
				
				if(clayNumber != -1){
					
					mainActivity.machinesManager.unTargetAllMinis();
					
					
					for (int i = 0; i < GAME_TEMP.clayMachineIndexes.get(clayNumber).size(); i++) {
						
			
						int thisMiniIndex = GAME_TEMP.clayMachineIndexes.get(clayNumber).get(i);
						
						if(thisMiniIndex == -1){
							// Target all
							mainActivity.machinesManager.toggleAllMachinesTargetStatus();
							return;
							
						} else {
							
							Mini mini = mainActivity.machinesManager.getConnectedMachineByIndex(thisMiniIndex);
							
							if(mini != null){
								mainActivity.machinesManager.changeTargetStatus(mini.getID());  

							}
						}
						
					}

				} else {
					DebugLog.loge("WE SHOULD NOT BE HERE!!!!");
				}
				
			}
		}
		
		
	}

}
