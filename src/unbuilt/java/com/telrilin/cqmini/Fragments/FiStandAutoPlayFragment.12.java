package com.telrilin.cqmini.Fragments;
import android.os.Handler;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.telrilin.cqmini.Adapters.OnStartDragListener;
import com.telrilin.cqmini.DataModels.FiStandMachinesSetupDataModel;
import com.telrilin.cqmini.DataModels.GameType;
import com.telrilin.cqmini.DataModels.TrapSkillLevelSetupDataModel;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.Mini;

import java.util.ArrayList;
import java.util.Collections;

public class FiStandAutoPlayFragment extends Fragment implements View.OnClickListener, OnStartDragListener {
    public static boolean striveForMoreAccuracy = false;
    private static MainActivity mainActivity;
    //FI Stand
    public static ArrayList<TrapSkillLevelSetupDataModel> setupSavedDataList; // saved skill level setup data
    public int TS_THROW_MINI_ID = 0;            //will store the id of the mini that was last thrown
    public int boxBirdCurrentThroeRTarget = 0;  // BX & BRD will store the id of the current target mini
    long TIME_PREVIOUS_SHIFT_BTN_NEXT_PRESS = 0;    // time of last press of next shift button
    long TIME_PREVIOUS_SHIFT_BTN_PREV_PRESS = 0;    // time of last press of previous shift button
    boolean isPlayScreenStart = false;  // true if first time in play screen
    private int playerThrowType = 0;
    private int _timeDelay_PacketSend = 0;

    //throw the current target
    public void executeCurrentThrow(String _currentThrow) {
        int thisMiniID;

        // -1 means the throw name did not resolve to a mini. Nothing is sent, and the error toast
        // is shown.
        thisMiniID = getMiniIDForCurrentThrow(_currentThrow, false);
        if (thisMiniID != -1) {
            // Both fields record the mini just thrown, for the last-thrown and box and bird target
            // tracking.
            TS_THROW_MINI_ID = thisMiniID;
            boxBirdCurrentThroeRTarget = thisMiniID;

            // In accuracy mode, command 100 is sent, which by its comment turns power and clay
            // off. Otherwise command 4 is sent, with the third argument true rather than false.
            if (striveForMoreAccuracy)
            {
                _timeDelay_PacketSend = 0;
                if (getGameType() == GameType.DROP_ZONE) {
                    // Only in Drop Zone with this flag set are all connected machines fired. They
                    // are matched by name against the field setup list, so a connected mini
                    // missing from that list is skipped.
                    if(Globals.isForOneFiveNine) {
                        for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                            for (FiStandMachinesSetupDataModel fieldSetupMachine : FiStandGameDetailsFragment.machineArrayList) {
                                if (fieldSetupMachine.getMachineName().equals(mini.getName())) {
                                    // Each matching connected machine is scheduled 60 ms after the
                                    // previous one, at 60, 120, 180 ms and so on, so packets to
                                    // several minis are not sent at the same moment.
                                    _timeDelay_PacketSend += 60;
                                    // The Handler is created inside runOnUiThread, so it binds to
                                    // the main looper. The delayed clay count update and packet
                                    // send run on the UI thread.
                                    mainActivity.runOnUiThread(() -> {
                                        new Handler().postDelayed(() -> {
                                            updateClayCountByMachine(mini.getID());
                                            MainActivity.instance.mGlobals.sendNewBLEPacket(100, mini.getID(), false, true); // 100 will send power and clay off
                                        }, _timeDelay_PacketSend);
                                    });
                                }
                            }
                        }
                    } else {
                        updateClayCountByMachine(thisMiniID);
                        MainActivity.instance.mGlobals.sendNewBLEPacket(100, thisMiniID, false,true); // 100 will send power and clay off
                    }
                } else {
                    updateClayCountByMachine(thisMiniID);
                    MainActivity.instance.mGlobals.sendNewBLEPacket(100, thisMiniID, false,true); // 100 will send power and clay off
                }
            } else {
                _timeDelay_PacketSend = 0;
                if (getGameType() == GameType.DROP_ZONE) {
                    if(Globals.isForOneFiveNine) {
                        for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                            for (FiStandMachinesSetupDataModel fieldSetupMachine : FiStandGameDetailsFragment.machineArrayList) {
                                if (fieldSetupMachine.getMachineName().equals(mini.getName())) {
                                    _timeDelay_PacketSend += 60;
                                    mainActivity.runOnUiThread(() -> {
                                        new Handler().postDelayed(() -> {
                                            updateClayCountByMachine(mini.getID());
                                            MainActivity.instance.mGlobals.sendNewBLEPacket(4, mini.getID(), true, true);
                                        }, _timeDelay_PacketSend);
                                    });
                                }
                            }
                        }
                    } else {
                        updateClayCountByMachine(thisMiniID);
                        MainActivity.instance.mGlobals.sendNewBLEPacket(4, thisMiniID, true, true);
                    }
                } else {
                    updateClayCountByMachine(thisMiniID);
                    MainActivity.instance.mGlobals.sendNewBLEPacket(4, thisMiniID, true,true);
                }
            }

