package com.telrilin.cqmini.Fragments;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.telrilin.cqmini.Adapters.OnStartDragListener;
import com.telrilin.cqmini.DataModels.FiStandAutoPlayDataModel;
import com.telrilin.cqmini.DataModels.FiStandGameTargetDetailsDataModel;
import com.telrilin.cqmini.DataModels.FiStandShooterPositions;
import com.telrilin.cqmini.DataModels.GameType;
import com.telrilin.cqmini.DataModels.PlayersDataModel;
import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.Mini;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.utils.MachinesShuffleUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FiStandAutoPlayFragment extends Fragment implements View.OnClickListener, OnStartDragListener {

    private static MainActivity mainActivity;
    private static DBGamesHelper dbHelper;
    public static ArrayList<PlayersDataModel> playerArrayListAutoPlay = new ArrayList<>();
    public static int playSelectedRoundNumber;
    public static int playSelectedStandNumber;
    public static ArrayList<FiStandAutoPlayDataModel> autoPlayDataList;
    public static int currentRounds;
    public String currentThrow = "";
    private final ArrayList<FiStandShooterPositions> currentlyAllStands = new ArrayList<>();

    /**
     * this method returns machineID for currentThrow for particular stand number and particular round number
     */

    public int getMachineNameCurrentThrow(String _selectedThrow, int standNumber, int roundNumber) {
        // Returns the connected machine id for the presentation on the given stand and round, or
        // -1 when no presentation matches or its machine is not connected.
        String tempMachineName = "";
        int size;
        if (autoPlayDataList.get(roundNumber).getPairCounter() <= 0) {

        }
        // Stands 1 to 6 each have their own target list; any other stand number leaves the name
        // empty and gives -1.
        switch (standNumber) {
            case 1:
                if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1() != null) {
                    size = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().size();
                    for (int temp = 0; temp < size; temp++) {
                        String presNo = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(temp).getPresentationID());
                        // The selected throw is compared as text with the presentation id; the
                        // last matching entry wins if ids repeat.
                        if (_selectedThrow.equals(presNo)) {
                            tempMachineName = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(temp).getMachineName();
                        }
                    }
                }
                break;
            case 2:
                if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2() != null) {
                    size = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().size();
                    for (int temp = 0; temp < size; temp++) {
                        String presNo = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(temp).getPresentationID());
                        if (_selectedThrow.equals(presNo)) {
                            tempMachineName = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(temp).getMachineName();
                        }
                    }
                }
                break;
            case 3:
                if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3() != null) {
                    size = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().size();
                    for (int temp = 0; temp < size; temp++) {
                        String presNo = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(temp).getPresentationID());
                        if (_selectedThrow.equals(presNo)) {
                            tempMachineName = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(temp).getMachineName();
                        }
                    }
                }
                break;
            case 4:
                if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4() != null) {
                    size = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().size();
                    for (int temp = 0; temp < size; temp++) {
                        String presNo = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(temp).getPresentationID());
                        if (_selectedThrow.equals(presNo)) {
                            tempMachineName = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(temp).getMachineName();
                        }
                    }
                }
                break;
            case 5:
                if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5() != null) {
                    size = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().size();
                    for (int temp = 0; temp < size; temp++) {
                        String presNo = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(temp).getPresentationID());
                        if (_selectedThrow.equals(presNo)) {
                            tempMachineName = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(temp).getMachineName();
                        }
                    }
                }
                break;
            case 6:
                if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6() != null) {
                    size = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().size();
                    for (int temp = 0; temp < size; temp++) {
                        String presNo = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(temp).getPresentationID());
                        if (_selectedThrow.equals(presNo)) {
                            tempMachineName = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(temp).getMachineName();
                        }
                    }
                }
                break;
        }

        // Machines are matched by name, so the first connected machine with that name gives the
        // id.
        for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
            if (mini.getName().equals(tempMachineName)) {
                return mini.getID();
            }
        }
        return -1;
    }

    /**
     * this method gets the next minis ready for the double pair
     */

    public void runGetNextMiniReadyForTP() {
        // Readies both machines of a pair on the selected stand and round; if both presentations
        // map to the same machine, only the first is readied.
        boolean isSameMachineForReportPair = false;
        String[] currThrows = getStrPresentationsFromDoublePair(currentThrow,
                playSelectedStandNumber, playSelectedRoundNumber);
        int machineName1 = getMachineNameCurrentThrow(currThrows[0], playSelectedStandNumber, playSelectedRoundNumber);
        int machineName2 = getMachineNameCurrentThrow(currThrows[1], playSelectedStandNumber, playSelectedRoundNumber);

        // Both ids are -1 when neither machine is found, which also counts as the same machine, so
        // the second step is skipped.
        if (machineName1 == machineName2)
            isSameMachineForReportPair = true;

        // The pair counter is 1 while the first presentation is readied and 2 while the second is,
        // then goes back to 1.
        autoPlayDataList.get(playSelectedRoundNumber).setPairCounter(1);
        getNextMiniReady(2, currThrows[0]);
        if (!isSameMachineForReportPair) {
            // The second machine is readied 700 ms later on a timer thread, so the shared round
            // and stand fields are read again at that time and may have changed.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {

                    autoPlayDataList.get(playSelectedRoundNumber).setPairCounter(2);
                    getNextMiniReady(2, currThrows[1]);
                    autoPlayDataList.get(playSelectedRoundNumber).setPairCounter(1);
                }
            }, 700); // ready the second machine 700 ms later
        }
    }

    /**
     * This method returns presentation numbers. It is used for double pair
     */
    public String[] getStrPresentationsFromDoublePair(String tpString, int standNumber, int roundNumber) {
        // Slot 0 is set when the stand has one or two presentations and slot 1 only when it has
        // two; for any other count, or a stand number outside 1 to 6, both slots stay null.
        String[] bothTPPresentations = new String[2];

        switch (standNumber) {
            case 1:
                // Unlike the machine lookup, a null target list for the stand is not checked here
                // and throws.
                if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().size() == 1) {
                    bothTPPresentations[0] = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(0).getPresentationID());
                }

                if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().size() == 2) {
                    bothTPPresentations[0] = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(0).getPresentationID());
                    bothTPPresentations[1] = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(1).getPresentationID());
                }
                break;
            case 2:
                if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().size() == 1) {
                    bothTPPresentations[0] = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(0).getPresentationID());
                }

                if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().size() == 2) {
                    bothTPPresentations[0] = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(0).getPresentationID());
                    bothTPPresentations[1] = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(1).getPresentationID());
                }
                break;
            case 3:
                if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().size() == 1) {
                    bothTPPresentations[0] = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(0).getPresentationID());
                }

                if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().size() == 2) {
                    bothTPPresentations[0] = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(0).getPresentationID());
                    bothTPPresentations[1] = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(1).getPresentationID());
                }
                break;
            case 4:
                if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().size() == 1) {
                    bothTPPresentations[0] = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(0).getPresentationID());
                }

                if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().size() == 2) {
                    bothTPPresentations[0] = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(0).getPresentationID());
                    bothTPPresentations[1] = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(1).getPresentationID());
                }
                break;

            case 5:
                if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().size() == 1) {
                    bothTPPresentations[0] = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(0).getPresentationID());
                }

                if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().size() == 2) {
                    bothTPPresentations[0] = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(0).getPresentationID());
                    bothTPPresentations[1] = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(1).getPresentationID());
                }
                break;

            case 6:
                if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().size() == 1) {
                    bothTPPresentations[0] = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(0).getPresentationID());
                }

                if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().size() == 2) {
                    bothTPPresentations[0] = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(0).getPresentationID());
                    bothTPPresentations[1] = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(1).getPresentationID());
                }
                break;
        }
        return bothTPPresentations;
    }

    /**
     * Starts go-to-position: resets each target machine's position state and sends packet 103,
     * either to one machine or, after setup of the shuffle utility, to all.
     */
    public void beginG2PCall(int tempMiniID) {
        // A tempMiniID of 0 means every connected machine; any other value addresses that one
        // machine alone.
        if (tempMiniID == 0) {
            int counter = 0;
            for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                counter += 1;
                int tempMiniID1 = mini.getID();
                if (mainActivity.mGlobals.isFWVersionLaterThan_MINI(3, 8, 1, tempMiniID1)) {
                    // Flags are reset only when go-to-position was not called yet, so a machine
                    // already moving keeps its running state.
                    if (!mainActivity.machinesManager.getConnectedMachineById(tempMiniID1).M_IN_GO_TO_POSITION_WAS_CALLED) {
                        mainActivity.machinesManager.getConnectedMachineById(tempMiniID1).M_IN_GO_TO_POSITION_WAS_CALLED = false;
                        mainActivity.machinesManager.getConnectedMachineById(tempMiniID1).M_IN_THROW_ERROR_COUNT = 0;
                        mainActivity.machinesManager.getConnectedMachineById(tempMiniID1).M_IN_POSITION_RECEIVED_FIRST_RESPONSE = false;
                        mainActivity.machinesManager.getConnectedMachineById(tempMiniID1).M_IN_POSITION_RECEIVED_SECOND_RESPONSE = false;
                        mainActivity.machinesManager.getConnectedMachineById(tempMiniID1).M_IN_POSITION_RECEIVED_THIRD_RESPONSE = false;
                        mainActivity.machinesManager.getConnectedMachineById(tempMiniID1).M_RUNNING_GO_TO_POSITION = false;
                        mainActivity.machinesManager.getConnectedMachineById(tempMiniID1).M_IN_POSITION_AND_READY = false;
                        mainActivity.machinesManager.getConnectedMachineById(tempMiniID1).M_IN_POSITION_THROW_STAGE = 0;
                    }
                    // The setup and the broadcast packet run once, on the last connected machine,
                    // after every earlier machine has been checked and reset.
                    if (counter == MainActivity.instance.machinesManager.getConnectedMachinesCount()) {

                        List<Mini> minisData = MainActivity.instance.machinesManager.getConnectedMachines();
                        HashMap<Mini, Integer> miniWithPercentageMap = new HashMap<>();

                        try {
                            // Only the first player's skill level picks the machine time
                            // percentages, so with several players the others' levels are ignored;
                            // an empty player list throws here and is caught below.
                            int shooterLevel = playerArrayListAutoPlay.get(0).getSkillLevelNumber();
                            int gameTypeId = getGameType().getId();

                            // A Drop Zone game played in 159 mode reads its setup under the 159
                            // game type, so the shooter setup lookup uses that id instead.
                            if (gameTypeId == GameType.DROP_ZONE.getId() && Globals.isForOneFiveNine)
                                gameTypeId = GameType.ONE_FIVE_NINE.getId();

                            Cursor levelSetupIdCursor = dbHelper.getShooterSetupId(shooterLevel, gameTypeId);
                            if (levelSetupIdCursor.moveToFirst()) {
                                String levelSetupId = levelSetupIdCursor
                                        .getString(levelSetupIdCursor.getColumnIndex("ID"));
                                Cursor shootersMachineTimePercentageCursor = dbHelper
                                        .getShootersMachinePercentage(levelSetupId);
                                if (shootersMachineTimePercentageCursor.moveToFirst()) {
                                    do {
                                        String miniName = shootersMachineTimePercentageCursor
                                                .getString(shootersMachineTimePercentageCursor
                                                        .getColumnIndex("MachineID"));
                                        // The percentage column is read as text and parsed, so a
                                        // non-numeric value throws and ends the whole lookup
                                        // through the catch, leaving whatever was already put in
                                        // the map.
                                        int miniTimePercentage = Integer
                                                .parseInt(shootersMachineTimePercentageCursor.getString(
                                                        shootersMachineTimePercentageCursor.getColumnIndex("MachineTimePercentage")));

                                        for (Mini connectedMini : minisData) {
                                            // Rows are matched to connected machines by name, so a
                                            // stored machine with no connected match is skipped
                                            // and adds no entry to the map.
                                            if (connectedMini.getName().equals(miniName)) {
                                                miniWithPercentageMap.put(connectedMini, miniTimePercentage);
                                            }
                                        }
                                    } while (shootersMachineTimePercentageCursor.moveToNext());
                                }
                            }
                        } catch (Exception e) {
                            Log.e("TAG", "EXCEPTION: " + e.getMessage());
                        }

                        // Shuffle rounds are the stand count times the round count, e.g. 5 stands
                        // and 4 rounds give 20; both sizes must be set before the 103 packet is
                        // sent.
                        MachinesShuffleUtils.getInstance().setActiveGameRounds(currentlyAllStands.size() * currentRounds);
                        MachinesShuffleUtils.getInstance().setActiveGamePlayers(playerArrayListAutoPlay.size());
                        MachinesShuffleUtils.getInstance().setMiniWithPercentageMap(miniWithPercentageMap);

                        // Machine id 0 in this packet addresses the broadcast case, matching the
                        // tempMiniID of 0 that chose this branch.
                        MainActivity.instance.mGlobals.sendNewBLEPacket(103, 0, false, true);
                    }
                } else {
                    mainActivity.mGlobals.dialog_alert("Incompatible New Feature",
                            "Your Mini is not compatible with this feature.");
                }
            }
        } else {
            if (mainActivity.mGlobals.isFWVersionLaterThan_MINI(3, 8, 1, tempMiniID)) {
                // If go-to-position is already in progress for this machine, no packet is sent and
                // the user is told to wait.
                if (!mainActivity.machinesManager.getConnectedMachineById(tempMiniID).M_IN_GO_TO_POSITION_WAS_CALLED) {
                    mainActivity.machinesManager.getConnectedMachineById(tempMiniID).M_IN_GO_TO_POSITION_WAS_CALLED = false;
                    mainActivity.machinesManager.getConnectedMachineById(tempMiniID).M_IN_THROW_ERROR_COUNT = 0;
                    mainActivity.machinesManager.getConnectedMachineById(tempMiniID).M_IN_POSITION_RECEIVED_FIRST_RESPONSE = false;
                    mainActivity.machinesManager.getConnectedMachineById(tempMiniID).M_IN_POSITION_RECEIVED_SECOND_RESPONSE = false;
                    mainActivity.machinesManager.getConnectedMachineById(tempMiniID).M_IN_POSITION_RECEIVED_THIRD_RESPONSE = false;
                    mainActivity.machinesManager.getConnectedMachineById(tempMiniID).M_RUNNING_GO_TO_POSITION = false;
                    mainActivity.machinesManager.getConnectedMachineById(tempMiniID).M_IN_POSITION_AND_READY = false;
                    mainActivity.machinesManager.getConnectedMachineById(tempMiniID).M_IN_POSITION_THROW_STAGE = 0;
                    MainActivity.instance.mGlobals.sendNewBLEPacket(103, tempMiniID, false, true);
                    DebugLog.log("1. MiniID: " + tempMiniID);
                } else {
                    mainActivity.mGlobals.toast("Please wait. Mini still running.");
                }
            }
        }
    }
}
