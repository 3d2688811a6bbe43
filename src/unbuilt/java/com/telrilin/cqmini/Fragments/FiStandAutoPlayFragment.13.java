package com.telrilin.cqmini.Fragments;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.telrilin.cqmini.Adapters.OnStartDragListener;
import com.telrilin.cqmini.DataModels.BoxBirdTargetDataModel;
import com.telrilin.cqmini.DataModels.FiStandAutoPlayDataModel;
import com.telrilin.cqmini.DataModels.FiStandPresentationSetupDataModel;
import com.telrilin.cqmini.DataModels.FiStandShooterPositions;
import com.telrilin.cqmini.DataModels.GameType;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.Mini;
import com.telrilin.cqmini.database.DBGamesHelper;

import java.util.ArrayList;

public class FiStandAutoPlayFragment extends Fragment implements View.OnClickListener, OnStartDragListener {

    private static MainActivity mainActivity;

    private int trapType = 0;
    /**
     * This is overwritten by every trap-game lookup, so it always reflects the last trap target
     * resolved.
     */
    private int playerThrowType = 0;
    private static DBGamesHelper dbHelper;
    private static int gameID = 0;
    private final ArrayList<FiStandShooterPositions> currentlyActiveStands = new ArrayList<>();
    /**
     * These static fields hold the current selection for every instance, and they are read at the
     * start of the lookup. The round number is used as an index into autoPlayDataList.
     */
    public static int playSelectedRoundNumber;
    public static int playSelectedStandNumber;
    /**
     * This static list serves as the DROP_ZONE target queue. Its first entry is always the one
     * thrown next.
     */
    public static ArrayList<BoxBirdTargetDataModel> boxBirdTargetList = new ArrayList<>();
    /**
     * This list must already hold an entry at the selected round index before a numeric or empty
     * selection is resolved.
     */
    public static ArrayList<FiStandAutoPlayDataModel> autoPlayDataList;
    /**
     * This list must be loaded before a trap game with presentations reaches the filtering step
     * below.
     */
    ArrayList<FiStandPresentationSetupDataModel> setupPresSavedDataList;

    /**
     * This flag switches trap games from randomised angles to saved per-shooter presentations. It
     * also switches DROP_ZONE games to marking the first target as shot.
     */
    private boolean trapUsePresentationsVal;

