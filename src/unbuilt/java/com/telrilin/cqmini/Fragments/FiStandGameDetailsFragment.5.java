package com.telrilin.cqmini.Fragments;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.telrilin.cqmini.Adapters.OnStartDragListener;
import com.telrilin.cqmini.Adapters.listener.OnPlayerLevelUpdatedListener;
import com.telrilin.cqmini.DataModels.BoxBirdTargetDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupControlZoneDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupDataModel;
import com.telrilin.cqmini.DataModels.FlurryPlayModel;
import com.telrilin.cqmini.DataModels.PlayersDataModel;
import com.telrilin.cqmini.DataModels.SpinnerClassModel;
import com.telrilin.cqmini.DataModels.TrapSkillLevelSetupDataModel;
import com.telrilin.cqmini.DataModels.database.FlurryGameStandData;
import com.telrilin.cqmini.DataModels.database.FlurryLevelSettings;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.Mini;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.repository.GameRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FiStandGameDetailsFragment extends Fragment implements View.OnClickListener
        , CompoundButton.OnCheckedChangeListener
        , RadioGroup.OnCheckedChangeListener
        , View.OnFocusChangeListener
        , TextView.OnEditorActionListener
        , AdapterView.OnItemClickListener
        , AdapterView.OnItemSelectedListener
        , OnStartDragListener, View.OnTouchListener
        , OnPlayerLevelUpdatedListener {
    private DBGamesHelper dbHelper;
    private MainActivity mainActivity;
    public Fragment currentFragment;
    private FragmentTransaction transaction;
    private GameRepository gameRepository;
    public int minRotateVal = 0, maxRotateVal = 360;
    public int minTiltVal = 40, maxTiltVal = 60; // smooth change between this values
    public int minRollVal = -30, maxRollVal = 30; // smooth change between this values
    /*trap types*/
    private ImageButton minusRotateEnd, plusRotateEnd;
    private EditText txt_v_rotateStart, txt_v_rotateEnd, txt_v_rollStart, txt_v_rollEnd
            , txt_v_tiltStart, txt_v_tiltEnd;

    private Spinner spnShooter1, spnShooter2, spnShooter3, spnShooter4, spnShooter5, spnShooter6
            , spnShooter1ThrowType, spnShooter2ThrowType, spnShooter3ThrowType, spnShooter4ThrowType, spnShooter5ThrowType, spnShooter6ThrowType;

    public static final List<FlurryGameStandData> flurryGameSetDataList = new ArrayList<>();
    public static final HashMap<Integer, FlurryLevelSettings> flurryGamePlayersLevelSettings = new HashMap<>();
    public static final List<FlurryPlayModel> flurryPlayData = new ArrayList<>();

    public static ArrayList<PlayersDataModel> playerArrayList = new ArrayList<>();

    public static boolean trapUsePresentationsVal = false;

    private ArrayList<String> parameters;

    private String gameName = "";
    private String m_Text = "";

    /*For Player dialog Start*/
    AlertDialog dialogPlayerDetails;
    Spinner spnPlayerYardage, spnPlayerLevel;
    EditText playerName;
    private TextView numberOfPlayersValue;
    TrapSkillLevelSetupDataModel slotDetails;
    /*For Player dialog End*/

    ArrayList<FieldSetupControlZoneDataModel> fieldSetupArrayListLevel = new ArrayList<>();
    ArrayList<BoxBirdTargetDataModel> copyBoxBirdTargetList = new ArrayList<>();
    ArrayList<BoxBirdTargetDataModel> boxBirdTargetList = new ArrayList<>();
    private final ArrayList<FieldSetupDataModel> levelWithMachines = new ArrayList<>();
    public static int gameID = 0;
    public static int TS_MINI_ID = 0;
    public static int TS_MINI_ROT = 0;
    public static int TS_MINI_ROL = 0;
    public static int TS_MINI_TIL = 0;
    private AppCompatCheckBox cbUseScore;

    private void onAddPlayerClick() {
        String tempPlayerName = playerName.getText().toString();
        if (tempPlayerName.isEmpty()) {
            // Team flurry and 159 box birds use team wording, so the same check shows a team
            // message.
            if (Globals.GameType.equals(Globals.TEAMFLURRY) || (Globals.GameType.equals(Globals.BOXBIRDS) && Globals.isForOneFiveNine))
                mainActivity.mGlobals.toast("Please, enter Team Name.");
            else
                mainActivity.mGlobals.toast("Please, enter Player Name.");
            return;
        }
        SpinnerClassModel yardageObj = (SpinnerClassModel) spnPlayerYardage.getSelectedItem();
        int playerYardage = Integer.parseInt(getSpinnerVal(yardageObj));
        // Zero yardage is rejected only for individual non-159 games; team flurry and 159 modes
        // allow it.
        if (playerYardage == 0 && !Globals.isForOneFiveNine && !Globals.GameType.equals(Globals.TEAMFLURRY)) {
            mainActivity.mGlobals.toast("Please, select Player Yardage.");
            return;
        }
        SpinnerClassModel lvlObj = (SpinnerClassModel) spnPlayerLevel.getSelectedItem();
        int playerLevel = Integer.parseInt(getSpinnerVal(lvlObj));
        String playerLevelName = getSpinnerText(lvlObj);
        if (playerLevel == 0) {
            if (Globals.GameType.equals(Globals.TEAMFLURRY) || (Globals.GameType.equals(Globals.BOXBIRDS) && Globals.isForOneFiveNine))
                mainActivity.mGlobals.toast("Please, select Team Level.");
            else
                mainActivity.mGlobals.toast("Please, select Player Level.");
            return;
        }
        boolean useScore = cbUseScore.isChecked(); //use score
        // Positions are 1-based and taken from the shared static list, so they assume
        // playerArrayList holds only this game's players.
        int playerPosition = playerArrayList.size() + 1;
        // A positive return is treated as the new record's ID and reused below as the player ID;
        // zero or less means nothing was saved, and the dialog still closes.
        int updatedRecords = dbHelper.saveFiStandShooterName(gameID, 1, tempPlayerName, String.valueOf(playerYardage), "orange", playerPosition, playerLevel, useScore);
        if (updatedRecords > 0) {
            // Team flurry skips per-player competition mode generation and instead resets flurry
            // play data after the player is added.
            if (!Globals.GameType.equals(Globals.TEAMFLURRY))
                generateRandomCompetitionMode(updatedRecords, playerLevel);
            PlayersDataModel data = new PlayersDataModel();
            data.setColor("orange");
            data.setName(tempPlayerName);
            data.setPosition(playerPosition);
            data.setSkillLevelNumber(playerLevel);
            data.setStandID(1);
            data.setID(updatedRecords);
            data.setAutoPlayScreen(false);
            data.setYardage(String.valueOf(playerYardage));
            data.setLevelName(playerLevelName);
            if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
                data.setUseScore(useScore);
            }

            addNewPlayer(data);
            // Set after addNewPlayer so the count includes the new player.
            numberOfPlayersValue.setText(String.valueOf(playerArrayList.size()));
            if (Globals.GameType.equals(Globals.TEAMFLURRY))
                resetFlurryPlayData(data);
        }
        dialogPlayerDetails.dismiss();
    }

    /**
     * Returns false if any enabled shooter is still on its placeholder. Disabled spinners are
     * skipped, so unused shooter slots do not block.
     */
    private boolean checkSpinnerSelected() {
        boolean flag = true;
        if (Globals.GameType.equals(Globals.TRAPGAME)) {
            if (trapUsePresentationsVal) {
                String skillLevel1 = spnShooter1.getSelectedItem().toString();
                String skillLevel2 = spnShooter2.getSelectedItem().toString();
                String skillLevel3 = spnShooter3.getSelectedItem().toString();
                String skillLevel4 = spnShooter4.getSelectedItem().toString();
                String skillLevel5 = spnShooter5.getSelectedItem().toString();
                String skillLevel6 = spnShooter6.getSelectedItem().toString();
                // Presentation mode compares the display text with "SELECT" in any case, while
                // throw-type mode below treats value 0 as unselected.
                if (spnShooter1.isEnabled() && skillLevel1.toUpperCase().equals("SELECT"))
                    flag = false;
                if (spnShooter2.isEnabled() && skillLevel2.toUpperCase().equals("SELECT"))
                    flag = false;
                if (spnShooter3.isEnabled() && skillLevel3.toUpperCase().equals("SELECT"))
                    flag = false;
                if (spnShooter4.isEnabled() && skillLevel4.toUpperCase().equals("SELECT"))
                    flag = false;
                if (spnShooter5.isEnabled() && skillLevel5.toUpperCase().equals("SELECT"))
                    flag = false;
                if (spnShooter6.isEnabled() && skillLevel6.toUpperCase().equals("SELECT"))
                    flag = false;
            } else {
                SpinnerClassModel throwTypeObject1 = (SpinnerClassModel) spnShooter1ThrowType.getSelectedItem();
                // All six throw types are parsed even when their spinner is disabled, so each
                // needs a numeric value.
                int throwType1 = Integer.parseInt(getSpinnerVal(throwTypeObject1));
                SpinnerClassModel throwTypeObject2 = (SpinnerClassModel) spnShooter2ThrowType.getSelectedItem();
                int throwType2 = Integer.parseInt(getSpinnerVal(throwTypeObject2));
                SpinnerClassModel throwTypeObject3 = (SpinnerClassModel) spnShooter3ThrowType.getSelectedItem();
                int throwType3 = Integer.parseInt(getSpinnerVal(throwTypeObject3));
                SpinnerClassModel throwTypeObject4 = (SpinnerClassModel) spnShooter4ThrowType.getSelectedItem();
                int throwType4 = Integer.parseInt(getSpinnerVal(throwTypeObject4));
                SpinnerClassModel throwTypeObject5 = (SpinnerClassModel) spnShooter5ThrowType.getSelectedItem();
                int throwType5 = Integer.parseInt(getSpinnerVal(throwTypeObject5));
                SpinnerClassModel throwTypeObject6 = (SpinnerClassModel) spnShooter6ThrowType.getSelectedItem();
                int throwType6 = Integer.parseInt(getSpinnerVal(throwTypeObject6));
                if (spnShooter1ThrowType.isEnabled() && throwType1 == 0) {
                    flag = false;
                }
                if (spnShooter2ThrowType.isEnabled() && throwType2 == 0) {
                    flag = false;
                }
                if (spnShooter3ThrowType.isEnabled() && throwType3 == 0) {
                    flag = false;
                }
                if (spnShooter4ThrowType.isEnabled() && throwType4 == 0) {
                    flag = false;
                }
                if (spnShooter5ThrowType.isEnabled() && throwType5 == 0) {
                    flag = false;
                }
                if (spnShooter6ThrowType.isEnabled() && throwType6 == 0) {
                    flag = false;
                }
            }
        }

        // Box birds and team flurry are checked only against competition mode; the spinner checks
        // above apply to trap games alone.
        if ((Globals.GameType.equals(Globals.BOXBIRDS) || Globals.GameType.equals(Globals.TEAMFLURRY)) && !validateCompetitionMode())
            flag = false;

        return flag;
    }

    /**
     * Passes the shared static lists so the repository can fill or replace them in place for every
     * player.
     */
    private void generatePresentations() {
        gameRepository.generateAllPlayersCompetitionMode(gameID, flurryGameSetDataList, flurryGamePlayersLevelSettings
                , playerArrayList, levelWithMachines, fieldSetupArrayListLevel
                , boxBirdTargetList, copyBoxBirdTargetList, flurryPlayData);
    }

    public void AddMinusRotate(boolean isAdd, boolean isStart, boolean isEditText) {
        int tempValue = 0;
        // An empty field counts as 0, so pressing plus on a blank rotate start gives 1;
        // non-numeric text would throw NumberFormatException.
        if (isStart && !TextUtils.isEmpty(txt_v_rotateStart.getText().toString()))
            tempValue = Integer.parseInt(txt_v_rotateStart.getText().toString());
        else if (!isStart && !TextUtils.isEmpty(txt_v_rotateEnd.getText().toString()))
            tempValue = Integer.parseInt(txt_v_rotateEnd.getText().toString());

        // When isEditText is true the typed value is kept as is, with no wrap or range check, then
        // stored and sent to the machine.
        if (!isEditText && isAdd) {
            // Rotate wraps over 0..maxRotateVal-1, so with the defaults 359 plus one becomes 0 and
            // 0 minus one becomes 359; the value 360 is never produced by the buttons.
            tempValue = tempValue >= maxRotateVal - 1 ? minRotateVal : ++tempValue;
        } else if (!isEditText) {
            tempValue = tempValue <= minRotateVal ? maxRotateVal - 1 : --tempValue;
        }

        if (isStart) {
            txt_v_rotateStart.setText(String.valueOf(tempValue));
            slotDetails.setRotateStart(String.valueOf(tempValue));
        } else {
            txt_v_rotateEnd.setText(String.valueOf(tempValue));
            slotDetails.setRotateEnd(String.valueOf(tempValue));
        }

        // Every step is saved to the database and then sent to the machine, so rapid presses each
        // produce a write and a packet.
        dbHelper.updateTrapConfigRandom(slotDetails);
        callG2POnRow(isStart);
    }

    /**
     * Loads the stored random-trap config into slotDetails; when the cursor returns several rows
     * the last row wins. The text fields are only refreshed for types 8, 9 and 10.
     */
    public void setRotateValueForTrap(int trapTypeVal) {
        this.slotDetails.setGameID(gameID);
        Cursor cursor = dbHelper.getTrapSetupConfigRandom(gameID, trapTypeVal);
        if (cursor.moveToFirst()) {
            do {
                slotDetails.setRollEnd(cursor.getString(cursor.getColumnIndex("RollEnd")));
                slotDetails.setRollStart(cursor.getString(cursor.getColumnIndex("RollStart")));
                slotDetails.setRotateEnd(cursor.getString(cursor.getColumnIndex("RotateEnd")));
                slotDetails.setRotateStart(cursor.getString(cursor.getColumnIndex("RotateStart")));
                slotDetails.setTiltEnd(cursor.getString(cursor.getColumnIndex("TiltEnd")));
                slotDetails.setTiltStart(cursor.getString(cursor.getColumnIndex("TiltStart")));
                // ThrowType must be stored as a numeric string, or parseInt throws.
                int throwType = Integer.parseInt(cursor.getString(cursor.getColumnIndex("ThrowType")));
                slotDetails.setThrowType(throwType);
            } while (cursor.moveToNext());
        }
        // trap types 8, 9 and 10 have a fixed rotate end
        if (trapTypeVal == 8 || trapTypeVal == 9 || trapTypeVal == 10) {
            txt_v_rotateEnd.setText(slotDetails.getRotateEnd());
            txt_v_rotateStart.setText(slotDetails.getRotateStart());
            txt_v_rollEnd.setText(slotDetails.getRollEnd());
            txt_v_rollStart.setText(slotDetails.getRollStart());
            txt_v_tiltEnd.setText(slotDetails.getTiltEnd());
            txt_v_tiltStart.setText(slotDetails.getTiltStart());
            minusRotateEnd.setVisibility(View.GONE);
            plusRotateEnd.setVisibility(View.GONE);
        } else {
            minusRotateEnd.setVisibility(View.VISIBLE);
            plusRotateEnd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Recomputes rotate end from rotate start for the fixed-offset trap types and hides the rotate
     * end buttons for them; other types only get the buttons shown again and their end is left
     * untouched.
     */
    public void setRotateEndValueForTrap(int trapTypeVal) {
        int tempConfigVal = 0;
        // rotate end is rotate start plus a fixed offset for trap types 8, 9 and 10
        if (trapTypeVal == 8 || trapTypeVal == 9 || trapTypeVal == 10) {
            if (trapTypeVal == 8) {
                tempConfigVal = 34;
            }
            if (trapTypeVal == 9) {
                tempConfigVal = 44;
            }
            if (trapTypeVal == 10) {
                tempConfigVal = 45;
            }
            // Worked example for type 9: start 330 plus 44 is 374, which wraps to 14. A single
            // subtraction is enough because the offset never exceeds 45 and a valid start is below
            // 360.
            int tempVal = Integer.parseInt(slotDetails.getRotateStart()) + tempConfigVal;
            if (tempVal > 359)
                tempVal = tempVal - 360;
            slotDetails.setRotateEnd(String.valueOf(tempVal));
            txt_v_rotateEnd.setText(slotDetails.getRotateEnd());
            minusRotateEnd.setVisibility(View.GONE);
            plusRotateEnd.setVisibility(View.GONE);
        } else {
            minusRotateEnd.setVisibility(View.VISIBLE);
            plusRotateEnd.setVisibility(View.VISIBLE);
        }
    }

    public void AddMinusRoll(boolean isAdd, boolean isStart, boolean isEditText) {
        int tempValue = 0;
        if (isStart && !TextUtils.isEmpty(txt_v_rollStart.getText().toString()))
            tempValue = Integer.parseInt(txt_v_rollStart.getText().toString());
        else if (!isStart && !TextUtils.isEmpty(txt_v_rollEnd.getText().toString()))
            tempValue = Integer.parseInt(txt_v_rollEnd.getText().toString());

        if (!isEditText && isAdd) {
            // Unlike rotate, roll wraps inclusively over minRollVal..maxRollVal, so with the
            // defaults 30 plus one becomes -30 and -30 minus one becomes 30.
            tempValue = tempValue >= maxRollVal ? minRollVal : ++tempValue;
        } else if (!isEditText) {
            tempValue = tempValue <= minRollVal ? maxRollVal : --tempValue;
        }

        if (isStart) {
            txt_v_rollStart.setText(String.valueOf(tempValue));
            slotDetails.setRollStart(String.valueOf(tempValue));
        } else {
            txt_v_rollEnd.setText(String.valueOf(tempValue));
            slotDetails.setRollEnd(String.valueOf(tempValue));
        }

        dbHelper.updateTrapConfigRandom(slotDetails);
        callG2POnRow(isStart);
    }

    public void AddMinusTilt(boolean isAdd, boolean isStart, boolean isEditText) {
        int tempValue = 0;
        if (isStart) {
            if (!TextUtils.isEmpty(txt_v_tiltStart.getText().toString()))
                tempValue = Integer.parseInt(txt_v_tiltStart.getText().toString());
        } else {
            if (!TextUtils.isEmpty(txt_v_tiltEnd.getText().toString()))
                tempValue = Integer.parseInt(txt_v_tiltEnd.getText().toString());
        }

        if (!isEditText) {
            if (isAdd)
                tempValue = tempValue >= maxTiltVal ? minTiltVal : ++tempValue;
            else
                tempValue = tempValue <= minTiltVal ? maxTiltVal : --tempValue;
        }

        if (isStart) {
            txt_v_tiltStart.setText(String.valueOf(tempValue));
            slotDetails.setTiltStart(String.valueOf(tempValue));
        } else {
            txt_v_tiltEnd.setText(String.valueOf(tempValue));
            slotDetails.setTiltEnd(String.valueOf(tempValue));
        }

        dbHelper.updateTrapConfigRandom(slotDetails);
        callG2POnRow(isStart);
    }

    /**
     * Packet 4 differs from callG2POnRow's packet 103 only in the code and the first flag; both
     * retarget only the one mini for this slot.
     */
    public void callFireOnRow(boolean isForStartPosition) {
        getAllRowValues(isForStartPosition);
        mainActivity.machinesManager.unTargetAllMinis();
        mainActivity.machinesManager.changeTargetStatus(TS_MINI_ID);
        MainActivity.instance.mGlobals.sendNewBLEPacket(4, TS_MINI_ID, true, true);
    }

    public void callG2POnRow(boolean isForStartPosition) {
        getAllRowValues(isForStartPosition);
        mainActivity.machinesManager.unTargetAllMinis();
        mainActivity.machinesManager.changeTargetStatus(TS_MINI_ID);
        MainActivity.instance.mGlobals.sendNewBLEPacket(103, TS_MINI_ID, false, true);
    }

    /**
     * Fills the static TS_MINI_* fields that the outgoing packet is built from, so this must run
     * before sendNewBLEPacket.
     */
    public void getAllRowValues(boolean isForStartPosition) {
        if(isForStartPosition) {
            TS_MINI_ROT = Integer.parseInt(slotDetails.getRotateStart());
            TS_MINI_ROL = Integer.parseInt(slotDetails.getRollStart());
            TS_MINI_TIL = Integer.parseInt(slotDetails.getTiltStart());
        }
        else
        {
            TS_MINI_ROT = Integer.parseInt(slotDetails.getRotateEnd());
            TS_MINI_ROL = Integer.parseInt(slotDetails.getRollEnd());
            TS_MINI_TIL = Integer.parseInt(slotDetails.getTiltEnd());
        }
        // Reset to 0 so that when no connected machine matches the slot's machine name the packet
        // targets ID 0 rather than a stale ID; with duplicate names the last match wins.
        TS_MINI_ID = 0;
        for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
            if (mini.getName().equals(slotDetails.getMachineName())) {
                TS_MINI_ID = mini.getID();
            }
        }
    }

    /**
     * A game counts as in progress only when the last progress row has both a nonzero stand and
     * round; no rows means not in progress.
     */
    private boolean checkGameProgress() {
        boolean isGameInProgress = false;
        int standID = 0;
        int roundID = 0;
        Cursor cursorProgress = dbHelper.getGameProgress(gameID);
        if (cursorProgress.moveToFirst()) {
            do {
                standID = Integer.parseInt(cursorProgress.getString(cursorProgress.getColumnIndex("StandID")));
                roundID = Integer.parseInt(cursorProgress.getString(cursorProgress.getColumnIndex("Round")));
            } while (cursorProgress.moveToNext());
        }
        if (standID != 0 && roundID != 0) {
            isGameInProgress = true;
        }
        return isGameInProgress;
    }

    private void showAlertDialogPlayerName(final int standID, final View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setTitle("Player Name");

        final EditText input = new EditText(mainActivity);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        TextView tempView = (TextView) v;
        input.setText(tempView.getText());
        input.setSelection(tempView.getText().length());
        builder.setView(input);
        // An empty name only shows a toast; the dialog still closes and the old text stays.
        builder.setPositiveButton("OK", (dialog, which) -> {
            m_Text = input.getText().toString();
            if (m_Text.isEmpty()) {
                mainActivity.mGlobals.toast("Player name cannot be empty");
            } else {
                int updatedRecords = updateShooterName(gameID, standID, m_Text);
                // The view text changes only after the database reports an updated row, so the
                // label stays in step with stored data.
                if (updatedRecords > 0) {
                    TextView tv = (TextView) v;
                    tv.setText(m_Text);
                }
            }
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());

        builder.show();
    }

    private int updateShooterName(int gameID, int standID, String shooterName) {
        return dbHelper.updateShooterName(gameID, standID, shooterName);
    }

    private void setShooterName(int standID, String shooterName, String color) {
        // Stand shooters are saved with yardage "0", position 0, level 0 and use score on.
        dbHelper.saveFiStandShooterName(gameID, standID, shooterName, "0", color, 0, 0, true);
    }

    private void deleteShooterName(int standID) {
        dbHelper.deleteShooterName(gameID, standID);
    }

    /**
     * Inserts at the front of parameters, so a second call before clearing the list puts the game
     * fields ahead of the old ones again and shifts earlier entries.
     */
    private Bundle setParametersForNextFragment() {
        Bundle args = new Bundle();
        parameters.add(0, String.valueOf(gameID));
        parameters.add(1, gameName);
        parameters.add(2, "NO");
        args.putStringArrayList("GAMEDETAILS", parameters);
        return args;
    }

    private void goToNextFragment() {
        Bundle args = setParametersForNextFragment();
        currentFragment.setArguments(args);
        transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, currentFragment, "fi_stand_parent_container_fragment");
        transaction.addToBackStack("fi_stand_parent_container_fragment");
        transaction.commit();
        // Flag 21 is set after commit so the activity sees the new fragment state.
        mainActivity.mGlobals.ON_FRAGMENT_FLAG = 21;
    }

}
