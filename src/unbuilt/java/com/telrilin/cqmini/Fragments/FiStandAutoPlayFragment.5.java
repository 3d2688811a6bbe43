package com.telrilin.cqmini.Fragments;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telrilin.cqmini.Adapters.FiStandAutoPlayAdapter;
import com.telrilin.cqmini.Adapters.MachinesAdapter;
import com.telrilin.cqmini.Adapters.OnStartDragListener;
import com.telrilin.cqmini.DataModels.FiStandAutoPlayDataModel;
import com.telrilin.cqmini.DataModels.FiStandGameTargetDetailsDataModel;
import com.telrilin.cqmini.DataModels.FiStandMachinesSetupDataModel;
import com.telrilin.cqmini.DataModels.FiStandPresentationSetupDataModel;
import com.telrilin.cqmini.DataModels.FiStandShooterPositions;
import com.telrilin.cqmini.DataModels.FieldSetupControlZoneDataModel;
import com.telrilin.cqmini.DataModels.GameType;
import com.telrilin.cqmini.DataModels.TrapSkillLevelSetupDataModel;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FiStandAutoPlayFragment extends Fragment implements View.OnClickListener, OnStartDragListener {

    private static DBGamesHelper dbHelper;

    public static ListView autoPlayListView;
    public static RecyclerView machineList;

    public static ArrayList<FiStandAutoPlayDataModel> autoPlayDataList;
    public static ArrayList<FiStandAutoPlayDataModel> tempAutoPlayDataList;
    public static ArrayList<TrapSkillLevelSetupDataModel> setupSavedDataList;
    ArrayList<FiStandPresentationSetupDataModel> setupPresSavedDataList;
    public static ArrayList<FieldSetupControlZoneDataModel> fieldSetupArrayLis = new ArrayList<FieldSetupControlZoneDataModel>();
    private static FiStandAutoPlayAdapter adapter;
    public static MachinesAdapter machineAdapter;
    private static int gameID = 0;
    public static int currentStands = 0, currentRounds = 0;
    private static int shooterOffset = 0;
    public static int playerPosition = 1;
    private boolean trapUsePresentationsVal;
    public static HashMap<Integer, List<FieldSetupControlZoneDataModel>> playerControlZones = new HashMap<>();

    private TextView menu_header_stand1;
    private TextView menu_header_stand2;
    private TextView menu_header_stand3;
    private TextView menu_header_stand4;
    private TextView menu_header_stand5;
    private TextView menu_header_stand6;
    public String currentThrow = "";
    boolean isPlayScreenStart = false;
    private int gametypeID = 0;

    private int boxBirdsRoundNumber = 0;
    private final ArrayList<FiStandShooterPositions> currentlyActiveStands = new ArrayList<FiStandShooterPositions>();
    private final ArrayList<FiStandShooterPositions> tempCurrentlyActiveStands = new ArrayList<FiStandShooterPositions>();
    private final ArrayList<FiStandShooterPositions> currentlyAllStands = new ArrayList<FiStandShooterPositions>();
    private final ArrayList<FiStandShooterPositions> currentShootersList = new ArrayList<FiStandShooterPositions>();

    private ImageView imgShooter1, imgShooter2, imgShooter3, imgShooter4, imgShooter5, imgShooter6;
    private TextView txtShooter1,txtShooter2,txtShooter3,txtShooter4,txtShooter5,txtShooter6;
    private TextView txtShooter1Level,txtShooter2Level,txtShooter3Level,txtShooter4Level,txtShooter5Level,txtShooter6Level;

    private static MainActivity mainActivity;

    public static int playSelectedStandNumber = 0;
    public static int playSelectedRoundNumber = 0;

    public void loadAutoPlayDataFromDatabase() {

        playerPosition = 1;
        tempAutoPlayDataList.clear();
        autoPlayDataList.clear();

        int tempStandCount = 0, tempRoundsCount = 0;
        Cursor cursor = dbHelper.getFiStandMenuRoundsStandsCount(gameID);
        // Only the last row of the count query is kept, so with several rows the final StandCount
        // and RoundCount win; with no rows both stay 0 and no menu rows are built.
        if (cursor.moveToFirst()) {
            do {
                tempStandCount = Integer.parseInt(cursor.getString(cursor.getColumnIndex("StandCount")));
                tempRoundsCount = Integer.parseInt(cursor.getString(cursor.getColumnIndex("RoundCount")));
            } while (cursor.moveToNext());
        }


        // Every shooter image starts with tag 0 so that stands with no shooter row keep 0, while
        // stands that have a shooter get their stand number as tag below.
        imgShooter1.setTag(0);
        imgShooter2.setTag(0);
        imgShooter3.setTag(0);
        imgShooter4.setTag(0);
        imgShooter5.setTag(0);
        imgShooter6.setTag(0);

        // Shooters are appended to currentShootersList without clearing it first, so each call
        // adds the same shooters again.
        cursor = dbHelper.getShooters(gameID);
        if (cursor.moveToFirst()) {
            do {
                // Position stays 0 when the column is null.
                int position = 0;
                int playerID = Integer.parseInt(cursor.getString(cursor.getColumnIndex("ID")));
                int tempStandID = Integer.parseInt(cursor.getString(cursor.getColumnIndex("StandID")));
                int tempSkillLevelNumber = Integer.parseInt(cursor.getString(cursor.getColumnIndex("SkillLevelNumber")));
                String tempShooterName = cursor.getString(cursor.getColumnIndex("Name"));

                if (cursor.getString(cursor.getColumnIndex("Position")) != null)
                    position = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Position")));

                // Only stand IDs 1 to 6 update a shooter slot on screen; any other ID is still
                // added to currentShootersList with no visible slot.
                if (tempStandID == 1) {
                    txtShooter1Level.setText(getSkillLevelNumberText(tempSkillLevelNumber));
                    txtShooter1.setText(tempShooterName);
                    imgShooter1.setImageResource(R.drawable.ic_silhouette);
                    imgShooter1.setTag(1);
                } else if (tempStandID == 2) {
                    txtShooter2Level.setText(getSkillLevelNumberText(tempSkillLevelNumber));
                    txtShooter2.setText(tempShooterName);
                    imgShooter2.setImageResource(R.drawable.ic_silhouette);
                    imgShooter2.setTag(2);
                } else if (tempStandID == 3) {
                    txtShooter3Level.setText(getSkillLevelNumberText(tempSkillLevelNumber));
                    txtShooter3.setText(tempShooterName);
                    imgShooter3.setImageResource(R.drawable.ic_silhouette);
                    imgShooter3.setTag(3);
                } else if (tempStandID == 4) {
                    txtShooter4Level.setText(getSkillLevelNumberText(tempSkillLevelNumber));
                    txtShooter4.setText(tempShooterName);
                    imgShooter4.setImageResource(R.drawable.ic_silhouette);
                    imgShooter4.setTag(4);
                } else if (tempStandID == 5) {
                    txtShooter5Level.setText(getSkillLevelNumberText(tempSkillLevelNumber));
                    txtShooter5.setText(tempShooterName);
                    imgShooter5.setImageResource(R.drawable.ic_silhouette);
                    imgShooter5.setTag(5);
                } else if (tempStandID == 6) {
                    txtShooter6Level.setText(getSkillLevelNumberText(tempSkillLevelNumber));
                    txtShooter6.setText(tempShooterName);
                    imgShooter6.setImageResource(R.drawable.ic_silhouette);
                    imgShooter6.setTag(6);
                }

                FiStandShooterPositions data = new FiStandShooterPositions();
                data.setStandNumber(tempStandID);
                // Player number is set equal to the stand number, so the first seat order matches
                // the stand order.
                data.setPlayerNumber(tempStandID);
                data.setPlayerName(tempShooterName);
                data.setPosition(position);
                data.setSkillLevelNumber(tempSkillLevelNumber);
                data.setPlayerId(playerID);
                currentShootersList.add(data);

            } while (cursor.moveToNext());
        }

        currentStands = tempStandCount;
        currentRounds = tempRoundsCount;
        // Menu rows are built only when both counts are positive; otherwise autoPlayDataList stays
        // empty and the whole progress and adapter block below is skipped.
        if (tempRoundsCount > 0 && tempStandCount > 0) {

            FiStandAutoPlayDataModel data;
            // Rounds and stands are 1-based here, so round r is stored at index r - 1 of
            // autoPlayDataList.
            for (int temp = 1; temp <= currentRounds; temp++) {
                data = new FiStandAutoPlayDataModel();
                // One data model per round collects the cells of every stand in that round.
                for (int index = 1; index <= currentStands; index++) {

                    ArrayList<FiStandGameTargetDetailsDataModel> gameTargetDetailsList = new ArrayList<FiStandGameTargetDetailsDataModel>();
                    cursor = dbHelper.getFiStandMenuSetup(gameID, index, temp);

                    // These values are declared per stand, so a null column in a later row keeps
                    // the value from the row before it in the same stand rather than a default.
                    String tempPresentationIDPart1 = "", tempPresentationIDPart2 = "";
                    int tempPresentationNo = 0, tempThrowType = 0, tempTargetSequence = 0, tempStandID = 0, tempRoundNumber = 0, tempTargetCount = 0;
                    String tempStandName = "", tempRoundName = "";
                    boolean tempIsEnabled = true;
                    String tempMachineName = "", tempRotate = "0", tempTilt = "0", tempRoll = "0";
                    int tempMachineSlotID = 0, tempGameTargetID = 0;

                    if (cursor.moveToFirst()) {
                        do {
                            boolean tempIsDelay = false;
                            String tempDelayTime = "0";

                            FiStandGameTargetDetailsDataModel gameTargetDetails = new FiStandGameTargetDetailsDataModel();

                            if (cursor.getString(cursor.getColumnIndex("StandNo")) != null)
                                tempStandID = Integer.parseInt(cursor.getString(cursor.getColumnIndex("StandNo")));

                            if (cursor.getString(cursor.getColumnIndex("RoundNo")) != null)
                                tempRoundNumber = Integer.parseInt(cursor.getString(cursor.getColumnIndex("RoundNo")));

                            if (cursor.getString(cursor.getColumnIndex("StandName")) != null)
                                tempStandName = cursor.getString(cursor.getColumnIndex("StandName"));

                            if (cursor.getString(cursor.getColumnIndex("RoundName")) != null)
                                tempRoundName = cursor.getString(cursor.getColumnIndex("RoundName"));

                            if (cursor.getString(cursor.getColumnIndex("PresentationNo")) != null) {
                                tempPresentationNo = Integer.parseInt(cursor.getString(cursor.getColumnIndex("PresentationNo")));
                                // The first non-null PresentationNo of a stand goes to Part1 and
                                // any later one overwrites Part2, so with three rows Part2 holds
                                // the third number.
                                if (tempPresentationIDPart1.isEmpty()) {
                                    tempPresentationIDPart1 = cursor.getString(cursor.getColumnIndex("PresentationNo"));
                                } else {
                                    //only two presentations per stand are kept
                                    tempPresentationIDPart2 = cursor.getString(cursor.getColumnIndex("PresentationNo"));
                                }
                            }
                            // For trap, ThrowTypeID is read only when SkillLevelNumber is
                            // non-null, and trapUsePresentationsVal decides whether the throw type
                            // comes from ThrowTypeID or from the skill level number.
                            if (getGameType() == GameType.TRAP_GAME) {
                                if (cursor.getString(cursor.getColumnIndex("SkillLevelNumber")) != null) {
                                    if (trapUsePresentationsVal)
                                        tempThrowType = Integer.parseInt(cursor.getString(cursor.getColumnIndex("ThrowTypeID")));
                                    else
                                        tempThrowType = Integer.parseInt(cursor.getString(cursor.getColumnIndex("SkillLevelNumber")));
                                }
                            } else {
                                if (cursor.getString(cursor.getColumnIndex("ThrowTypeID")) != null)
                                    tempThrowType = Integer.parseInt(cursor.getString(cursor.getColumnIndex("ThrowTypeID")));
                            }

                            if (cursor.getString(cursor.getColumnIndex("SEQ")) != null)
                                tempTargetSequence = Integer.parseInt(cursor.getString(cursor.getColumnIndex("SEQ")));


                            if (cursor.getString(cursor.getColumnIndex("MachineName")) != null)
                                tempMachineName = cursor.getString(cursor.getColumnIndex("MachineName"));

                            if (cursor.getString(cursor.getColumnIndex("Rotate")) != null)
                                tempRotate = cursor.getString(cursor.getColumnIndex("Rotate"));

                            if (cursor.getString(cursor.getColumnIndex("Tilt")) != null)
                                tempTilt = cursor.getString(cursor.getColumnIndex("Tilt"));

                            if (cursor.getString(cursor.getColumnIndex("Roll")) != null)
                                tempRoll = cursor.getString(cursor.getColumnIndex("Roll"));

                            // A stand counts as active once any of its targets in any round has
                            // IsEnabled = 1; the lists below are searched by stand number, so each
                            // stand is added at most once.
                            if (cursor.getString(cursor.getColumnIndex("IsEnabled")) != null) {
                                int IsEnabled = Integer.parseInt(cursor.getString(cursor.getColumnIndex("IsEnabled")));
                                if (IsEnabled == 1) {
                                    tempIsEnabled = true;

                                    boolean standExists = false;
                                    // The loop does not break on a match; it only sets the flag,
                                    // so the result is the same either way.
                                    for (int tempVal = 0; tempVal < currentlyActiveStands.size(); tempVal++) {
                                        if (currentlyActiveStands.get(tempVal).getStandNumber() == index) {
                                            standExists = true;
                                        }
                                    }
                                    //currentlyActiveStands
                                    if (!standExists) {
                                        FiStandShooterPositions tempData = new FiStandShooterPositions();
                                        tempData.setStandNumber(index);
                                        tempData.setPlayerNumber(index);
                                        tempData.setComplete(false);
                                        tempData.setEnabled(tempIsEnabled);
                                        currentlyActiveStands.add(tempData);
                                    }
                                    if (!standExists) {
                                        FiStandShooterPositions tempData = new FiStandShooterPositions();
                                        tempData.setStandNumber(index);
                                        tempData.setPlayerNumber(index);
                                        tempData.setComplete(false);
                                        tempData.setEnabled(tempIsEnabled);
                                        tempCurrentlyActiveStands.add(tempData);
                                    }

                                } else {
                                    // The last row read sets tempIsEnabled for the rest of this
                                    // stand, and that value goes into every later target detail.
                                    tempIsEnabled = false;
                                }


                                // currentlyAllStands records each stand the first time it appears,
                                // enabled or not, using the enabled state of that first row.
                                boolean standCompleteExists = false;
                                for (int tempVal = 0; tempVal < currentlyAllStands.size(); tempVal++) {
                                    if (currentlyAllStands.get(tempVal).getStandNumber() == index) {
                                        standCompleteExists = true;
                                    }
                                }
                                //currentlyAllStands
                                if (!standCompleteExists) {
                                    FiStandShooterPositions tempData2 = new FiStandShooterPositions();
                                    tempData2.setStandNumber(index);
                                    tempData2.setPlayerNumber(index);
                                    tempData2.setComplete(false);
                                    tempData2.setEnabled(tempIsEnabled);
                                    currentlyAllStands.add(tempData2);
                                }

                            }
                            if (cursor.getString(cursor.getColumnIndex("IsDelay")) != null) {
                                int IsDelay = Integer.parseInt(cursor.getString(cursor.getColumnIndex("IsDelay")));
                                if (IsDelay == 1) {
                                    tempIsDelay = true;
                                }
                            }
                            if (cursor.getString(cursor.getColumnIndex("DelayTime")) != null)
                                tempDelayTime = cursor.getString(cursor.getColumnIndex("DelayTime"));

                            if (cursor.getString(cursor.getColumnIndex("MachineSlotID")) != null)
                                tempMachineSlotID = Integer.parseInt(cursor.getString(cursor.getColumnIndex("MachineSlotID")));

                            if (cursor.getString(cursor.getColumnIndex("GameTargetID")) != null)
                                tempGameTargetID = Integer.parseInt(cursor.getString(cursor.getColumnIndex("GameTargetID")));

                            // These round-level fields are written again for every target row, so
                            // the last row of the last stand sets StandNo, RoundNo, StandName and
                            // ThrowTypeID.
                            data.setGameID(gameID);
                            data.setRoundName(tempRoundName);
                            data.setThrowTypeID(tempThrowType);
                            data.setNumberOfStands(currentStands);
                            data.setNumberOfRounds(currentRounds);
                            data.setStandNo(tempStandID);
                            data.setRoundNo(tempRoundNumber);
                            data.setStandName(tempStandName);

                            gameTargetDetails.setMachineSlotID(tempMachineSlotID);
                            gameTargetDetails.setThrowTypeID(tempThrowType);
                            gameTargetDetails.setPresentationID(tempPresentationNo);
                            gameTargetDetails.setTargetSequence(tempTargetSequence);
                            gameTargetDetails.setRoundNumber(tempRoundNumber);
                            gameTargetDetails.setStandID(tempStandID);

                            // tempTargetCount counts targets within one stand and round starting
                            // at 1; for example, a stand with three rows gets counts 1, 2 and 3.
                            tempTargetCount++;
                            gameTargetDetails.setTargetCount(tempTargetCount);
                            gameTargetDetails.setEnabled(tempIsEnabled);
                            gameTargetDetails.setMachineName(tempMachineName);
                            gameTargetDetails.setRotate(tempRotate);
                            gameTargetDetails.setRoll(tempRoll);
                            gameTargetDetails.setTilt(tempTilt);
                            gameTargetDetails.setDelayTime(tempDelayTime);
                            gameTargetDetails.setDelay(tempIsDelay);
                            gameTargetDetails.setGameTargetID(tempGameTargetID);

                            gameTargetDetailsList.add(gameTargetDetails);


                            // A missing presentation number is shown as "0"; for example, with
                            // only presentation 4, Part1 is "4" and Part2 is "0", and the pair
                            // reads "4-0".
                            if (tempPresentationIDPart1.isEmpty()) {
                                tempPresentationIDPart1 = "0";
                            }

                            if (tempPresentationIDPart2.isEmpty()) {
                                tempPresentationIDPart2 = "0";
                            }

                            String tempPres1 = tempPresentationIDPart1, tempPres2 = tempPresentationIDPart2;

                            // Drop zone and trap show no presentation numbers in the menu row
                            boolean hidePresentations = getGameType() == GameType.DROP_ZONE || getGameType() == GameType.TRAP_GAME;
                            if (hidePresentations){
                                tempPres1 = "";
                                tempPres2 = "";
                            }

                            // The cell is rewritten after each target row, so the last row of the
                            // stand sets the text shown; the list reference is the same each time
                            // and keeps growing.
                            switch (index) {
                                case 1:
                                    menu_header_stand1.setText(tempStandName);

                                    // Throw type 3 packs both presentations into Part1 as "a-b"
                                    // and leaves Part2 unset; other types split them across Part1
                                    // and Part2.
                                    if (tempThrowType == 3) {
                                        data.setMenuRowStand1Part1(tempPres1 + "-" + tempPres2);
                                        data.setStand1Part1(tempPresentationIDPart1 + "-" + tempPresentationIDPart2);
                                    } else {
                                        data.setMenuRowStand1Part1(tempPres1);
                                        data.setMenuRowStand1Part2(tempPres2);
                                        data.setStand1Part1(tempPresentationIDPart1);
                                        data.setStand1Part2(tempPresentationIDPart2);
                                    }

                                    // Throw type 2 also keeps the "a-b" pair in the PresNos
                                    // fields, together with the split form above.
                                    if (tempThrowType == 2) {
                                        data.setMenuRowStand1PresNos(tempPres1 + "-" + tempPres2);
                                        data.setStand1PresNos(tempPresentationIDPart1 + "-" + tempPresentationIDPart2);
                                    }

                                    data.setGameTargetDetailsStand1(gameTargetDetailsList);
                                    break;

                                case 2:
                                    menu_header_stand2.setText(tempStandName);

                                    if (tempThrowType == 3) {
                                        data.setMenuRowStand2Part1(tempPres1 + "-" + tempPres2);
                                        data.setStand2Part1(tempPresentationIDPart1 + "-" + tempPresentationIDPart2);
                                    } else {
                                        data.setMenuRowStand2Part1(tempPres1);
                                        data.setMenuRowStand2Part2(tempPres2);
                                        data.setStand2Part1(tempPresentationIDPart1);
                                        data.setStand2Part2(tempPresentationIDPart2);
                                    }

                                    if (tempThrowType == 2) {
                                        data.setMenuRowStand2PresNos(tempPres1 + "-" + tempPres2);
                                        data.setStand2PresNos(tempPresentationIDPart1 + "-" + tempPresentationIDPart2);
                                    }

                                    data.setGameTargetDetailsStand2(gameTargetDetailsList);
                                    break;

                                case 3:
                                    menu_header_stand3.setText(tempStandName);

                                    if (tempThrowType == 3) {
                                        data.setMenuRowStand3Part1(tempPres1 + "-" + tempPres2);
                                        data.setStand3Part1(tempPresentationIDPart1 + "-" + tempPresentationIDPart2);
                                    } else {
                                        data.setMenuRowStand3Part1(tempPres1);
                                        data.setMenuRowStand3Part2(tempPres2);
                                        data.setStand3Part1(tempPresentationIDPart1);
                                        data.setStand3Part2(tempPresentationIDPart2);
                                    }

                                    if (tempThrowType == 2) {
                                        data.setMenuRowStand3PresNos(tempPres1 + "-" + tempPres2);
                                        data.setStand3PresNos(tempPresentationIDPart1 + "-" + tempPresentationIDPart2);
                                    }

                                    data.setGameTargetDetailsStand3(gameTargetDetailsList);
                                    break;

                                case 4:
                                    menu_header_stand4.setText(tempStandName);

                                    if (tempThrowType == 3) {
                                        data.setMenuRowStand4Part1(tempPres1 + "-" + tempPres2);
                                        data.setStand4Part1(tempPresentationIDPart1 + "-" + tempPresentationIDPart2);
                                    } else {
                                        data.setMenuRowStand4Part1(tempPres1);
                                        data.setMenuRowStand4Part2(tempPres2);
                                        data.setStand4Part1(tempPresentationIDPart1);
                                        data.setStand4Part2(tempPresentationIDPart2);
                                    }

                                    if (tempThrowType == 2) {
                                        data.setMenuRowStand4PresNos(tempPres1 + "-" + tempPres2);
                                        data.setStand4PresNos(tempPresentationIDPart1 + "-" + tempPresentationIDPart2);
                                    }

                                    data.setGameTargetDetailsStand4(gameTargetDetailsList);
                                    break;

                                case 5:
                                    menu_header_stand5.setText(tempStandName);

                                    if (tempThrowType == 3) {
                                        data.setMenuRowStand5Part1(tempPres1 + "-" + tempPres2);
                                        data.setStand5Part1(tempPresentationIDPart1 + "-" + tempPresentationIDPart2);
                                    } else {
                                        data.setMenuRowStand5Part1(tempPres1);
                                        data.setMenuRowStand5Part2(tempPres2);
                                        data.setStand5Part1(tempPresentationIDPart1);
                                        data.setStand5Part2(tempPresentationIDPart2);
                                    }

                                    if (tempThrowType == 2) {
                                        data.setMenuRowStand5PresNos(tempPres1 + "-" + tempPres2);
                                        data.setStand5PresNos(tempPresentationIDPart1 + "-" + tempPresentationIDPart2);
                                    }
                                    data.setGameTargetDetailsStand5(gameTargetDetailsList);
                                    break;

                                case 6:
                                    menu_header_stand6.setText(tempStandName);

                                    if (tempThrowType == 3) {
                                        data.setMenuRowStand6Part1(tempPres1 + "-" + tempPres2);
                                        data.setStand6Part1(tempPresentationIDPart1 + "-" + tempPresentationIDPart2);
                                    } else {
                                        data.setMenuRowStand6Part1(tempPres1);
                                        data.setMenuRowStand6Part2(tempPres2);
                                        data.setStand6Part1(tempPresentationIDPart1);
                                        data.setStand6Part2(tempPresentationIDPart2);
                                    }

                                    if (tempThrowType == 2) {
                                        data.setMenuRowStand6PresNos(tempPres1 + "-" + tempPres2);
                                        data.setStand6PresNos(tempPresentationIDPart1 + "-" + tempPresentationIDPart2);
                                    }
                                    data.setGameTargetDetailsStand6(gameTargetDetailsList);
                                    break;

                                default:
                                    break;
                            }

                            // Drop zone and trap collect the presentation numbers afresh for each target
                            if (hidePresentations) {
                                // The parts are cleared only for hidden-presentation types, so the
                                // next target starts fresh; five-stand keeps the first number
                                // across rows and changes only Part2.
                                tempPresentationIDPart1 = "";
                                tempPresentationIDPart2 = "";
                            }

                        } while (cursor.moveToNext());
                    }

                }

                // Rounds are appended in order, so the list index is always the round number minus
                // 1.
                autoPlayDataList.add(data);
            }
        }

        if (autoPlayDataList.size() > 0) {
            int tempStandNo = 0, tempRoundNo = 0, tempOffsetNo = 0;

            cursor = dbHelper.getGameProgress(gameID);
            // Only the last progress row is kept; with no row the values stay 0 and play starts
            // from the beginning.
            if (cursor.moveToFirst()) {
                do {
                    tempStandNo = Integer.parseInt(cursor.getString(cursor.getColumnIndex("StandID")));
                    tempRoundNo = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Round")));
                    tempOffsetNo = Integer.parseInt(cursor.getString(cursor.getColumnIndex("ShooterOffsetNumber")));

                    if (cursor.getString(cursor.getColumnIndex("Position")) != null)
                        playerPosition = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Position")));
                } while (cursor.moveToNext());
            }


            if (getGameType() == GameType.DROP_ZONE) {

                // Each shooter whose skill level has zones gets its list stored by player ID;
                // shooters with no zone rows get no entry, and any earlier entry for that ID is
                // left as it was.
                for (FiStandShooterPositions currentlyActiveStand : currentShootersList) {
                    List<FieldSetupControlZoneDataModel> zoneDetailsList = new ArrayList<>();

                    cursor = dbHelper.getFieldSetupZonesByLevelAndGameTypeId(currentlyActiveStand.getSkillLevelNumber(), gametypeID);

                    if (cursor.moveToFirst()) {
                        do {
                            FieldSetupControlZoneDataModel zoneDetails = new FieldSetupControlZoneDataModel();
                            zoneDetails.setMachineSlotID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("MachineSlotID"))));
                            zoneDetails.setRollEnd(cursor.getString(cursor.getColumnIndex("RollEnd")));
                            zoneDetails.setRollStart(cursor.getString(cursor.getColumnIndex("RollStart")));
                            zoneDetails.setRotateEnd(cursor.getString(cursor.getColumnIndex("RotateEnd")));
                            zoneDetails.setRotateStart(cursor.getString(cursor.getColumnIndex("RotateStart")));
                            zoneDetails.setTiltEnd(cursor.getString(cursor.getColumnIndex("TiltEnd")));
                            zoneDetails.setTiltStart(cursor.getString(cursor.getColumnIndex("TiltStart")));
                            zoneDetails.setSpringEnd(cursor.getString(cursor.getColumnIndex("SpringEnd")));
                            zoneDetails.setSpringStart(cursor.getString(cursor.getColumnIndex("SpringStart")));
                            zoneDetails.setMode(cursor.getString(cursor.getColumnIndex("Mode")));
                            zoneDetails.setFieldSetupName(cursor.getString(cursor.getColumnIndex("FieldSetupName")));
                            zoneDetails.setMachineName(cursor.getString(cursor.getColumnIndex("MachineName")));
                            zoneDetails.setZoneNo(Integer.parseInt(cursor.getString(cursor.getColumnIndex("ZoneNo"))));
                            zoneDetails.setFieldSetupID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("FieldSetupID"))));
                            zoneDetails.setPercentage(Integer.parseInt(cursor.getString(cursor.getColumnIndex("Percentage"))));

                            zoneDetailsList.add(zoneDetails);
                        } while (cursor.moveToNext());

                        playerControlZones.put(currentlyActiveStand.getPlayerId(), zoneDetailsList);
                    }
                }

            }

            if (getGameType() == GameType.TRAP_GAME) {

                // The trap path reads the first target of stand 1 in round 1 and fails if that
                // stand has no rows; every random setup row is given that machine name.
                String tempMachine = autoPlayDataList.get(0).getGameTargetDetailsStand1().get(0).getMachineName();

                cursor = dbHelper.getTrapSetupConfigRandomall(gameID);

                if (cursor.moveToFirst()) {
                    do {
                        TrapSkillLevelSetupDataModel data = new TrapSkillLevelSetupDataModel();

                        data.setRollEnd(cursor.getString(cursor.getColumnIndex("RollEnd")));
                        data.setRollStart(cursor.getString(cursor.getColumnIndex("RollStart")));
                        data.setRotateEnd(cursor.getString(cursor.getColumnIndex("RotateEnd")));
                        data.setRotateStart(cursor.getString(cursor.getColumnIndex("RotateStart")));
                        data.setTiltEnd(cursor.getString(cursor.getColumnIndex("TiltEnd")));
                        data.setTiltStart(cursor.getString(cursor.getColumnIndex("TiltStart")));

                        int tempThrowType = Integer.parseInt(cursor.getString(cursor.getColumnIndex("ThrowType")));
                        data.setThrowType(tempThrowType);
                        data.setMachineName(tempMachine);
                        // setupSavedDataList and setupPresSavedDataList are appended to and not
                        // cleared here, unlike fieldSetupArrayLis just below.
                        setupSavedDataList.add(data);

                    } while (cursor.moveToNext());
                }


                cursor = dbHelper.getTrapPresentationProgress(gameID);
                if (cursor.moveToFirst()) {
                    do {
                        FiStandPresentationSetupDataModel data = new FiStandPresentationSetupDataModel();

                        data.setPresentationNo(Integer.parseInt(cursor.getString(cursor.getColumnIndex("PresentationNo"))));
                        data.setMachineName(cursor.getString(cursor.getColumnIndex("MachineName")));
                        data.setRotate(cursor.getString(cursor.getColumnIndex("Rotate")));
                        data.setTilt(cursor.getString(cursor.getColumnIndex("Tilt")));
                        data.setRoll(cursor.getString(cursor.getColumnIndex("Roll")));
                        data.setSkillLevelNumber(Integer.parseInt(cursor.getString(cursor.getColumnIndex("SkillLevelNumber"))));
                        data.setShooterID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("ShooterID"))));
                        data.setStandNumber(Integer.parseInt(cursor.getString(cursor.getColumnIndex("StandNumber"))));
                        data.setRoundNumber(Integer.parseInt(cursor.getString(cursor.getColumnIndex("RoundNumber"))));
                        data.setGameID(gameID);

                        setupPresSavedDataList.add(data);
                    } while (cursor.moveToNext());
                }

            } else if (getGameType() == GameType.DROP_ZONE) {

                // Cleared first so a reload does not duplicate the shared drop zone list.
                fieldSetupArrayLis.clear();


                cursor = dbHelper.getFieldSetupZones();

                if (cursor.moveToFirst()) {
                    do {
                        FieldSetupControlZoneDataModel data = new FieldSetupControlZoneDataModel();

                        data.setMachineSlotID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("MachineSlotID"))));
                        data.setRollEnd(cursor.getString(cursor.getColumnIndex("RollEnd")));
                        data.setRollStart(cursor.getString(cursor.getColumnIndex("RollStart")));
                        data.setRotateEnd(cursor.getString(cursor.getColumnIndex("RotateEnd")));
                        data.setRotateStart(cursor.getString(cursor.getColumnIndex("RotateStart")));
                        data.setTiltEnd(cursor.getString(cursor.getColumnIndex("TiltEnd")));
                        data.setTiltStart(cursor.getString(cursor.getColumnIndex("TiltStart")));
                        data.setSpringEnd(cursor.getString(cursor.getColumnIndex("SpringEnd")));
                        data.setSpringStart(cursor.getString(cursor.getColumnIndex("SpringStart")));
                        data.setMode(cursor.getString(cursor.getColumnIndex("Mode")));
                        data.setFieldSetupName(cursor.getString(cursor.getColumnIndex("FieldSetupName")));
                        data.setMachineName(cursor.getString(cursor.getColumnIndex("MachineName")));
                        data.setZoneNo(Integer.parseInt(cursor.getString(cursor.getColumnIndex("ZoneNo"))));
                        data.setFieldSetupID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("FieldSetupID"))));
                        data.setPercentage(Integer.parseInt(cursor.getString(cursor.getColumnIndex("Percentage"))));

                        fieldSetupArrayLis.add(data);

                    } while (cursor.moveToNext());
                }
            }


            // Saved progress holds a 1-based round, turned into a 0-based list index; for example,
            // Round 2 gives index 1. With no progress, play starts at round index 0.
            if (tempStandNo != 0 && tempRoundNo != 0) {
                playSelectedRoundNumber = tempRoundNo - 1;
                playSelectedStandNumber = tempStandNo;
                shooterOffset = tempOffsetNo;
                // For drop zone, the saved offset also serves as the round number of box birds.
                boxBirdsRoundNumber = tempOffsetNo;
            } else {
                shooterOffset = 0;
                playSelectedRoundNumber = 0;
                playSelectedStandNumber = 1;
            }

            switch (getGameType()) {
                case TRAP_GAME:
                case FIVE_STAND:
                    // The seats are turned once per saved offset, so an offset of 2 repeats the
                    // shift twice to restore the order before the game was left.
                    for (int temp = 0; temp < shooterOffset; temp++) {
                        moveShootersPositions();
                    }
                    break;
            }

            // With no saved stand, the default of 1 is replaced by the first active stand.
            if (tempStandNo == 0) {
                playSelectedStandNumber = getInitialActiveStand();
            }

            // The pair counter is set to 1 just before the check below, so getNextMiniReady always
            // runs for every type except team flurry.
            autoPlayDataList.get(playSelectedRoundNumber).setPairCounter(1);
            isPlayScreenStart = true;
            switch (getGameType()) {
                case TRAP_GAME:
                case FIVE_STAND:
                    setMenuDetails();
                    break;
                case DROP_ZONE:
                    loadBoxBirdGamePlayers(true);
                    break;
            }

            if (getGameType() != GameType.TEAM_FLURRY) {
                if (autoPlayDataList.get(playSelectedRoundNumber).getPairCounter() == 1)
                    getNextMiniReady(3, currentThrow);
            }


            autoPlayDataList.get(playSelectedRoundNumber).setPlaySelectedRoundnumber(playSelectedRoundNumber);
            autoPlayDataList.get(playSelectedRoundNumber).setPlaySelectedStandnumber(playSelectedStandNumber);

            // Stands numbered below the current stand are marked complete, so a resumed game skips
            // them.
            for (FiStandShooterPositions data : currentlyAllStands) {
                if (data.getStandNumber() < playSelectedStandNumber) {
                    data.setComplete(true);
                }
            }

            if (getGameType() == GameType.DROP_ZONE) {
                for (FiStandAutoPlayDataModel data : autoPlayDataList) {
                    data.setPlaySelectedStandnumber(playSelectedStandNumber);
                }

                // get throws for an index outside the list rather than returning null, so the
                // fallback to round 0 runs only when that slot holds null; the drop zone list
                // shows one round, picked by the offset.
                if (autoPlayDataList.get(shooterOffset) != null) {
                    tempAutoPlayDataList.add(autoPlayDataList.get(shooterOffset));
                } else {
                    tempAutoPlayDataList.add(autoPlayDataList.get(0));
                }
                adapter = new FiStandAutoPlayAdapter(tempAutoPlayDataList, mainActivity);
                autoPlayListView.setAdapter(adapter);
            } else {

                adapter = new FiStandAutoPlayAdapter(autoPlayDataList, mainActivity);
                autoPlayListView.setAdapter(adapter);

            }

        }

        // These run even when no rows were built, so the stand headers and player slots still
        // match the data.
        showHideStands();
        hideInactivePlayers();

        // Every shared machine entry is flagged for the auto play screen before its adapter is
        // built.
        for (FiStandMachinesSetupDataModel machine : FiStandGameDetailsFragment.machineArrayList) {
            machine.setAutoPlayScreen(true);
        }
        // Team flurry reads its seat position from its own progress table; the last row wins,
        // overriding the position set above.
        if(getGameType()==GameType.TEAM_FLURRY) {
            cursor = dbHelper.getGameProgressFlurry(gameID);
            if (cursor.moveToFirst()) {
                do {

                    if (cursor.getString(cursor.getColumnIndex("Position")) != null)
                        playerPosition = Integer.parseInt(cursor.getString(cursor.getColumnIndex("Position")));
                } while (cursor.moveToNext());
            }
            loadBoxBirdGamePlayers(true);
        }

        // The machine adapter is rebuilt every time, even when no menu rows exist.
        machineAdapter = new MachinesAdapter(FiStandGameDetailsFragment.machineArrayList, mainActivity);
        machineList.setAdapter(machineAdapter);

    }
}
