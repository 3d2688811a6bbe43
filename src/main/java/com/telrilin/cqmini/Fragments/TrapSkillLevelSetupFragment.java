/*
 * Full-screen dialog that edits one trap setup row per skill level for a single game and saves the
 * rows through DBGamesHelper. Each row holds rotate, roll and tilt start and end angles plus three
 * minimum-degree values (MMD, roll MMD, tilt MMD). onCreateView registers this class as listener
 * on every control, and onActivityCreated loads the game's saved rows and the default config rows,
 * then shows skill level 1. slotDetails is the row being edited: steps and focus loss write into
 * it, put it into trapSetupSavedDataList in place of the row with the same level, and for angle
 * fields send packet code 103 to the connected Mini whose name matches the row. Done validates
 * every row, compares the rows with the snapshot taken at load, and either saves at once or asks
 * first.
 */
package com.telrilin.cqmini.Fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.telrilin.cqmini.DataModels.TrapSkillLevelSetupDataModel;
import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.Mini;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;

import java.util.ArrayList;

/**
 * Implements all five listener interfaces itself. onClick and onFocusChange dispatch on view id,
 * and the two onCheckedChanged overloads act only on user presses. A new control must therefore be
 * registered in onCreateView and also handled in the matching method.
 */
public class TrapSkillLevelSetupFragment extends DialogFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, TextView.OnEditorActionListener, View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener{

    private final boolean METHOD_TRACE_DEBUGGING = false;
    private MainActivity mainActivity;
    private DBGamesHelper dbHelper;
    /**
     * Kept so that callG2POnRow and the default-config handler can look up the checked radio
     * button by its id.
     */
    public View view;


    /**
     * Taken from the argument row in onCreateView and written onto every row that is loaded or
     * stored, so saved rows keep the game they belong to.
     */
    private int gameID = 0;
    private String gameName = "";

    /**
     * These fields hold integers as text. The handlers parse them with Integer.valueOf, so
     * non-numeric text throws NumberFormatException, while an empty field is read as 0.
     */
    private EditText txt_v_rotateStart;
    private EditText txt_v_rotateEnd;
    private EditText txt_v_rollStart;
    private EditText txt_v_rollEnd;
    private EditText txt_v_tiltStart;
    private EditText txt_v_tiltEnd;
    private EditText txt_v_MMD;
    private EditText txt_v_RollMMD;
    private EditText txt_v_TiltMMD;

    /**
     * Each plus/minus pair changes one field by a single step. onClick maps each button id to a
     * step method and its flags.
     */
    private ImageButton minusRollStart;
    private ImageButton plusRollStart;
    private ImageButton minusTiltStart;
    private ImageButton plusTiltStart;
    private ImageButton minusRotateStart;
    private ImageButton plusRotateStart;
    private ImageButton minusRollEnd;
    private ImageButton plusRollEnd;
    private ImageButton minusTiltEnd;
    private ImageButton plusTiltEnd;
    private ImageButton minusRotateEnd;
    private ImageButton plusRotateEnd;
    private ImageButton plusMMD;
    private ImageButton minusMMD;
    private ImageButton plusRollMMD;
    private ImageButton minusRollMMD;
    private ImageButton plusTiltMMD;
    private ImageButton minusTiltMMD;


    /**
     * The labels of these radio buttons are the skill level numbers. The label text, not the view
     * id, is parsed to find the level, so every label must be an integer.
     */
    private RadioGroup skillLevelRG;
    /**
     * Toggle that replaces the current level's values with the config row for that level. It is
     * unchecked whenever the skill level group changes.
     */
    private RadioButton defaultConfig;


    /**
     * Static, so all instances share these lists, and onCreateView replaces all three each time a
     * view is created. This list holds the working row for each skill level, and Done validates
     * and saves what it contains.
     */
    public static ArrayList<TrapSkillLevelSetupDataModel> trapSetupSavedDataList;
    /**
     * Default rows from getTrapSetupConfigData, one per skill level, applied by the default-config
     * toggle.
     */
    public static ArrayList<TrapSkillLevelSetupDataModel> trapSetupConfigDataList;
    /**
     * Rows as they were loaded, for checkForIsmodified to compare against. It holds the same
     * objects the working list starts with. Edits are made on slotDetails, which
     * assignSkillLevelValues turns into a separate Gson copy, so these objects keep their loaded
     * values.
     */
    public static ArrayList<TrapSkillLevelSetupDataModel> previousTrapSetupSavedDataList;

    /**
     * Rotate steps wrap within 0..359. The buttons treat maxRotateVal as an exclusive bound, so
     * 360 is never produced.
     */
    public int minRotateVal = 0;
    public int maxRotateVal = 360;

    /**
     * Tilt steps wrap between 40 and 60 inclusive.
     */
    public int minTiltVal = 40;
    public int maxTiltVal = 60;



    //Default vales
    public int minRollVal = -30;
    /**
     * Roll steps wrap between -30 and 30 inclusive.
     */
    public int maxRollVal = 30;

    private Button trapSetupModalClose;
    private Button trapSetupModalDone;


    /**
     * Row being edited. It starts as the argument row, then becomes a copy of the row of the
     * selected level. The step handlers write into it and then store it in trapSetupSavedDataList
     * in place of the row with the same skill level.
     */
    TrapSkillLevelSetupDataModel slotDetails;

    /**
     * Target of the last getAllRowValues call: the Mini ID (0 when no connected Mini matched) and
     * the rotate, roll and tilt values it read. Public and static, so these values are shared
     * across instances and outlive the fragment.
     */
    public static int TS_MINI_ID = 0;
    public static int TS_MINI_ROT = 0;
    public static int TS_MINI_ROL = 0;
    public static int TS_MINI_TIL = 0;

    /**
     * setStartEndPostionValues fills these from slotDetails the first time a non-empty rotate
     * field overwrites them. A stored 0 counts as not yet captured, so a real first value of 0 is
     * captured again on a later click.
     */
    private int tempPreviousRotateStartValue = 0;
    private int tempPreviousRotateEndValue = 0;

    @Override
    public void onStart(){
        super.onStart();

    }