            // In Drop Zone, the next mini is readied 600 ms after the throw, so the G2P call
            // follows the throw packets. With staggered sends to many machines, this can come
            // before the later sends.
            if(getGameType() == GameType.DROP_ZONE) {
                mainActivity.runOnUiThread(() -> {
                    new Handler().postDelayed(() -> {
                        getNextMiniReady(0, "0");
                    }, 600);
                });
            }
        } else {
            mainActivity.mGlobals.toast("Error: Presentation Z " + _currentThrow);
        }
    }

    //get the next mini ready for the given throw
    public void getNextMiniReady(int prevPullNext, String _currentThrow) {
        int thisMiniID;

        showMiniMoveMessageAtBottom();

        // Drop Zone ignores the throw and press type and always begins the G2P call with id 0.
        if(getGameType() == GameType.DROP_ZONE) {
            beginG2PCall(0);
        } else {
            if ((thisMiniID = getMiniIDForCurrentThrow(_currentThrow, false)) != -1) {
                // Stores the mini to move on the fragment instance held by MainActivity, which may
                // differ from this one.
                mainActivity.FRAGMENT_FI_STAND_AUTO_PLAY.TS_G2P_MINI_ID = thisMiniID;
                switch (prevPullNext) {
                    case 1:
                        // A previous press within 699 ms of the last accepted one is ignored, so a
                        // double tap cannot trigger two moves.
                        if ((System.currentTimeMillis() - TIME_PREVIOUS_SHIFT_BTN_PREV_PRESS) > 699) {
                            TIME_PREVIOUS_SHIFT_BTN_PREV_PRESS = System.currentTimeMillis();
                            beginG2PCall(thisMiniID);
                        }
                        break;
                    case 3:
                        // The first next press after entering the play screen is always accepted,
                        // whatever the time since the last press.
                        if (((System.currentTimeMillis() - TIME_PREVIOUS_SHIFT_BTN_NEXT_PRESS) > 699) || isPlayScreenStart) {
                            TIME_PREVIOUS_SHIFT_BTN_NEXT_PRESS = System.currentTimeMillis();
                            isPlayScreenStart = false; //turn it off
                            beginG2PCall(thisMiniID);
                        }
                        break;
                    default:
                        beginG2PCall(thisMiniID);
                        break;
                }
            } else {
                // Throw names holding "-" or ":" do not map to a mini and go to the TP path
                // instead of raising an error.
                if (_currentThrow.contains("-") || _currentThrow.contains(":")) {

                    runGetNextMiniReadyForTP();
                } else {
                    mainActivity.mGlobals.toast("Error: Presentation M " + _currentThrow);
                }
            }
        }
    }

    //get field - Skill - Level - setup saved values for the player's throw type
    private int getFieldSetupValues(String type) {
        int returnVal = 0;
        if (setupSavedDataList.size() > 0) {

            for (TrapSkillLevelSetupDataModel data : setupSavedDataList) {

                // If several saved entries share the player's throw type, the last one in the list
                // wins. With no match, or an empty list, the result is 0.
                if (playerThrowType == data.getThrowType()) {
                    switch (type) {
                        case "ROTATEMIN":
                            // Saved values are strings, and a non-numeric value throws
                            // NumberFormatException here.
                            returnVal = Integer.parseInt(data.getRotateStart());
                            break;
                        case "ROTATEMAX":
                            returnVal = Integer.parseInt(data.getRotateEnd());
                            break;
                        case "ROLLMIN":
                            returnVal = Integer.parseInt(data.getRollStart());
                            break;
                        case "ROLLMAX":
                            returnVal = Integer.parseInt(data.getRollEnd());
                            break;
                        case "TILTMIN":
                            returnVal = Integer.parseInt(data.getTiltStart());
                            break;
                        case "TILTMAX":
                            returnVal = Integer.parseInt(data.getTiltEnd());
                            break;
                    }
                }
            }
        }

        return returnVal;
    }

    //get this value from saved setup
    //for Trap Field use only
    private int getStartRotateValue() {
        int startRotate = 0;
        // Only Trap uses the saved range. Other games rotate over the full 0 to 359.
        if(getGameType() == GameType.TRAP_GAME) {
            startRotate = getFieldSetupValues("ROTATEMIN");
        }
        return startRotate;
    }

    //get this value from saved setup
    //for Trap Field use only
    private int getEndRotateValue() {
        int endRotate = 359;

        if(getGameType() == GameType.TRAP_GAME) {
            endRotate = getFieldSetupValues("ROTATEMAX");
        }

        return endRotate;
    }

    //get this value from saved setup
    //for Trap Field use only
    private int getStartRollValue() {
        // Outside Trap, roll defaults to the range -30 to 30.
        int startRoll = -30;
        if(getGameType() == GameType.TRAP_GAME) {
            startRoll = getFieldSetupValues("ROLLMIN");
        }
        return startRoll;
    }

    //get this value from saved setup
    //for Trap Field use only
    private int getEndRollValue() {
        int endRoll = 30;
        if(getGameType() == GameType.TRAP_GAME) {
            endRoll = getFieldSetupValues("ROLLMAX");
        }

        return endRoll;
    }

    //get this value from saved setup
    //for Trap Field use only
    private int getStartTiltValue() {
        // Outside Trap, tilt defaults to the range 40 to 60.
        int startTilt = 40;
        if(getGameType() == GameType.TRAP_GAME) {
            startTilt = getFieldSetupValues("TILTMIN");
        }

        return startTilt;
    }

    //get this value from saved setup
    //for Trap Field use only
    private int getEndTiltValue() {
        int endTilt = 60;
        if(getGameType() == GameType.TRAP_GAME) {
            endTilt = getFieldSetupValues("TILTMAX");
        }
        return endTilt;
    }


    //pick a random value within the range selected by user in setup
    private int generateRandomValues(String type) {
        int end = 0;
        int start = 0;

        // An unknown type leaves start and end at 0, so 0 is returned.
        if (type.equals("ROTATE")) {
            end = getEndRotateValue();
            start = getStartRotateValue();
        }

        if (type.equals("ROLL")) {
            end = getEndRollValue();
            start = getStartRollValue();
        }

        if (type.equals("TILT")) {
            end = getEndTiltValue();
            start = getStartTiltValue();
        }

        ArrayList<String> tempArrayList = new ArrayList<>();
        if (end > start) {
            for (int temp = start; temp <= end; temp++) {

                if (temp == 361) {
                    temp = 0;
                }
                tempArrayList.add(String.valueOf(temp));
            }
        } else if (end < start) {
            // wrap-around range: end down to 0, then start up to 359
            for (int temp = end; temp <= start; temp--) {
                if (temp == -1) {
                    temp = start + 2;
                    for (int tempNext = start; tempNext <= 359; tempNext++) {
                        tempArrayList.add(String.valueOf(tempNext));
                    }
                } else {
                    tempArrayList.add(String.valueOf(temp));
                }
            }
        } else {
            tempArrayList.add(String.valueOf(end));
        }

        // Shuffling the whole list and taking the first entry gives each value in the range an
        // equal chance. The list is never empty, since the equal case adds one value.
        Collections.shuffle(tempArrayList);
        return Integer.parseInt(tempArrayList.get(0));
    }
}