    /**
     * Resolves the machine ID for the throw selected on the current stand and round, and returns
     * -1 when none can be found. Unless isForUpdateMiniPosition is true, it also writes the
     * rotate, roll and tilt values that the G2P and THROW steps use. When it is true, only the
     * lookup runs, and a DROP_ZONE game always returns -1.
     */
    public int getMiniIDForCurrentThrow(String _selectedThrow, boolean isForUpdateMiniPosition) {
        int standNumber = FiStandAutoPlayFragment.playSelectedStandNumber;
        int roundNumber = FiStandAutoPlayFragment.playSelectedRoundNumber;

        String tempMachineName = "";
        int throwTypeID = 0;
        // Only a numeric selection or an empty one is resolved. Any other text goes to the else
        // branch at the end and returns -1.
        if (mainActivity.mGlobals.isInteger(_selectedThrow) || _selectedThrow.equals("")) {

            // The stored pair counter is 1-based, so it is turned into a list index here. A
            // counter of 3 gives index 2, and a counter of 0 or below is treated as 1, so it gives
            // index 0 instead of -1.
            int tempPairCounter = autoPlayDataList.get(roundNumber).getPairCounter();
            if (tempPairCounter <= 0) {
                tempPairCounter = 1;
            }
            tempPairCounter--;

            // Only stands 1 to 6 are handled. Any other number leaves the machine name empty and
            // the throw type at 0.
            switch (standNumber) {
                case 1:
                    if (getGameType() == GameType.FIVE_STAND) {
                        if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1() != null) {
                            int size = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().size();
                            for (int temp = 0; temp < size; temp++) {
                                String presNo = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(temp).getPresentationID());
                                // The loop does not stop at a match, so when presentation IDs
                                // repeat, the last matching entry sets the machine name.
                                if (_selectedThrow.equals(presNo)) {
                                    tempMachineName = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(temp).getMachineName();
                                    // In five-stand, the throw type comes from the fragment's
                                    // trapType field and not from the matched target.
                                    throwTypeID = trapType;
                                }
                            }
                        }
                    } else if (getGameType() == GameType.TRAP_GAME) {
                        // A trap game always uses the stand's first target. It also records that
                        // target's throw type in playerThrowType as a side effect, even when
                        // isForUpdateMiniPosition is true.
                        tempMachineName = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(0).getMachineName();
                        throwTypeID = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(0).getThrowTypeID();
                        playerThrowType = throwTypeID;
                    }
                    break;
                case 2:
                    if (getGameType() == GameType.FIVE_STAND) {
                        if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2() != null) {
                            int size = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().size();
                            for (int temp = 0; temp < size; temp++) {
                                String presNo = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(temp).getPresentationID());
                                if (_selectedThrow.equals(presNo)) {
                                    tempMachineName = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(temp).getMachineName();
                                    throwTypeID = trapType;
                                }
                            }
                        }
                    } else if (getGameType() == GameType.TRAP_GAME) {
                        tempMachineName = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(0).getMachineName();
                        throwTypeID = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(0).getThrowTypeID();
                        playerThrowType = throwTypeID;
                    }
                    break;
                case 3:
                    if (getGameType() == GameType.FIVE_STAND) {
                        if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3() != null) {
                            int size = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().size();
                            for (int temp = 0; temp < size; temp++) {
                                String presNo = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(temp).getPresentationID());
                                if (_selectedThrow.equals(presNo)) {
                                    tempMachineName = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(temp).getMachineName();
                                    throwTypeID = trapType;
                                }
                            }
                        }
                    } else if (getGameType() == GameType.TRAP_GAME) {
                        tempMachineName = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(0).getMachineName();
                        throwTypeID = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(0).getThrowTypeID();
                        playerThrowType = throwTypeID;
                    }
                    break;
                case 4:
                    if (getGameType() == GameType.FIVE_STAND) {
                        if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4() != null) {
                            int size = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().size();
                            for (int temp = 0; temp < size; temp++) {
                                String presNo = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(temp).getPresentationID());
                                if (_selectedThrow.equals(presNo)) {
                                    tempMachineName = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(temp).getMachineName();
                                    throwTypeID = trapType;
                                }
                            }
                        }
                    } else if (getGameType() == GameType.TRAP_GAME) {
                        tempMachineName = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(0).getMachineName();
                        throwTypeID = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(0).getThrowTypeID();
                        playerThrowType = throwTypeID;
                    }
                    break;
                case 5:
                    if (getGameType() == GameType.FIVE_STAND) {
                        if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5() != null) {
                            int size = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().size();
                            for (int temp = 0; temp < size; temp++) {
                                String presNo = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(temp).getPresentationID());
                                if (_selectedThrow.equals(presNo)) {
                                    tempMachineName = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(temp).getMachineName();
                                    throwTypeID = trapType;
                                }
                            }
                        }
                    } else if (getGameType() == GameType.TRAP_GAME) {
                        tempMachineName = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(0).getMachineName();
                        throwTypeID = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(0).getThrowTypeID();
                        playerThrowType = throwTypeID;
                    }
                    break;
                case 6:
                    if (getGameType() == GameType.FIVE_STAND) {
                        if (autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6() != null) {
                            int size = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().size();
                            for (int temp = 0; temp < size; temp++) {
                                String presNo = String.valueOf(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(temp).getPresentationID());
                                if (_selectedThrow.equals(presNo)) {
                                    tempMachineName = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(temp).getMachineName();
                                    throwTypeID = trapType;
                                }
                            }
                        }
                    } else if (getGameType() == GameType.TRAP_GAME) {
                        tempMachineName = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(0).getMachineName();
                        throwTypeID = autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(0).getThrowTypeID();
                        playerThrowType = throwTypeID;
                    }
                    break;
            }

            if (!isForUpdateMiniPosition) {
                if (getGameType() == GameType.TRAP_GAME && !trapUsePresentationsVal) {
                    int rotate = 0, roll = 0, tilt = 0;

                    // The throw type decides which axes are randomised. Types 5, 8, 9 and 10
                    // randomise only rotate. Type 6 also randomises tilt, and type 7 randomises
                    // all three. Roll and tilt fall back to the field-setup minimums when they are
                    // not randomised. Any other type leaves all three at 0.
                    if (throwTypeID == 5 || throwTypeID == 8 || throwTypeID == 9 || throwTypeID == 10) {
                        rotate = generateRandomValues("ROTATE");
                        roll = getFieldSetupValues("ROLLMIN");
                        tilt = getFieldSetupValues("TILTMIN");
                    } else if (throwTypeID == 6) {
                        rotate = generateRandomValues("ROTATE");
                        tilt = generateRandomValues("TILT");
                        roll = getFieldSetupValues("ROLLMIN");
                    } else if (throwTypeID == 7) {
                        rotate = generateRandomValues("ROTATE");
                        tilt = generateRandomValues("TILT");
                        roll = generateRandomValues("ROLL");
                    }

                    // Go-to-position and throw receive the same angles, so the mini throws from
                    // the position it was sent to.
                    mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROT = rotate;
                    mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROL = roll;
                    mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_TIL = tilt;
                    mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROT = rotate;
                    mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROL = roll;
                    mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_TIL = tilt;
                } else if (trapUsePresentationsVal && getGameType() == GameType.TRAP_GAME) {
                    int tempPlayerNumber = 0;
                    // If several active stands share this number, the last one wins. If none
                    // matches, player 0 is used for the filter below.
                    for (int temp = 0; temp < currentlyActiveStands.size(); temp++) {
                        if (standNumber == currentlyActiveStands.get(temp).getStandNumber())
                            tempPlayerNumber = currentlyActiveStands.get(temp).getPlayerNumber();
                    }
                    ArrayList<FiStandPresentationSetupDataModel> filteredSetupPresSavedDataList = new ArrayList<>();
                    for (FiStandPresentationSetupDataModel data : setupPresSavedDataList) {
                        // Saved setup rows hold the round as roundNumber + 1, so list index 0
                        // matches saved round 1. A row must also match both the shooter and the
                        // stand to be used.
                        if (data.getShooterID() == tempPlayerNumber && data.getStandNumber() == standNumber && data.getRoundNumber() == roundNumber + 1) {
                            filteredSetupPresSavedDataList.add(data);
                        }
                    }
                    // Only the first matching setup row is applied. If no row matches, a toast is
                    // shown and the previous position values stay in place.
                    if (filteredSetupPresSavedDataList.size() > 0) {
                        mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROT = Integer.parseInt(filteredSetupPresSavedDataList.get(0).getRotate());
                        mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROL = Integer.parseInt(filteredSetupPresSavedDataList.get(0).getRoll());
                        mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_TIL = Integer.parseInt(filteredSetupPresSavedDataList.get(0).getTilt());
                        mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROT = Integer.parseInt(filteredSetupPresSavedDataList.get(0).getRotate());
                        mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROL = Integer.parseInt(filteredSetupPresSavedDataList.get(0).getRoll());
                        mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_TIL = Integer.parseInt(filteredSetupPresSavedDataList.get(0).getTilt());
                    } else {
                        mainActivity.mGlobals.toast("No presentation assigned.");
                    }
                } else if (getGameType() == GameType.FIVE_STAND) {
                    // In five-stand, the angles come from the pair-counter index and not from the
                    // presentation matched above. The stand's list must therefore hold at least
                    // tempPairCounter + 1 entries, and each angle string must parse as an int.
                    switch (standNumber) {
                        case 1:
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROT = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(tempPairCounter).getRotate());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(tempPairCounter).getRoll());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_TIL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(tempPairCounter).getTilt());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROT = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(tempPairCounter).getRotate());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(tempPairCounter).getRoll());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_TIL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand1().get(tempPairCounter).getTilt());
                            break;
                        case 2:
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROT = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(tempPairCounter).getRotate());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(tempPairCounter).getRoll());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_TIL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(tempPairCounter).getTilt());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROT = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(tempPairCounter).getRotate());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(tempPairCounter).getRoll());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_TIL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand2().get(tempPairCounter).getTilt());
                            break;
                        case 3:
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROT = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(tempPairCounter).getRotate());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(tempPairCounter).getRoll());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_TIL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(tempPairCounter).getTilt());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROT = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(tempPairCounter).getRotate());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(tempPairCounter).getRoll());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_TIL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand3().get(tempPairCounter).getTilt());
                            break;
                        case 4:
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROT = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(tempPairCounter).getRotate());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(tempPairCounter).getRoll());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_TIL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(tempPairCounter).getTilt());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROT = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(tempPairCounter).getRotate());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(tempPairCounter).getRoll());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_TIL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand4().get(tempPairCounter).getTilt());
                            break;
                        case 5:
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROT = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(tempPairCounter).getRotate());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(tempPairCounter).getRoll());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_TIL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(tempPairCounter).getTilt());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROT = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(tempPairCounter).getRotate());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(tempPairCounter).getRoll());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_TIL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand5().get(tempPairCounter).getTilt());
                            break;
                        case 6:
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROT = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(tempPairCounter).getRotate());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(tempPairCounter).getRoll());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_TIL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(tempPairCounter).getTilt());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROT = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(tempPairCounter).getRotate());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(tempPairCounter).getRoll());
                            mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_TIL = Integer.parseInt(autoPlayDataList.get(roundNumber).getGameTargetDetailsStand6().get(tempPairCounter).getTilt());
                            break;
                    }
                }
            }

            // A DROP_ZONE game picks its machine from the box-bird target queue, so the machine
            // name resolved above is not used here.
            if (getGameType() == GameType.DROP_ZONE) {
                if (!isForUpdateMiniPosition) {
                    int tempMachineID = 0;
                    // With presentations on, the first queued target is used and marked as shot in
                    // the database before the machine is returned. The mini position fields are
                    // not written on this path, so they keep whatever values they held before.
                    if (trapUsePresentationsVal && boxBirdTargetList.size() > 0) {
                        tempMachineID = boxBirdTargetList.get(0).getTargetMachineID();
                        dbHelper.updateShottedRandomData(gameID, boxBirdTargetList.get(0).getSEQ(), boxBirdTargetList.get(0).getShooterID());
                    }
                    // This is the fallback path, taken when presentations are off or the first
                    // target has no machine ID. It takes the first target's machine and copies the
                    // angles from the first list entry whose machine ID matches it.
                    if (tempMachineID == 0) {
                        if (boxBirdTargetList.isEmpty()) {
                            // With no queued targets there is nothing to throw, so the method
                            // reports that no machine was found.
                            return -1;
                        }
                        tempMachineID = boxBirdTargetList.get(0).getTargetMachineID();
                        for (BoxBirdTargetDataModel boxBirdData : boxBirdTargetList) {
                            if (boxBirdData.getMachineID() == tempMachineID) {
                                mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROT = boxBirdData.getRotate();
                                mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ROL = boxBirdData.getRoll();
                                mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_TIL = boxBirdData.getTilt();
                                mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROT = boxBirdData.getRotate();
                                mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_ROL = boxBirdData.getRoll();
                                mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_THROW_MINI_TIL = boxBirdData.getTilt();
                                break;
                            }
                        }
                    }
                    return tempMachineID;
                }
            } else {
                // The machine is matched by name among the currently connected minis, and the
                // first match wins. If no connected mini has that name, the method returns -1.
                for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                    if (mini.getName().equals(tempMachineName)) {
                        return mini.getID();
                    }
                }
            }

        } else {
            // Selections that contain a dash return -1 without showing a toast. Any other
            // non-numeric selection shows an error toast first.
            if (!_selectedThrow.contains("-")) {
                mainActivity.mGlobals.toast("Error: Presentation X " + _selectedThrow);
            }

        }
        return -1;
    }
}
