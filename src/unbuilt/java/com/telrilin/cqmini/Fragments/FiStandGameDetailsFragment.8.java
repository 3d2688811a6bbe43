package com.telrilin.cqmini.Fragments;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.telrilin.cqmini.Adapters.OnStartDragListener;
import com.telrilin.cqmini.Adapters.RecyclerListAdapter;
import com.telrilin.cqmini.Adapters.listener.OnPlayerLevelUpdatedListener;
import com.telrilin.cqmini.DataModels.BoxBirdTargetDataModel;
import com.telrilin.cqmini.DataModels.CompetitionModeDataModel;
import com.telrilin.cqmini.DataModels.FiStandMachinesSetupDataModel;
import com.telrilin.cqmini.DataModels.FlurryPlayModel;
import com.telrilin.cqmini.DataModels.PlayersDataModel;
import com.telrilin.cqmini.DataModels.database.FlurryGameStandData;
import com.telrilin.cqmini.DataModels.database.FlurryLevelSettings;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.Mini;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.repository.database.game_flurry.FlurryGameRepository;
import com.telrilin.cqmini.utils.FlurryGameUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class FiStandGameDetailsFragment extends Fragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener, View.OnFocusChangeListener, TextView.OnEditorActionListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener, OnStartDragListener, View.OnTouchListener, OnPlayerLevelUpdatedListener {

    public static ArrayList<PlayersDataModel> playerArrayList = new ArrayList<>();
    public static ArrayList<FiStandMachinesSetupDataModel> machineArrayList = new ArrayList<>();
    public static int gameID = 0;
    RecyclerListAdapter recyclerAdapter;
    private MainActivity mainActivity;
    private DBGamesHelper dbHelper;
    private ImageButton minusRotateStart, plusRotateStart, minusRotateEnd, plusRotateEnd;
    private ImageButton minusRollStart, plusRollStart, minusRollEnd, plusRollEnd;
    private ImageButton plusTiltStart, minusTiltStart, plusTiltEnd, minusTiltEnd;
    private ImageButton plusSpringStart, minusSpringStart, plusSpringEnd, minusSpringEnd;
    private EditText txt_v_rotateStart, txt_v_rotateEnd, txt_v_rollStart, txt_v_rollEnd, txt_v_tiltStart, txt_v_tiltEnd, txt_v_springStart, txt_v_springEnd;
    private TextView txt_rotateStart, txt_rotateEnd, txt_rollStart, txt_rollEnd, txt_tiltStart, txt_tiltEnd, txt_springStart, txt_springEnd;
    private RadioGroup trapTypeRG;
    ArrayList<BoxBirdTargetDataModel> copyBoxBirdTargetList = new ArrayList<>();
    ArrayList<BoxBirdTargetDataModel> boxBirdTargetList = new ArrayList<>();

    public static final List<FlurryGameStandData> flurryGameSetDataList = new ArrayList<>();
    public static final HashMap<Integer, FlurryLevelSettings> flurryGamePlayersLevelSettings = new HashMap<>(); // <playerId, FlurryLevelSettings>

    public static final List<FlurryPlayModel> flurryPlayData = new ArrayList<>();
    private FlurryGameRepository flurryGameRepository;

    /**
     * Reloads the static flurry stand list, the per-player level settings and the play records for
     * gameID. When a game is partly played, it also restores each player's running score.
     */
    private void loadFlurryPlayData() {
        flurryGameSetDataList.clear();
        // Stands for the game go through FlurryGameUtils.filterUniqueFlurryGameStands before being
        // stored. The shared list is cleared first, so a reload replaces the old stands instead of
        // adding to them.
        flurryGameSetDataList.addAll(FlurryGameUtils.filterUniqueFlurryGameStands(flurryGameRepository.getFlurryGameStands(gameID)));
        // Level settings must be loaded before play data is read. They are keyed by player ID, so
        // the current playerArrayList has to be filled before this call.
        loadFlurryPlayersLevelSettings();
        flurryPlayData.clear();
        flurryPlayData.addAll(flurryGameRepository.getFlurryPlayData(gameID));
        AtomicInteger flurryGamePosition = new AtomicInteger(0);
        // Finds the first play entry whose thrown count has not reached its target count and takes
        // its SEQ as the resume point. SEQ is treated as 1-based, so SEQ 3 gives position 2. If
        // every entry is complete, or the list is empty, the position stays 0.
        flurryPlayData.stream().filter(flurryPlayModel -> (flurryPlayModel.getTargetsCount() != flurryPlayModel.getTargetsThrown())).findFirst().ifPresent(flurryPlayModel -> {
            flurryGamePosition.set(flurryPlayModel.getSeq() - 1);
        });
        // Scores are rebuilt only when play resumes past the first entry. A resume point of 0,
        // whether from a fresh game or a fully finished one, leaves player scores as they are.
        if (flurryGamePosition.get() > 0) {
            playerArrayList.forEach(player -> {
                AtomicInteger numberOfHits = new AtomicInteger();
                AtomicInteger totalTargets = new AtomicInteger();
                // Only entries with at least one target thrown count toward a player's totals. The
                // total uses the entry's full target count, not the number thrown. For example,
                // entries of (hit 3, count 5) and (hit 4, count 5) give "7 of 10".
                flurryPlayData.stream().filter(flurryPlayModel -> (flurryPlayModel.getPlayerId() == player.getID()) && (flurryPlayModel.getTargetsThrown() > 0)).forEach(flurryPlayModel -> {
                    numberOfHits.set(numberOfHits.get() + flurryPlayModel.getTargetsHit());
                    totalTargets.set(totalTargets.get() + flurryPlayModel.getTargetsCount());
                });
                player.setTotalScore(numberOfHits.get());
                player.setTotalTargets(totalTargets.get());
                player.setDisplayScore(player.getTotalScore() + " of " + player.getTotalTargets());
            });
            // The adapter is refreshed here because each player object in the shared list was
            // changed in place.
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    private int gameTypeId = 0;

    private void loadFlurryPlayersLevelSettings() {
        flurryGamePlayersLevelSettings.clear();
        for (PlayersDataModel playersDataModel : playerArrayList) {
            // Each player gets the settings for their own skill level and the current gameTypeId.
            // Two players with the same ID share one map entry, and the last one wins.
            flurryGamePlayersLevelSettings.put(playersDataModel.getID(), flurryGameRepository.getFlurryLevelSettings(playersDataModel.getSkillLevelNumber(), gameTypeId));
        }
    }

    private int currentRounds, currentStands;

    /**
     * Sets the trap-type radio button and shows the controls that fit that type. Types 5, 8, 9 and
     * 10 show single roll and tilt values, 6 adds a tilt range, and 7 adds both a roll range and a
     * tilt range. Any other type changes no views, but setRotateValueForTrap is still called with
     * it.
     */
    private void showHideRotateRollTiltSpringUIElementsForTRAP(int type) {
        switch (type) {
            case 8:
            case 9:
            case 10:
            // Type 5 falls into this branch without checking any radio button. Only 8, 9 and 10
            // select a button.
            case 5: {
                // International, 2 Hole ATA, 3 Hole ATA
                switch (type) {
                    case 8:
                        ((RadioButton) trapTypeRG.findViewById(R.id.twoHoleATA)).setChecked(true);
                        break;
                    case 9:
                        ((RadioButton) trapTypeRG.findViewById(R.id.threeHoleATA)).setChecked(true);
                        break;
                    case 10:
                        ((RadioButton) trapTypeRG.findViewById(R.id.International)).setChecked(true);
                        break;
                }
                minusRotateStart.setVisibility(View.VISIBLE);
                plusRotateStart.setVisibility(View.VISIBLE);
                minusRotateEnd.setVisibility(View.VISIBLE);
                plusRotateEnd.setVisibility(View.VISIBLE);

                minusRollStart.setVisibility(View.VISIBLE);
                plusRollStart.setVisibility(View.VISIBLE);
                // In this layout roll and tilt have only a start value, so the end controls are
                // INVISIBLE. INVISIBLE, unlike GONE, keeps the row layout aligned.
                minusRollEnd.setVisibility(View.INVISIBLE);
                plusRollEnd.setVisibility(View.INVISIBLE);

                minusTiltStart.setVisibility(View.VISIBLE);
                plusTiltStart.setVisibility(View.VISIBLE);
                minusTiltEnd.setVisibility(View.INVISIBLE);
                plusTiltEnd.setVisibility(View.INVISIBLE);

                minusSpringStart.setVisibility(View.VISIBLE);
                plusSpringStart.setVisibility(View.VISIBLE);
                minusSpringEnd.setVisibility(View.VISIBLE);
                plusSpringEnd.setVisibility(View.VISIBLE);

                txt_v_rotateStart.setVisibility(View.VISIBLE);
                txt_v_rotateEnd.setVisibility(View.VISIBLE);

                txt_v_rollStart.setVisibility(View.VISIBLE);
                txt_v_rollEnd.setVisibility(View.INVISIBLE);

                txt_v_tiltStart.setVisibility(View.VISIBLE);
                txt_v_tiltEnd.setVisibility(View.INVISIBLE);

                txt_v_springStart.setVisibility(View.VISIBLE);
                txt_v_springEnd.setVisibility(View.VISIBLE);

                txt_rotateStart.setVisibility(View.VISIBLE);
                txt_rotateEnd.setVisibility(View.VISIBLE);

                // Roll Angles
                txt_rollStart.setVisibility(View.VISIBLE);
                txt_rollStart.setText("Roll");
                txt_rollEnd.setVisibility(View.INVISIBLE);

                // Tilt Angles
                txt_tiltStart.setVisibility(View.VISIBLE);
                txt_tiltStart.setText("Tilt");
                txt_tiltEnd.setVisibility(View.INVISIBLE);

                // Spring Angles
                txt_springStart.setVisibility(View.VISIBLE);
                txt_springEnd.setVisibility(View.VISIBLE);
            }
            break;
            case 6: // Wobble
            {
                ((RadioButton) trapTypeRG.findViewById(R.id.wobble)).setChecked(true);
                minusRotateStart.setVisibility(View.VISIBLE);
                plusRotateStart.setVisibility(View.VISIBLE);
                minusRotateEnd.setVisibility(View.VISIBLE);
                plusRotateEnd.setVisibility(View.VISIBLE);

                minusRollStart.setVisibility(View.VISIBLE);
                plusRollStart.setVisibility(View.VISIBLE);
                minusRollEnd.setVisibility(View.INVISIBLE);
                plusRollEnd.setVisibility(View.INVISIBLE);

                minusTiltStart.setVisibility(View.VISIBLE);
                plusTiltStart.setVisibility(View.VISIBLE);
                minusTiltEnd.setVisibility(View.VISIBLE);
                plusTiltEnd.setVisibility(View.VISIBLE);

                minusSpringStart.setVisibility(View.VISIBLE);
                plusSpringStart.setVisibility(View.VISIBLE);
                minusSpringEnd.setVisibility(View.VISIBLE);
                plusSpringEnd.setVisibility(View.VISIBLE);

                txt_v_rotateStart.setVisibility(View.VISIBLE);
                txt_v_rotateEnd.setVisibility(View.VISIBLE);

                txt_v_rollStart.setVisibility(View.VISIBLE);
                txt_v_rollEnd.setVisibility(View.INVISIBLE);

                txt_v_tiltStart.setVisibility(View.VISIBLE);
                txt_v_tiltEnd.setVisibility(View.VISIBLE);

                txt_v_springStart.setVisibility(View.VISIBLE);
                txt_v_springEnd.setVisibility(View.VISIBLE);

                txt_rotateStart.setVisibility(View.VISIBLE);
                txt_rotateEnd.setVisibility(View.VISIBLE);

                // Roll Angles
                txt_rollStart.setVisibility(View.VISIBLE);
                txt_rollStart.setText("Roll");
                txt_rollEnd.setVisibility(View.INVISIBLE);

                // Tilt Angles
                txt_tiltStart.setVisibility(View.VISIBLE);
                txt_tiltStart.setText("Tilt Start");
                txt_tiltEnd.setVisibility(View.VISIBLE);
                txt_tiltEnd.setText("Tilt End");

                // Spring Angles
                txt_springStart.setVisibility(View.VISIBLE);
                txt_springEnd.setVisibility(View.VISIBLE);
            }
            break;
            case 7: // Crazy
            {
                ((RadioButton) trapTypeRG.findViewById(R.id.crazy)).setChecked(true);
                minusRotateStart.setVisibility(View.VISIBLE);
                plusRotateStart.setVisibility(View.VISIBLE);
                minusRotateEnd.setVisibility(View.VISIBLE);
                plusRotateEnd.setVisibility(View.VISIBLE);

                minusRollStart.setVisibility(View.VISIBLE);
                plusRollStart.setVisibility(View.VISIBLE);
                minusRollEnd.setVisibility(View.VISIBLE);
                plusRollEnd.setVisibility(View.VISIBLE);

                minusTiltStart.setVisibility(View.VISIBLE);
                plusTiltStart.setVisibility(View.VISIBLE);
                minusTiltEnd.setVisibility(View.VISIBLE);
                plusTiltEnd.setVisibility(View.VISIBLE);

                minusSpringStart.setVisibility(View.VISIBLE);
                plusSpringStart.setVisibility(View.VISIBLE);
                minusSpringEnd.setVisibility(View.VISIBLE);
                plusSpringEnd.setVisibility(View.VISIBLE);

                txt_v_rotateStart.setVisibility(View.VISIBLE);
                txt_v_rotateEnd.setVisibility(View.VISIBLE);

                txt_v_rollStart.setVisibility(View.VISIBLE);
                txt_v_rollEnd.setVisibility(View.VISIBLE);

                txt_v_tiltStart.setVisibility(View.VISIBLE);
                txt_v_tiltEnd.setVisibility(View.VISIBLE);

                txt_v_springStart.setVisibility(View.VISIBLE);
                txt_v_springEnd.setVisibility(View.VISIBLE);

                txt_rotateStart.setVisibility(View.VISIBLE);
                txt_rotateEnd.setVisibility(View.VISIBLE);

                // Roll Angles
                txt_rollStart.setVisibility(View.VISIBLE);
                txt_rollStart.setText("Roll start");
                txt_rollEnd.setVisibility(View.VISIBLE);
                txt_rollEnd.setText("Roll End");

                // Tilt Angles
                txt_tiltStart.setVisibility(View.VISIBLE);
                txt_tiltStart.setText("Tilt Start");
                txt_tiltEnd.setVisibility(View.VISIBLE);
                txt_tiltEnd.setText("Tilt End");

                // Spring Angles
                txt_springStart.setVisibility(View.VISIBLE);
                txt_springEnd.setVisibility(View.VISIBLE);
            }
            break;
        }
        // This runs for every type after the visibility changes, including types the switch does
        // not handle.
        setRotateValueForTrap(type);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getView() is null when the fragment has no view, so this should only be called while the
        // view exists.
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    /**
     * Builds competition-mode records for a shooter with level, stand and round all set to 0. If
     * the first player in playerArrayList already has records for this game, those records are
     * copied to the shooter. Otherwise, random settings are generated for every round, stand and
     * connected machine.
     */
    private void generateRandomCompetitionModewithoutSkillLevel(int shooterID) {

        copyBoxBirdTargetList.clear();
        boxBirdTargetList.clear();

        // With an empty player list the lookup uses player ID 0.
        int playerID = 0;
        if (playerArrayList.size() > 0) {
            playerID = playerArrayList.get(0).getID();
        }

        int tempMachineID = 0, tempRotate = 0, tempRoll = 0, tempTilt = 0, tempSEQ = 0, tempTargetMachineID = 0;
        Cursor res = dbHelper.getCompetitionModeRecords(gameID, playerID);
        // Records that already exist are copied as they are, so every shooter gets the same
        // machine settings as the first player.
        if (res.getCount() > 0) {
            if (res.moveToFirst()) {
                do {
                    // Copy the stored records of the first player to this shooter
                    tempMachineID = Integer.parseInt(res.getString(res.getColumnIndex("MachineID")));
                    tempRotate = Integer.parseInt(res.getString(res.getColumnIndex("Rotate")));
                    tempRoll = Integer.parseInt(res.getString(res.getColumnIndex("Roll")));
                    tempTilt = Integer.parseInt(res.getString(res.getColumnIndex("Tilt")));
                    tempSEQ = Integer.parseInt(res.getString(res.getColumnIndex("SEQ")));
                    // The target machine ID is only overwritten when the column is non-null. A
                    // null row keeps the previous row's value, or 0 if it is the first row.
                    if (res.getString(res.getColumnIndex("TargetMachineID")) != null) {
                        tempTargetMachineID = Integer.parseInt(res.getString(res.getColumnIndex("TargetMachineID")));
                    }

                    CompetitionModeDataModel compData = new CompetitionModeDataModel();
                    compData.setGameID(gameID);
                    compData.setShooterID(shooterID);
                    compData.setLevel(0);
                    compData.setStandNumber(0);
                    compData.setRoundNumber(0);
                    compData.setStatus(false);
                    compData.setMachineSlotID(0);
                    compData.setMachineID(tempMachineID);
                    compData.setRotate(tempRotate);
                    compData.setTilt(tempTilt);
                    compData.setRoll(tempRoll);
                    // Spring is always saved as 0 when copying, because the stored spring value is
                    // not read.
                    compData.setSpring(0);
                    compData.setSEQ(tempSEQ);
                    compData.setTargetMachineID(tempTargetMachineID);
                    dbHelper.saveCompetitionModeByStandRound(compData);

                } while (res.moveToNext());
            }
        } else {
            // SEQ increases once per stand across all rounds. For example, with 2 rounds and 3
            // stands the values run from 1 to 6, in round-major order.
            int SEQ = 0;
            for (int round = 1; round <= currentRounds; round++) {
                for (int stand = 1; stand <= currentStands; stand++) {
                    SEQ++;
                    ArrayList<String> tempArrayListMachines = new ArrayList<>();
                    // A machine is included only when it is both connected and listed in
                    // machineArrayList, matched by name. A name that appears twice in
                    // machineArrayList adds that machine ID twice, which makes it more likely to
                    // be picked.
                    for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                        for (FiStandMachinesSetupDataModel data : machineArrayList) {
                            if (data.getMachineName().equals(mini.getName())) {
                                tempArrayListMachines.add(String.valueOf(mini.getID()));
                            }
                        }
                    }

                    // Shuffle and take the first machine as the target machine
                    int targetMachineID = -1;
                    if (!tempArrayListMachines.isEmpty()) {
                        Collections.shuffle(tempArrayListMachines);
                        targetMachineID = Integer.parseInt(tempArrayListMachines.get(0));
                    }

                    for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                        for (FiStandMachinesSetupDataModel fieldSetupMachine : machineArrayList) {
                            if (fieldSetupMachine.getMachineName().equals(mini.getName())) {
                                BoxBirdTargetDataModel data = new BoxBirdTargetDataModel();
                                data.setMachineID(mini.getID());
                                data.setSEQ(SEQ);
                                data.setShooterID(shooterID);
                                data.setStandNumber(stand);
                                data.setRoundNumber(round);
                                data.setTargetMachineID(targetMachineID);

                                boxBirdTargetList.add(data);

                                // These generators receive the machine, stand and round. The
                                // generated rotate, tilt and roll values are read back from
                                // boxBirdTargetList entries further down.
                                generateRandomValuesRotateWithoutPlayerLevel("ROTATE", mini.getID(), stand, round);
                                generateRandomValuesTiltWithoutPlayerLevel("TILT", mini.getID(), stand, round);
                                generateRandomValuesRollWithoutPlayerLevel("ROLL", mini.getID(), stand, round);
                            }
                        }
                    }
                    // This scans the whole accumulated list on every stand, not just the current
                    // stand's entries. An old value is set to the current one when it differs from
                    // the old value of any copy entry for the same machine.
                    for (BoxBirdTargetDataModel data : boxBirdTargetList) {
                        for (BoxBirdTargetDataModel copy : copyBoxBirdTargetList) {
                            if (copy.getMachineID() == data.getMachineID()) {
                                if (copy.getOldRotate() != data.getRotate()) {
                                    data.setOldRotate(data.getRotate());
                                }
                                if (copy.getOldRoll() != data.getRoll()) {
                                    data.setOldRoll(data.getRoll());
                                }
                                if (copy.getOldTilt() != data.getTilt()) {
                                    data.setOldTilt(data.getTilt());
                                }
                            }
                        }
                    }
                }
            }

            // Saving happens only after every round and stand is generated, so a failure partway
            // through saves nothing.
            if (boxBirdTargetList.size() > 0) {
                for (BoxBirdTargetDataModel details : boxBirdTargetList) {
                    CompetitionModeDataModel compData = new CompetitionModeDataModel();
                    compData.setGameID(gameID);
                    compData.setShooterID(details.getShooterID());
                    compData.setLevel(0);
                    compData.setStandNumber(0);
                    compData.setRoundNumber(0);
                    compData.setStatus(false);
                    compData.setMachineSlotID(0);
                    compData.setMachineID(details.getMachineID());
                    compData.setRotate(details.getRotate());
                    compData.setTilt(details.getTilt());
                    compData.setRoll(details.getRoll());
                    compData.setSpring(details.getSpring());
                    compData.setSEQ(details.getSEQ());
                    compData.setTargetMachineID(details.getTargetMachineID());
                    dbHelper.saveCompetitionModeByStandRound(compData);
                }
            }
        }
    }

}