    public TrapSkillLevelSetupFragment(){

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, so the full-screen style is set here
        // and not in onCreateView.
        setStyle(STYLE_NORMAL,R.style.FullScreenDialogStyle);
    }


	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_trap_skill_level_setup, container, false);

        dbHelper = new DBGamesHelper(getActivity());
        // Fresh lists each time the view is created, so rows from an earlier opening of the dialog
        // do not carry over. The loads that fill them run later, in onActivityCreated.
        trapSetupSavedDataList = new ArrayList<>();
        trapSetupConfigDataList = new ArrayList<>();
        previousTrapSetupSavedDataList = new ArrayList<>();

        Bundle bundle = this.getArguments();
        // The arguments must carry a TrapSkillLevelSetupDataModel under "DATA". Without arguments
        // getArguments returns null and this line throws. The game ID and name come from this row,
        // and it stays as slotDetails until level 1 is loaded.
        slotDetails = (TrapSkillLevelSetupDataModel) bundle.getSerializable("DATA");
        gameID = slotDetails.getGameID();
        gameName = slotDetails.getGameName();


        trapSetupModalClose = (Button) view.findViewById(R.id.trapSetupModalClose);
        trapSetupModalDone =(Button) view.findViewById(R.id.trapSetupModalDone);
        skillLevelRG = (RadioGroup) view.findViewById(R.id.skillLevelRG);

        trapSetupModalClose.setOnClickListener(this);
        trapSetupModalDone.setOnClickListener(this);
        skillLevelRG.setOnCheckedChangeListener(this);


        txt_v_rotateStart = (EditText) view.findViewById(R.id.txt_v_rotateStart);
        txt_v_rotateEnd = (EditText) view.findViewById(R.id.txt_v_rotateEnd);
        txt_v_rollStart = (EditText) view.findViewById(R.id.txt_v_rollStart);
        txt_v_rollEnd = (EditText) view.findViewById(R.id.txt_v_rollEnd);
        txt_v_tiltStart = (EditText) view.findViewById(R.id.txt_v_tiltStart);
        txt_v_tiltEnd = (EditText) view.findViewById(R.id.txt_v_tiltEnd);

        minusRollStart = (ImageButton) view.findViewById(R.id.minusRollStart);
        plusRollStart = (ImageButton) view.findViewById(R.id.plusRollStart);
        minusTiltStart = (ImageButton) view.findViewById(R.id.minusTiltStart);
        plusTiltStart = (ImageButton) view.findViewById(R.id.plusTiltStart);
        minusRotateStart = (ImageButton) view.findViewById(R.id.minusRotateStart);
        plusRotateStart = (ImageButton) view.findViewById(R.id.plusRotateStart);

        minusRollEnd = (ImageButton) view.findViewById(R.id.minusRollEnd);
        plusRollEnd = (ImageButton) view.findViewById(R.id.plusRollEnd);
        minusTiltEnd = (ImageButton) view.findViewById(R.id.minusTiltEnd);
        plusTiltEnd = (ImageButton) view.findViewById(R.id.plusTiltEnd);
        minusRotateEnd = (ImageButton) view.findViewById(R.id.minusRotateEnd);
        plusRotateEnd = (ImageButton) view.findViewById(R.id.plusRotateEnd);

        txt_v_MMD = (EditText) view.findViewById(R.id.txt_v_MMD);
        plusMMD = (ImageButton) view.findViewById(R.id.plusMMD);
        minusMMD = (ImageButton) view.findViewById(R.id.minusMMD);


        txt_v_RollMMD = (EditText) view.findViewById(R.id.txt_v_RollMMD);
        plusRollMMD = (ImageButton) view.findViewById(R.id.plusRollMMD);
        minusRollMMD = (ImageButton) view.findViewById(R.id.minusRollMMD);

        txt_v_TiltMMD = (EditText) view.findViewById(R.id.txt_v_TiltMMD);
        plusTiltMMD = (ImageButton) view.findViewById(R.id.plusTiltMMD);
        minusTiltMMD = (ImageButton) view.findViewById(R.id.minusTiltMMD);

        defaultConfig = (RadioButton) view.findViewById(R.id.defaultConfig);
        // Unchecked before its listener is attached, so this call does not run the default-config
        // handler.
        defaultConfig.setChecked(false);
        defaultConfig.setOnCheckedChangeListener(this);

        minusRollStart.setOnClickListener(this);
        plusRollStart.setOnClickListener(this);
        minusTiltStart.setOnClickListener(this);
        plusTiltStart.setOnClickListener(this);
        minusRotateStart.setOnClickListener(this);
        plusRotateStart.setOnClickListener(this);


        minusMMD.setOnClickListener(this);
        plusMMD.setOnClickListener(this);
        minusRollMMD.setOnClickListener(this);
        plusRollMMD.setOnClickListener(this);
        minusTiltMMD.setOnClickListener(this);
        plusTiltMMD.setOnClickListener(this);

        minusRollEnd.setOnClickListener(this);
        plusRollEnd.setOnClickListener(this);
        minusTiltEnd.setOnClickListener(this);
        plusTiltEnd.setOnClickListener(this);
        minusRotateEnd.setOnClickListener(this);
        plusRotateEnd.setOnClickListener(this);

        // Editor actions reach onEditorAction, which returns false, so the keyboard's own action
        // still runs. Typed values are committed on focus loss instead.
        txt_v_rotateStart.setOnEditorActionListener(this);
        txt_v_rotateEnd.setOnEditorActionListener(this);
        txt_v_rollStart.setOnEditorActionListener(this);
        txt_v_rollEnd.setOnEditorActionListener(this);
        txt_v_tiltStart.setOnEditorActionListener(this);
        txt_v_tiltEnd.setOnEditorActionListener(this);

        txt_v_MMD.setOnEditorActionListener(this);
        txt_v_RollMMD.setOnEditorActionListener(this);
        txt_v_TiltMMD.setOnEditorActionListener(this);

        // Losing focus commits a typed value through the matching step method (see onFocusChange).
        txt_v_rotateStart.setOnFocusChangeListener(this);
        txt_v_rotateEnd.setOnFocusChangeListener(this);
        txt_v_rollStart.setOnFocusChangeListener(this);
        txt_v_rollEnd.setOnFocusChangeListener(this);
        txt_v_tiltStart.setOnFocusChangeListener(this);
        txt_v_tiltEnd.setOnFocusChangeListener(this);

        txt_v_MMD.setOnFocusChangeListener(this);
        txt_v_RollMMD.setOnFocusChangeListener(this);
        txt_v_TiltMMD.setOnFocusChangeListener(this);
        
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mainActivity was set in onAttach, which runs before this method.
        mainActivity.mGlobals.updateContainersUI();

        // The loads run here, after onCreateView, because getTrapSetupDetails checks a radio
        // button and fills the text fields, and both need the views bound. The saved rows have to
        // be loaded before the config rows can be applied to them.
        getTrapSetupDetails();
        getTrapSetupConfigDetails();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity is not a MainActivity. mainActivity is
        // used for toasts, dialogs and Mini targeting.
        mainActivity = (MainActivity) activity;
    }



    @Override
    public void onClick(View v) {

    	// Every button except Close first copies the six angle fields into slotDetails, with empty
    	// fields stored as "0", so validation and the MMD bounds see what is on screen.
    	if (v.getId() != R.id.trapSetupModalClose ) {
    		setStartEndPostionValues();
		}
    	
        int id = v.getId();
        if (id == R.id.trapSetupModalClose) {
            dismiss();
        } else if (id == R.id.trapSetupModalDone) {
            // An invalid span or MMD produces a toast and nothing is saved.
            if (!validateTrapSetupData()) {
                return;
            }

            // true means some field of a loaded row changed, so the user confirms before anything
            // is saved. false also covers the case where nothing was loaded; then every working
            // row is saved without asking.
            if(checkForIsmodified()) {
                showAlertDialogSetupChange();
            } else {
                // This path saves every working row, flagged or not.
                for (TrapSkillLevelSetupDataModel setupData : trapSetupSavedDataList) {
                    dbHelper.saveSkillLevelSetupData(setupData);
                }
                dismiss();
            }
        } else if (id == R.id.minusRollStart) {
            // The arguments are (isAdd, isStart, isEditText). isEditText false means a one-step
            // change with wrap-around.
            AddMinusRoll(false,true,false);
        } else if (id == R.id.plusRollStart) {
            AddMinusRoll(true,true,false);
        } else if (id == R.id.minusTiltStart) {
            AddMinusTilt(false,true,false);
        } else if (id == R.id.plusTiltStart) {
            AddMinusTilt(true,true,false);
        } else if (id == R.id.minusRotateStart) {
            AddMinusRotate(false,true,false);
        } else if (id == R.id.plusRotateStart) {
            AddMinusRotate(true,true,false);
        } else if (id == R.id.minusRollEnd) {
            AddMinusRoll(false,false,false);
        } else if (id == R.id.plusRollEnd) {
            AddMinusRoll(true,false,false);
        } else if (id == R.id.minusTiltEnd) {
            AddMinusTilt(false,false,false);
        } else if (id == R.id.plusTiltEnd) {
            AddMinusTilt(true,false,false);
        } else if (id == R.id.minusRotateEnd) {
            AddMinusRotate(false,false,false);
        } else if (id == R.id.plusRotateEnd) {
            AddMinusRotate(true,false,false);
        } else if (id == R.id.plusMMD) {
            // For the MMD handlers the first argument is isEditText and the second is isPlus.
            AddMinusMMD(false, true);
        } else if (id == R.id.minusMMD) {
            AddMinusMMD(false, false);
        } else if (id == R.id.plusRollMMD) {
            AddMinusRollMMD(false, true);
        } else if (id == R.id.minusRollMMD) {
            AddMinusRollMMD(false, false);
        } else if (id == R.id.plusTiltMMD) {
            AddMinusTiltMMD(false, true);
        } else if (id == R.id.minusTiltMMD) {
            AddMinusTiltMMD(false, false);
        }

    }

    /**
     * Checks every skill level in trapSetupSavedDataList, not only the one on screen. Returns
     * false and toasts on the first failure. onClick then stops before saving.
     */
    private boolean validateTrapSetupData(){

        int diffMoreThanMMD;
        boolean isValidRotateValues = true;
    	for (TrapSkillLevelSetupDataModel levelSetupData: trapSetupSavedDataList) {
			// Rotate values are stored as strings. A null or non-numeric value throws here instead
			// of failing validation.
			int start = Integer.valueOf(levelSetupData.getRotateStart());
			int end = Integer.valueOf(levelSetupData.getRotateEnd());
            int mmd = levelSetupData.getMMD();

			// Distance is measured around the circle, so a start of 350 and an end of 10 are 20
			// degrees apart and fail the 25-degree minimum.
			int distance = distance(start, end);
            if (distance < 25) {
                isValidRotateValues = false;
                mainActivity.mGlobals.toast("Rotate start and End difference degrees should be minimum of 25");
                break;
            }

            // The largest MMD allowed is distance / 2 - 1, the same bound getMaxRotateValueForTrap
            // computes. With start 0 and end 90 the distance is 90 and half of it is 45, so an MMD
            // of 44 passes and 45 fails.
            diffMoreThanMMD = distance / 2;



            if (mmd > (diffMoreThanMMD - 1)) {
				isValidRotateValues = false;
				mainActivity.mGlobals.toast("Minimum Rotate degrees should less than half distanse between Rotate start and End.");
				break;
			}
		}
		return isValidRotateValues;
    }
    
    
    /**
     * Returns the shorter angle between two headings, from 0 to 180. For alpha 350 and beta 10:
     * |10 - 350| = 340, 340 % 360 = 340, and since 340 is over 180 the result is 360 - 340 = 20.
     * The modulo folds differences of 360 or more first, so 10 and 370 give 0.
     */
    public static int distance(int alpha, int beta) {
        int phi = Math.abs(beta - alpha) % 360;       // This is either the distance or 360 - distance
        int distance = phi > 180 ? 360 - phi : phi;
        return distance;
    }
    
    /**
     * Confirmation dialog shown on Done when loaded values changed. OK saves only the rows that
     * checkForIsmodified flagged, then closes the fragment. Cancel closes only this dialog, and
     * flags already set stay set, because nothing here clears them.
     */
    private void showAlertDialogSetupChange(){
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setTitle("Warning");

        final TextView info = new TextView(mainActivity);
        info.setText("Are you sure you want change the values, this will change the random presentations.");
        builder.setView(info);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                for (TrapSkillLevelSetupDataModel setupData : trapSetupSavedDataList) {
                    if(setupData.isModified()) {
                        dbHelper.saveSkillLevelSetupData(setupData);
                    }
                }
                dismiss();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();
    }


    /**
     * Loads every saved row for gameID into both the working list and the snapshot, then checks
     * skill level 1 and shows its row if there is one. MMD, rollMMD, tiltMMD and SkillLevelNumber
     * are read as strings and parsed, so a null or non-numeric column throws
     * NumberFormatException.
     */
    private void getTrapSetupDetails(){
        Cursor cursor = dbHelper.getTrapSetupData(gameID);
        TrapSkillLevelSetupDataModel dataSaved;
        if (cursor.moveToFirst()) {
            do {
                dataSaved = new TrapSkillLevelSetupDataModel();

                dataSaved.setRollEnd(cursor.getString(cursor.getColumnIndex("RollEnd")));
                dataSaved.setRollStart(cursor.getString(cursor.getColumnIndex("RollStart")));
                dataSaved.setRotateEnd(cursor.getString(cursor.getColumnIndex("RotateEnd")));
                dataSaved.setRotateStart(cursor.getString(cursor.getColumnIndex("RotateStart")));
                dataSaved.setTiltEnd(cursor.getString(cursor.getColumnIndex("TiltEnd")));
                dataSaved.setTiltStart(cursor.getString(cursor.getColumnIndex("TiltStart")));
                dataSaved.setMachineName(cursor.getString(cursor.getColumnIndex("MachineName")));
                dataSaved.setMMD(Integer.valueOf(cursor.getString(cursor.getColumnIndex("MMD"))));
                dataSaved.setRollMMD(Integer.valueOf(cursor.getString(cursor.getColumnIndex("rollMMD"))));
                dataSaved.setTiltMMD(Integer.valueOf(cursor.getString(cursor.getColumnIndex("tiltMMD"))));
                dataSaved.setGameName(gameName);
                dataSaved.setGameID(gameID);

                dataSaved.setSkillLevelNumber(Integer.valueOf(cursor.getString(cursor.getColumnIndex("SkillLevelNumber"))));
                // The same object goes into both lists. The snapshot keeps its values because
                // edits replace this entry with the copy held in slotDetails and do not modify the
                // object.
                trapSetupSavedDataList.add(dataSaved);
                //keep the previous values in array  previousTrapSetupSavedDataList
                previousTrapSetupSavedDataList.add(dataSaved);
            } while (cursor.moveToNext());
        }

        // setChecked here is not a user press, so the group listener does not load a row, and
        // level 1 is loaded explicitly below. If no level 1 row exists, slotDetails stays the
        // argument row.
        RadioButton radioButton = (RadioButton) skillLevelRG.findViewById(R.id.skilllevel1);
        radioButton.setChecked(true);

        if (trapSetupSavedDataList.size() > 0) {
            for (TrapSkillLevelSetupDataModel setupData : trapSetupSavedDataList) {
                if (setupData.getSkillLevelNumber() == 1) {
                    assignSkillLevelValues(setupData);
                    break;
                }
            }
        }
    }

    /**
     * Loads the default rows for all skill levels. The rows get no machine name, game name or game
     * ID here; the default-config toggle fills those in when it applies a row.
     */
    private void getTrapSetupConfigDetails(){
        Cursor cursor = dbHelper.getTrapSetupConfigData();
        TrapSkillLevelSetupDataModel dataSaved;
        if (cursor.moveToFirst()) {
            do {
                dataSaved = new TrapSkillLevelSetupDataModel();

                dataSaved.setRollEnd(cursor.getString(cursor.getColumnIndex("RollEnd")));
                dataSaved.setRollStart(cursor.getString(cursor.getColumnIndex("RollStart")));
                dataSaved.setRotateEnd(cursor.getString(cursor.getColumnIndex("RotateEnd")));
                dataSaved.setRotateStart(cursor.getString(cursor.getColumnIndex("RotateStart")));
                dataSaved.setTiltEnd(cursor.getString(cursor.getColumnIndex("TiltEnd")));
                dataSaved.setTiltStart(cursor.getString(cursor.getColumnIndex("TiltStart")));
                dataSaved.setMMD(Integer.valueOf(cursor.getString(cursor.getColumnIndex("MMD"))));
                dataSaved.setRollMMD(Integer.valueOf(cursor.getString(cursor.getColumnIndex("rollMMD"))));
                dataSaved.setTiltMMD(Integer.valueOf(cursor.getString(cursor.getColumnIndex("tiltMMD"))));
                dataSaved.setSkillLevelNumber(Integer.valueOf(cursor.getString(cursor.getColumnIndex("SkillLevelNumber"))));
                trapSetupConfigDataList.add(dataSaved);

            } while (cursor.moveToNext());
        }

    }



    /**
     * Flags each current row whose fields differ from the snapshot row of the same skill level, or
     * that has no such row, and returns true if any fields differed. With an empty snapshot every
     * row is flagged, but the method still
     * returns false, so the Done path saves everything without asking.
     */
    private boolean checkForIsmodified(){
        boolean isChangedValue = false;

        for (TrapSkillLevelSetupDataModel currentdatamodelData : trapSetupSavedDataList) {
            if (previousTrapSetupSavedDataList.size() > 0){
                boolean hasSnapshotRow = false;
                for (TrapSkillLevelSetupDataModel previousTrapSetupdatamodelData: previousTrapSetupSavedDataList) {
                    // Rows are matched by skill level number. Any differing field sets the flag,
                    // and nothing in this method clears it.
                    if (previousTrapSetupdatamodelData.getSkillLevelNumber() == currentdatamodelData.getSkillLevelNumber()){
                        hasSnapshotRow = true;


                        if (! previousTrapSetupdatamodelData.getRollEnd().equals(currentdatamodelData.getRollEnd())) {
                            currentdatamodelData.setModified(true);
                            isChangedValue = true;
                        }

                        if (! previousTrapSetupdatamodelData.getRollStart().equals(currentdatamodelData.getRollStart())) {
                            currentdatamodelData.setModified(true);
                            isChangedValue = true;
                        }

                        if (! previousTrapSetupdatamodelData.getRotateEnd().equals(currentdatamodelData.getRotateEnd())) {
                            currentdatamodelData.setModified(true);
                            isChangedValue = true;
                        }

                        if (! previousTrapSetupdatamodelData.getRotateStart().equals(currentdatamodelData.getRotateStart())) {
                            currentdatamodelData.setModified(true);
                            isChangedValue = true;
                        }

                        if (! previousTrapSetupdatamodelData.getTiltEnd().equals(currentdatamodelData.getTiltEnd())) {
                            currentdatamodelData.setModified(true);
                            isChangedValue = true;
                        }
                        if (! previousTrapSetupdatamodelData.getTiltStart().equals(currentdatamodelData.getTiltStart())) {
                            currentdatamodelData.setModified(true);
                            isChangedValue = true;
                        }

                        // The three MMD values are ints and are compared by value.
                        if (previousTrapSetupdatamodelData.getMMD() != (currentdatamodelData.getMMD())) {
                            currentdatamodelData.setModified(true);
                            isChangedValue = true;
                        }

                        if (previousTrapSetupdatamodelData.getRollMMD() != (currentdatamodelData.getRollMMD())) {
                            currentdatamodelData.setModified(true);
                            isChangedValue = true;
                        }

                        if (previousTrapSetupdatamodelData.getTiltMMD() != (currentdatamodelData.getTiltMMD())) {
                            currentdatamodelData.setModified(true);
                            isChangedValue = true;
                        }


                    }}
                // A working row whose level has no row in the snapshot is flagged, so the OK path
                // saves it. It does not by itself make the method return true.
                if (!hasSnapshotRow) {
                    currentdatamodelData.setModified(true);
                }
            }else {
                currentdatamodelData.setModified(true);
            }

        }




        return isChangedValue;
    }



    /**
     * Reads roll start or end, with an empty field read as 0. Unless isEditText is true, it steps
     * the value by one within minRollVal..maxRollVal with wrap-around: plus at 30 gives -30 and
     * minus at -30 gives 30. With isEditText the parsed value is written back as it is, so typed
     * "007" becomes 7. The result goes to the field and to slotDetails, then callG2POnRow stores
     * the row and sends the chosen position.
     */
    public void AddMinusRoll(boolean isAdd, boolean isStart, boolean isEditText){

        int tempValue;

        if(isStart){
            if(TextUtils.isEmpty(txt_v_rollStart.getText().toString())){
                tempValue = 0;
            } else {
                tempValue = Integer.valueOf(txt_v_rollStart.getText().toString());
            }
        } else {
            if(TextUtils.isEmpty(txt_v_rollEnd.getText().toString())){
                tempValue = 0;
            } else {
                tempValue = Integer.valueOf(txt_v_rollEnd.getText().toString());
            }
        }


        if (!isEditText) {

            if(isAdd){
                if (tempValue >= maxRollVal) {
                    tempValue = minRollVal;
                } else {
                    tempValue++;
                }
            } else {
                if (tempValue <= minRollVal) {
                    tempValue = maxRollVal;
                } else {
                    tempValue--;
                }
            }
        }


        if(isStart){
            txt_v_rollStart.setText(String.valueOf(tempValue));
            slotDetails.setRollStart(String.valueOf(tempValue));
        } else {
            txt_v_rollEnd.setText(String.valueOf(tempValue));
            slotDetails.setRollEnd(String.valueOf(tempValue));
        }

        callG2POnRow(isStart);
    }

    /**
     * Same flow as AddMinusRoll for tilt. Plus wraps 60 to 40, and it also moves any value below
     * 40 straight to 40, including an empty field read as 0. Minus at or below 40 gives 60, so
     * minus on an empty field gives 60.
     */
    public void AddMinusTilt(boolean isAdd, boolean isStart, boolean isEditText){

        int tempValue;

        if(isStart){
            if(TextUtils.isEmpty(txt_v_tiltStart.getText().toString())){
                tempValue = 0;
            } else {
                tempValue = Integer.valueOf(txt_v_tiltStart.getText().toString());
            }
        } else {
            if(TextUtils.isEmpty(txt_v_tiltEnd.getText().toString())){
                tempValue = 0;
            } else {
                tempValue = Integer.valueOf(txt_v_tiltEnd.getText().toString());
            }
        }


        if(!isEditText){

            if(isAdd){
                if (tempValue >= maxTiltVal || tempValue < minTiltVal) {
                    tempValue = minTiltVal;
                } else {
                    tempValue++;
                }
            } else {
                if (tempValue <= minTiltVal) {
                    tempValue = maxTiltVal;
                } else {
                    tempValue--;
                }
            }
        }



        if(isStart){
            txt_v_tiltStart.setText(String.valueOf(tempValue));
            slotDetails.setTiltStart(String.valueOf(tempValue));
        } else {
            txt_v_tiltEnd.setText(String.valueOf(tempValue));
            slotDetails.setTiltEnd(String.valueOf(tempValue));
        }

        callG2POnRow(isStart);
    }

    /**
     * Same flow for rotate. Plus at 359 or more gives 0, and minus at 0 or less gives 359.
     */
    public void AddMinusRotate(boolean isAdd, boolean isStart, boolean isEditText){

        int tempValue;

        if(isStart){
            if(TextUtils.isEmpty(txt_v_rotateStart.getText().toString())){
                tempValue = 0;
            } else {
                tempValue = Integer.valueOf(txt_v_rotateStart.getText().toString());
            }
        } else {
            if(TextUtils.isEmpty(txt_v_rotateEnd.getText().toString())){
                tempValue = 0;
            } else {
                tempValue = Integer.valueOf(txt_v_rotateEnd.getText().toString());
            }}



        if (!isEditText) {

            if(isAdd){
                if (tempValue >= ((maxRotateVal) - 1)) {
                    tempValue = minRotateVal;
                } else {
                    tempValue++;
                }
            } else {
                if (tempValue <= minRotateVal) {
                    tempValue = (maxRotateVal - 1);
                } else {
                    tempValue--;
                }
            }
        }

        if(isStart){
            slotDetails.setRotateStart(String.valueOf(tempValue));
        } else {
            slotDetails.setRotateEnd(String.valueOf(tempValue));
        }

        if(isStart){
            txt_v_rotateStart.setText(String.valueOf(tempValue));
            slotDetails.setRotateStart(String.valueOf(tempValue));
        } else {
            txt_v_rotateEnd.setText(String.valueOf(tempValue));
            slotDetails.setRotateEnd(String.valueOf(tempValue));
        }

        callG2POnRow(isStart);
    }



    /**
     * Button steps stop at the bounds with a toast. Plus at the bound from
     * getMaxRotateValueForTrap leaves the value where it is; for example, with rotate 0 to 60 the
     * bound is 29. Minus at 0 leaves 0. For a typed value (isEditText) the toasts only report
     * values below 1 or above the bound, and the value is kept; on Done, validateTrapSetupData
     * rejects an MMD over the bound. isPlus is ignored when isEditText is true.
     */
    private void AddMinusMMD(boolean isEditText, boolean isPlus){

        int maxVal;
        // Non-numeric text throws here. As for the angle fields, an empty field counts as 0.
        int tempMMD = TextUtils.isEmpty(txt_v_MMD.getText().toString()) ? 0 : Integer.valueOf(txt_v_MMD.getText().toString());

        if (isEditText) {
            if(tempMMD < 1){
                mainActivity.mGlobals.toast("Minimum Rotate Degress cannot be less than " + tempMMD);
            }
            maxVal = getMaxRotateValueForTrap();

            if(tempMMD > maxVal){
                mainActivity.mGlobals.toast("Minimum Rotate Degress cannot be more than " + maxVal);
            }
        } else {
            if (isPlus) {
                maxVal = getMaxRotateValueForTrap();
                if (tempMMD == maxVal) {
                    mainActivity.mGlobals.toast("Minimum Rotate Degress cannot be more than " + maxVal);
                } else {
                    tempMMD++;
                }
            } else {
                if(tempMMD == 0){
                    mainActivity.mGlobals.toast("Minimum Rotate Degress cannot be less than " + tempMMD);
                } else {
                    tempMMD--;
                }
            }
        }

        txt_v_MMD.setText(String.valueOf(tempMMD));


        // The row replaces the working list's row of the same level only when the list already has
        // rows. Otherwise the change stays in slotDetails alone, unlike callG2POnRow, which adds
        // the row in both cases. No packet is sent for MMD changes.
        slotDetails.setMMD(Integer.valueOf(tempMMD));

        if(trapSetupSavedDataList.size() > 0){
            for (int loopCount = 0; loopCount < trapSetupSavedDataList.size(); loopCount++) {
                TrapSkillLevelSetupDataModel detailsTemp = trapSetupSavedDataList.get(loopCount);
                if (detailsTemp.getSkillLevelNumber() == slotDetails.getSkillLevelNumber()) {
                    trapSetupSavedDataList.remove(loopCount);
                    break;
                }
            }
            trapSetupSavedDataList.add(slotDetails);
        }

    }


    /**
     * Same flow as AddMinusMMD for the tilt MMD field, bounded by getMaxTiltValueForTrap.
     */
    private void AddMinusTiltMMD(boolean isEditText, boolean isPlus){

        int maxVal;
        int tempMMD = TextUtils.isEmpty(txt_v_TiltMMD.getText().toString()) ? 0 : Integer.valueOf(txt_v_TiltMMD.getText().toString());

        if (isEditText) {
            if(tempMMD < 1){
                mainActivity.mGlobals.toast("Minimum Tilt Degress cannot be less than " + tempMMD);
            }
            maxVal = getMaxTiltValueForTrap();

            if(tempMMD > maxVal){
                mainActivity.mGlobals.toast("Minimum Tilt Degress cannot be more than " + maxVal);
            }
        } else {
            if (isPlus) {
                maxVal = getMaxTiltValueForTrap();
                if (tempMMD == maxVal) {
                    mainActivity.mGlobals.toast("Minimum Tilt Degress cannot be more than " + maxVal);
                } else {
                    tempMMD++;
                }
            } else {
                if(tempMMD == 0){
                    mainActivity.mGlobals.toast("Minimum Tilt Degress cannot be less than " + tempMMD);
                } else {
                    tempMMD--;
                }
            }
        }

        txt_v_TiltMMD.setText(String.valueOf(tempMMD));


        slotDetails.setTiltMMD(Integer.valueOf(tempMMD));

        if(trapSetupSavedDataList.size() > 0){
            for (int loopCount = 0; loopCount < trapSetupSavedDataList.size(); loopCount++) {
                TrapSkillLevelSetupDataModel detailsTemp = trapSetupSavedDataList.get(loopCount);
                if (detailsTemp.getSkillLevelNumber() == slotDetails.getSkillLevelNumber()) {
                    trapSetupSavedDataList.remove(loopCount);
                    break;
                }
            }
            trapSetupSavedDataList.add(slotDetails);
        }

    }



    /**
     * Same flow as AddMinusMMD for the roll MMD field, bounded by getMaxRollValueForTrap. With
     * roll -30 to 30 the distance is 60 and the bound is 29.
     */
    private void AddMinusRollMMD(boolean isEditText, boolean isPlus){

        int maxVal;
        int tempMMD = TextUtils.isEmpty(txt_v_RollMMD.getText().toString()) ? 0 : Integer.valueOf(txt_v_RollMMD.getText().toString());

        if (isEditText) {
            if(tempMMD < 1){
                mainActivity.mGlobals.toast("Minimum Roll Degress cannot be less than " + tempMMD);
            }
            maxVal = getMaxRollValueForTrap();

            if(tempMMD > maxVal){
                mainActivity.mGlobals.toast("Minimum Roll Degress cannot be more than " + maxVal);
            }
        } else {
            if (isPlus) {
                maxVal = getMaxRollValueForTrap();
                if (tempMMD == maxVal) {
                    mainActivity.mGlobals.toast("Minimum Roll Degress cannot be more than " + maxVal);
                } else {
                    tempMMD++;
                }
            } else {
                if(tempMMD == 0){
                    mainActivity.mGlobals.toast("Minimum Roll Degress cannot be less than " + tempMMD);
                } else {
                    tempMMD--;
                }
            }
        }

        txt_v_RollMMD.setText(String.valueOf(tempMMD));


        slotDetails.setRollMMD(Integer.valueOf(tempMMD));

        if(trapSetupSavedDataList.size() > 0){
            for (int loopCount = 0; loopCount < trapSetupSavedDataList.size(); loopCount++) {
                TrapSkillLevelSetupDataModel detailsTemp = trapSetupSavedDataList.get(loopCount);
                if (detailsTemp.getSkillLevelNumber() == slotDetails.getSkillLevelNumber()) {
                    trapSetupSavedDataList.remove(loopCount);
                    break;
                }
            }
            trapSetupSavedDataList.add(slotDetails);
        }

    }


    /**
     * Largest MMD allowed for the row being edited: half the circular rotate distance minus one,
     * floored at 0. Start 10 and end 40 give a distance of 30 and a bound of 14. A distance of 1
     * gives 0 / 2 - 1 = -1, which is raised to 0. The method reads slotDetails, not the text
     * fields.
     */
    private int getMaxRotateValueForTrap(){
        int maxValue = 0;
        int start = Integer.valueOf(slotDetails.getRotateStart());
        int end = Integer.valueOf(slotDetails.getRotateEnd());
        int distance =  distance(start, end);

        maxValue = (distance / 2 ) - 1 ;

        if(maxValue <= 0){
            maxValue = 0;
        }

        return maxValue;
    }

    /**
     * Uses the same circular distance for roll. For values within -30..30 the difference is at
     * most 60, so the result is the plain difference.
     */
    private int getMaxRollValueForTrap(){
        int maxValue = 0;
        int start = Integer.valueOf(slotDetails.getRollStart());
        int end = Integer.valueOf(slotDetails.getRollEnd());
        int distance =  distance(start, end);

        maxValue = (distance / 2 ) - 1 ;

        if(maxValue <= 0){
            maxValue = 0;
        }

        return maxValue;
    }

    /**
     * Tilt 45 to 55 gives a distance of 10 and a bound of 10 / 2 - 1 = 4. Tilt 40 to 60 gives 9.
     */
    private int getMaxTiltValueForTrap(){
        int maxValue = 0;
        int start = Integer.valueOf(slotDetails.getTiltStart());
        int end = Integer.valueOf(slotDetails.getTiltEnd());
        int distance =  distance(start, end);

        maxValue = (distance / 2) - 1;
        
        if(maxValue <= 0){
            maxValue = 0;
        }

        return maxValue;
    }



    /**
     * Targets the row's Mini the same way callG2POnRow does, but sends packet code 100 and does
     * not store the row first.
     */
    public void callTestOnRow(boolean isForStartPosition) {
        getAllRowValues(isForStartPosition);
        //START TEST
        mainActivity.machinesManager.unTargetAllMinis(); //untarget all minis
        mainActivity.machinesManager.changeTargetStatus(TS_MINI_ID);
        MainActivity.instance.mGlobals.sendNewBLEPacket(100, TS_MINI_ID, false, true);
        DebugLog.log("Mini ID: " + TS_MINI_ID);
        DebugLog.log("Mini Rot : " + TS_MINI_ROT);
        DebugLog.log("Mini Rol : " + TS_MINI_ROL);
        DebugLog.log("Mini Til : " + TS_MINI_TIL);

    }

    public void callG2POnRow(boolean isForStartPosition) {

        //Save G2P setup data
        int checkedId = skillLevelRG.getCheckedRadioButtonId();
        RadioButton radioButton = (RadioButton) view.findViewById(checkedId);
        // The checked button's label must parse as an integer. It sets the row's skill level, so
        // the row is filed under the level on screen, whatever level slotDetails held before.
        slotDetails.setSkillLevelNumber(Integer.valueOf(radioButton.getText().toString()));
        slotDetails.setGameID(gameID);
        slotDetails.setGameName(gameName);



        // Removes the first row of the same level and appends slotDetails, so each level keeps one
        // entry and the edited level moves to the end of the list. List order therefore means
        // nothing, and every lookup goes by skill level number.
        if(trapSetupSavedDataList.size() > 0){
            for (int loopCount = 0; loopCount < trapSetupSavedDataList.size(); loopCount++) {
                TrapSkillLevelSetupDataModel detailsTemp = trapSetupSavedDataList.get(loopCount);
                if (detailsTemp.getSkillLevelNumber() == slotDetails.getSkillLevelNumber()) {
                    trapSetupSavedDataList.remove(loopCount);
                    break;
                }
            }
            trapSetupSavedDataList.add(slotDetails);

        } else {
            trapSetupSavedDataList.add(slotDetails);
        }

        //SEND G2P ONN ROW
        getAllRowValues(isForStartPosition);
        mainActivity.machinesManager.unTargetAllMinis(); //untarget all minis
        mainActivity.machinesManager.changeTargetStatus(TS_MINI_ID);
        MainActivity.instance.mGlobals.sendNewBLEPacket(103, TS_MINI_ID, false, true);
        DebugLog.log("Mini ID: " + TS_MINI_ID);
        DebugLog.log("Mini Rot start: " + TS_MINI_ROT);
        DebugLog.log("Mini Rol start: " + TS_MINI_ROL);
        DebugLog.log("Mini Til start: " + TS_MINI_TIL);




    }

    /**
     * Same targeting, with packet code 4 and true as the third argument. The row is not stored
     * first.
     */
    public void callFireOnRow(boolean isForStartPosition) {
        getAllRowValues(isForStartPosition);
        mainActivity.machinesManager.unTargetAllMinis(); //untarget all minis
        mainActivity.machinesManager.changeTargetStatus(TS_MINI_ID);
        MainActivity.instance.mGlobals.sendNewBLEPacket(4, TS_MINI_ID, true, true);
        DebugLog.log("Mini ID: " + TS_MINI_ID);
        DebugLog.log("Mini Rot start: " + TS_MINI_ROT);
        DebugLog.log("Mini Rol start: " + TS_MINI_ROL);
        DebugLog.log("Mini Til start: " + TS_MINI_TIL);

    }


    /**
     * Copies the start or end rotate, roll and tilt of slotDetails into the static fields, parsing
     * them from strings. TS_MINI_ID is reset to 0 and then set from connected Minis whose name
     * equals the row's machine name. The loop does not break, so the last match wins.
     */
    public void getAllRowValues(boolean isForStartPosition){

        if (isForStartPosition) {
            TS_MINI_ROT = Integer.valueOf(slotDetails.getRotateStart());
            TS_MINI_ROL = Integer.valueOf(slotDetails.getRollStart());
            TS_MINI_TIL = Integer.valueOf(slotDetails.getTiltStart());
        } else {
            TS_MINI_ROT = Integer.valueOf(slotDetails.getRotateEnd());
            TS_MINI_ROL = Integer.valueOf(slotDetails.getRollEnd());
            TS_MINI_TIL = Integer.valueOf(slotDetails.getTiltEnd());
        }

        TS_MINI_ID = 0;

        for (Mini m : MainActivity.instance.machinesManager.getConnectedMachines())
        {
            if (m.getName().equals(slotDetails.getMachineName())) { //matching to row machine name
                TS_MINI_ID = m.getID(); //get ID
            }
        }
    }


    private void assignSkillLevelValues(TrapSkillLevelSetupDataModel setupData) {
        // Round-trips the row through Gson JSON to get a separate copy for slotDetails, so later
        // edits leave the row held by the lists unchanged. The text fields are filled from the
        // original, which holds the same values.
        String json = new Gson().toJson(setupData);
        Gson gson = new Gson();
        slotDetails = gson.fromJson(json, setupData.getClass());

        txt_v_rotateStart.setText(setupData.getRotateStart());
        txt_v_rotateEnd.setText(setupData.getRotateEnd());
        txt_v_rollStart.setText(setupData.getRollStart());
        txt_v_rollEnd.setText(setupData.getRollEnd());
        txt_v_tiltStart.setText(setupData.getTiltStart());
        txt_v_tiltEnd.setText(setupData.getTiltEnd());

        txt_v_MMD.setText(String.valueOf(setupData.getMMD()));
        txt_v_RollMMD.setText(String.valueOf(setupData.getRollMMD()));
        txt_v_TiltMMD.setText(String.valueOf(setupData.getTiltMMD()));


    }

    /**
     * Copies the six angle fields into slotDetails as strings, storing "0" for empty ones. It does
     * not parse them, so non-numeric text is stored as it is and fails only where it is parsed
     * later. It leaves the MMD fields alone and does not put slotDetails into the working list.
     */
    private void setStartEndPostionValues(){
        if(txt_v_rotateStart.getText().toString().equals("")) {
            slotDetails.setRotateStart("0");
        } else {
        	if (tempPreviousRotateStartValue == 0) {
        		tempPreviousRotateStartValue = Integer.valueOf(slotDetails.getRotateStart());
			}
            slotDetails.setRotateStart(txt_v_rotateStart.getText().toString());
        }

        if(txt_v_rotateEnd.getText().toString().equals("")) {
            slotDetails.setRotateEnd("0");
        } else {
        	
        	if (tempPreviousRotateEndValue == 0) {
        		tempPreviousRotateEndValue = Integer.valueOf(slotDetails.getRotateEnd());
			}
            slotDetails.setRotateEnd(txt_v_rotateEnd.getText().toString());
        }

        if(txt_v_rollStart.getText().toString().equals("")) {
            slotDetails.setRollStart("0");
        } else {
            slotDetails.setRollStart(txt_v_rollStart.getText().toString());
        }

        if(txt_v_rollEnd.getText().toString().equals("")){
            slotDetails.setRollEnd("0");
        } else {
            slotDetails.setRollEnd(txt_v_rollEnd.getText().toString());
        }

        if(txt_v_tiltStart.getText().toString().equals("")) {
            slotDetails.setTiltStart("0");
        } else {
            slotDetails.setTiltStart(txt_v_tiltStart.getText().toString());
        }

        if(txt_v_tiltEnd.getText().toString().equals("")) {
            slotDetails.setTiltEnd("0");
        } else {
            slotDetails.setTiltEnd(txt_v_tiltEnd.getText().toString());
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        RadioButton radioButton = (RadioButton) radioGroup.findViewById(id);

        // Every change of skill level unchecks the default-config toggle, so it is not left
        // checked for the newly loaded level.
        defaultConfig.setChecked(false);

        // isPressed is true only for a user touch. This skips checks made in code, such as the one
        // in getTrapSetupDetails.
        if (radioButton.isPressed()) {
            boolean isChecked = radioButton.isChecked();
            if (isChecked == true) {
               int skillLevelNumber = Integer.valueOf(radioButton.getText().toString());
                // Starts from an empty row that holds only the level number. It is used when no
                // saved row exists for that level, and the text fields then show whatever that
                // empty row holds.
                slotDetails = new TrapSkillLevelSetupDataModel();
                slotDetails.setSkillLevelNumber(skillLevelNumber);

                for (TrapSkillLevelSetupDataModel setupData : trapSetupSavedDataList) {
                    if (setupData.getSkillLevelNumber() == skillLevelNumber) {
                        slotDetails = setupData;
                        setupData.setSkillLevelNumber(skillLevelNumber);
                        break;
                    }
                }
                // Replaces slotDetails with a copy of the chosen row and refreshes every field.
                assignSkillLevelValues(slotDetails);

            }
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

        // false leaves the event unconsumed, so the keyboard's default action, such as moving
        // focus, still runs.
        return false;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        // A typed value is committed only when its field loses focus. It is passed to the step
        // method with isEditText true: angle values are normalised, stored and sent through
        // callG2POnRow, and MMD values are checked against their bounds and stored.
        if(!hasFocus){
            int id = view.getId();
            if (id == R.id.txt_v_rotateStart) {
                AddMinusRotate(false,true,true);
            } else if (id == R.id.txt_v_rotateEnd) {
                AddMinusRotate(false,false,true);
            } else if (id == R.id.txt_v_rollStart) {
                AddMinusRoll(false,true,true);
            } else if (id == R.id.txt_v_rollEnd) {
                AddMinusRoll(false,false,true);
            } else if (id == R.id.txt_v_tiltStart) {
                AddMinusTilt(false,true,true);
            } else if (id == R.id.txt_v_tiltEnd) {
                AddMinusTilt(false,false,true);
            } else if (id == R.id.txt_v_MMD) {
                AddMinusMMD(true,false);
            } else if (id == R.id.txt_v_RollMMD) {
                AddMinusRollMMD(true,false);
            } else if (id == R.id.txt_v_TiltMMD) {
                AddMinusTiltMMD(true,false);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        // Acts only on a user press of the default-config toggle. The skill level comes from the
        // checked group button.
        if (compoundButton.isPressed()) {
            int skillLevelNumber = 0;

            int checkedId = skillLevelRG.getCheckedRadioButtonId();
            RadioButton radioButton = (RadioButton) view.findViewById(checkedId);
            skillLevelNumber = Integer.valueOf(radioButton.getText().toString());
            if (trapSetupConfigDataList.size() > 0) {
                // The machine name is read before the loop, because assignSkillLevelValues
                // replaces slotDetails with a copy of a config row, and config rows have no
                // machine name.
                String machineName = slotDetails.getMachineName();
                for (TrapSkillLevelSetupDataModel setupData : trapSetupConfigDataList) {
                    // gameID is set on the config row before it is copied, so the copy carries it.
                    // The machine name and game name are put back on the copy afterwards.
                    setupData.setGameID(gameID);
                    if (skillLevelNumber == setupData.getSkillLevelNumber()) {
                        assignSkillLevelValues(setupData);
                        slotDetails.setMachineName(machineName);
                        slotDetails.setGameName(gameName);
                    }
                }

                if (trapSetupSavedDataList.size() > 0) {
                    for (int loopCount = 0; loopCount < trapSetupSavedDataList.size(); loopCount++) {
                        TrapSkillLevelSetupDataModel detailsTemp = trapSetupSavedDataList.get(loopCount);
                        if (detailsTemp.getSkillLevelNumber() == slotDetails.getSkillLevelNumber()) {
                            trapSetupSavedDataList.remove(loopCount);
                            break;
                        }
                    }
                    // Flagged directly, so the OK branch of the Done dialog saves this row even
                    // when the config values equal the loaded ones. The flag alone does not make
                    // checkForIsmodified return true. If no config row has this level, slotDetails
                    // is left as it is but is still flagged and stored.
                    slotDetails.setModified(true);
                    trapSetupSavedDataList.add(slotDetails);
                } else {
                    slotDetails.setModified(true);
                    trapSetupSavedDataList.add(slotDetails);
                }

            }
        }
    }
}
