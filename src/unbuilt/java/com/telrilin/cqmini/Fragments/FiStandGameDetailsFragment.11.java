package com.telrilin.cqmini.Fragments;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import com.telrilin.cqmini.Adapters.OnStartDragListener;
import com.telrilin.cqmini.Adapters.listener.OnPlayerLevelUpdatedListener;
import com.telrilin.cqmini.DataModels.BoxBirdTargetDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupControlZoneDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupDataModel;
import com.telrilin.cqmini.DataModels.FlurryPlayModel;
import com.telrilin.cqmini.DataModels.PlayersDataModel;
import com.telrilin.cqmini.DataModels.database.FlurryGameStandData;
import com.telrilin.cqmini.DataModels.database.FlurryLevelSettings;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.Mini;
import com.telrilin.cqmini.R;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.repository.GameRepository;
import com.telrilin.cqmini.utils.MathUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FiStandGameDetailsFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener, View.OnFocusChangeListener, TextView.OnEditorActionListener, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener, OnStartDragListener, View.OnTouchListener, OnPlayerLevelUpdatedListener
{
    ArrayList<FieldSetupControlZoneDataModel> fieldSetupArrayLis = new ArrayList<>();
    ArrayList<FieldSetupControlZoneDataModel> fieldSetupArrayListLevel = new ArrayList<>();
    ArrayList<BoxBirdTargetDataModel> copyBoxBirdTargetList = new ArrayList<>();
    ArrayList<BoxBirdTargetDataModel> boxBirdTargetList = new ArrayList<>();
    private int currentRounds;
    private int currentStands;
    private DBGamesHelper dbHelper;
    private MainActivity mainActivity;
    private final ArrayList<FieldSetupDataModel> playerLevels = new ArrayList<>();
    private final ArrayList<FieldSetupDataModel> levelWithMachines = new ArrayList<>();
    private GameRepository gameRepository;
    public static boolean trapUsePresentationsVal;
    public static ArrayList<PlayersDataModel> playerArrayList=new ArrayList<PlayersDataModel>();
    public static int gameID = 0;
    private RelativeLayout trapTypeRL;
    private ConstraintLayout spnShooterSkillLevelCL;
    private ConstraintLayout spnShooterThrowTypeCL;
    private Spinner spnShooter1;
    private Spinner spnShooter1ThrowType;
    private Spinner spnShooter2;
    private Spinner spnShooter2ThrowType;
    private Spinner spnShooter3;
    private Spinner spnShooter3ThrowType;
    private Spinner spnShooter4;
    private Spinner spnShooter4ThrowType;
    private Spinner spnShooter5;
    private Spinner spnShooter5ThrowType;
    private Spinner spnShooter6;
    private Spinner spnShooter6ThrowType;
    private CheckBox trapUsePresentations;
    private int trapType = 0;
    public static final List<FlurryGameStandData> flurryGameSetDataList = new ArrayList<>();
    public static final HashMap<Integer, FlurryLevelSettings> flurryGamePlayersLevelSettings = new HashMap<>();
    public static final List<FlurryPlayModel> flurryPlayData = new ArrayList<>();

    /**
     * Sets the rotation of every target for this machine, stand and round. When earlier targets
     * exist and the new rotation fails MathUtils.checkDifferenceValues against an old rotation, it
     * is replaced by a distance of at least 5 degrees from the candidate list. The last qualifying
     * candidate wins.
     */
    private void applyRotation(int machineId, int stand, int round, Integer newRotation, ArrayList<Integer> rangeOfRotations) {
        int newRotate = newRotation;
        if (copyBoxBirdTargetList.size() > 0) {
            ArrayList<BoxBirdTargetDataModel> copyBoxBirdTargets = getAllBoxBirdTargetsFromListForMachine(machineId, copyBoxBirdTargetList);
            for (BoxBirdTargetDataModel data : copyBoxBirdTargets) {
                int oldRotate = data.getOldRotate();
                if (!MathUtils.checkDifferenceValues(oldRotate, newRotation)) {
                    for (int i = 0; i < rangeOfRotations.size(); i++) {
                        int result = 0;
                        int temp = rangeOfRotations.get(i);
                        // Gives the absolute difference between the old rotation and the
                        // candidate, without wrapping around 360. Example: old 10 and candidate 3
                        // give 7; old 355 and candidate 2 give 353.
                        if (oldRotate <= temp) {
                            result = temp - oldRotate;
                        } else if (oldRotate >= temp) {
                            result = oldRotate - temp;
                        }
                        if (result >= 5) {
                            // Assigns the distance itself, not the candidate, as the new rotation.
                            newRotate = result;
                        }
                    }
                }
            }
        }
        for (BoxBirdTargetDataModel data :
                boxBirdTargetList) {
            if (data.getMachineID() == machineId && data.getStandNumber() == stand && data.getRoundNumber() == round) {
                data.setRotate(newRotate);
            }
        }
    }

    private void applyRoll(int machineId, int stand, int round, Integer roll) {
        for (BoxBirdTargetDataModel data :
                boxBirdTargetList) {
            if (data.getMachineID() == machineId && data.getStandNumber() == stand && data.getRoundNumber() == round) {
                data.setRoll(roll);
            }
        }
    }

    private void applyTilt(int machineId, int stand, int round, Integer tilt) {
        for (BoxBirdTargetDataModel data :
                boxBirdTargetList) {
            if (data.getMachineID() == machineId && data.getStandNumber() == stand && data.getRoundNumber() == round) {
                data.setTilt(tilt);
            }
        }
    }

    /**
     * Draws a rotation that respects the throw-zone percentages for this level, then spreads it
     * away from each earlier rotation for the same machine. The targets are written inside the
     * loop, so the last copy entry and the last candidate decide the final value.
     */
    private void generateRandomValuesRotate(int machineID, int standNumber, int roundNumber, int level) {
        ArrayList<Integer> tempArrayList = new ArrayList<Integer>();
        int randomVal = getRandomValueBasedOnThrowZonePercentage(tempArrayList, machineID, level);
        if (copyBoxBirdTargetList.size() > 0) {
            for (BoxBirdTargetDataModel copy :
                    copyBoxBirdTargetList) {
                if (copy.getMachineID() == machineID) {
                    int oldVal = copy.getOldRotate();
                    if (!MathUtils.checkDifferenceValues(oldVal, randomVal)) {
                        int result = 0;
                        for (int temp = 0; temp < tempArrayList.size(); temp++) {
                            result = 0;
                            int newVal = tempArrayList.get(temp);
                            if (oldVal <= newVal)
                                result = newVal - oldVal;
                            if (oldVal >= newVal)
                                result = oldVal - newVal;

                            if (result >= 5 ) {
                                randomVal = result;
                            }
                            for (BoxBirdTargetDataModel data : boxBirdTargetList) {
                                if (data.getMachineID() == machineID && data.getStandNumber() == standNumber && data.getRoundNumber() == roundNumber) {
                                    data.setRotate(randomVal);
                                }
                            }
                        }
                    } else {
                        for (BoxBirdTargetDataModel data : boxBirdTargetList) {
                            if (data.getMachineID() == machineID && data.getStandNumber() == standNumber && data.getRoundNumber() == roundNumber) {
                                data.setRotate(randomVal);
                            }
                        }
                    }
                }
            }
        } else {
            for (BoxBirdTargetDataModel data : boxBirdTargetList) {
                if (data.getMachineID() == machineID && data.getStandNumber() == standNumber && data.getRoundNumber() == roundNumber) {
                    data.setRotate(randomVal);
                }
            }
        }
    }

    /**
     * Roll ignores earlier values: each matching copy entry writes the same random roll again. The
     * result is the same as the no-copy branch.
     */
    private void generateRandomValuesRoll(int machineID, int standNumber, int roundNumber, int level) {
        ArrayList<Integer> tempArrayList = new ArrayList<Integer>();
        int randomVal = getRandomValueBasedOnThrowZonePercentageRoll(tempArrayList, machineID, level);

        if (copyBoxBirdTargetList.size() > 0) {
            for (BoxBirdTargetDataModel copy :
                    copyBoxBirdTargetList) {
                if (copy.getMachineID() == machineID) {
                    for (BoxBirdTargetDataModel data : boxBirdTargetList) {
                        if (data.getMachineID() == machineID && data.getStandNumber() == standNumber && data.getRoundNumber() == roundNumber) {
                            data.setRoll(randomVal);
                        }
                    }
                }
            }
        } else {
            for (BoxBirdTargetDataModel data : boxBirdTargetList) {
                if (data.getMachineID() == machineID && data.getStandNumber() == standNumber && data.getRoundNumber() == roundNumber) {
                    data.setRoll(randomVal);
                }
            }
        }
    }

    /**
     * Tilt behaves like roll. The copy list only changes how many times the same value is written.
     */
    private void generateRandomValuesTilt(int machineID, int standNumber, int roundNumber, int level) {
        ArrayList<String> tempArrayList = new ArrayList<String>();
        int randomVal = getRandomValueBasedOnThrowZonePercentageTilt(tempArrayList, machineID, level);
        if (copyBoxBirdTargetList.size() > 0) {
            for (BoxBirdTargetDataModel copy :
                    copyBoxBirdTargetList) {
                if (copy.getMachineID() == machineID) {
                    for (BoxBirdTargetDataModel data : boxBirdTargetList) {
                        if (data.getMachineID() == machineID && data.getStandNumber() == standNumber && data.getRoundNumber() == roundNumber) {
                            data.setTilt(randomVal);
                        }
                    }
                }
            }
        } else {
            for (BoxBirdTargetDataModel data : boxBirdTargetList) {
                if (data.getMachineID() == machineID && data.getStandNumber() == standNumber && data.getRoundNumber() == roundNumber) {
                    data.setTilt(randomVal);
                }
            }
        }
    }

    /**
     * Fixed ranges used for random generation: rotate 0 to 359, roll -30 to 30, tilt 40 to 60.
     */
    private int getStartRotateValue() {
        return 0;
    }

    private int getEndRotateValue() {
        return 359;
    }

    private int getStartRollValue() {
        return -30;
    }

    private int getEndRollValue() {
        return 30;
    }

    private int getStartTiltValue() {
        return 40;
    }

    private int getEndTiltValue() {
        return 60;
    }

    /**
     * Checks a value against the machine's zones without level quotas. In "TZ" mode the value must
     * lie inside the range; in "NTZ" mode it must lie outside. Any failing zone returns false at
     * once. Rows for other machines set flag to true, so the result is true unless a zone of this
     * machine rejects the value. An empty list accepts everything.
     */
    private boolean isDegreeWithinFieldSetupwithoutPlayerLevel(int number, int machineID, String type) {
        boolean flag = false;
        if (fieldSetupArrayLis.size() > 0) {
            for (FieldSetupControlZoneDataModel fsData : fieldSetupArrayLis) {
                int tempMachineName = 0;
                for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                    if (mini.getName().equals(fsData.getMachineName())) {
                        tempMachineName = mini.getID();
                        break;
                    }
                }

                if (tempMachineName == machineID) {
                    if (fsData.getMode().equals("TZ")) {
                        int startPoint = 0;
                        int endPoint = 0;

                        // The type strings are compared by reference, so only the same interned
                        // constants such as "ROTATE", "ROLL" and "TILT" will match. A built string
                        // with equal text leaves start and end at 0.
                        if (type == "ROTATE") {
                            // Range bounds are stored as strings. A non-numeric value here throws
                            // NumberFormatException.
                            startPoint = Integer.parseInt(fsData.getRotateStart());
                            endPoint = Integer.parseInt(fsData.getRotateEnd());
                        }
                        if (type == "ROLL") {
                            startPoint = Integer.parseInt(fsData.getRollStart());
                            endPoint = Integer.parseInt(fsData.getRollEnd());
                        }
                        if (type == "TILT") {
                            startPoint = Integer.parseInt(fsData.getTiltStart());
                            endPoint = Integer.parseInt(fsData.getTiltEnd());
                        }
                        //if field setup is not set, accept the value
                        if (startPoint == 0 && endPoint == 0) {
                            flag = true;
                        } else {
                            if (isBetween(number, (float) startPoint, (float) endPoint))
                                flag = true;
                            else
                                return false;
                        }
                    }
                    if (fsData.getMode().equals("NTZ")) {
                        int startPoint = 0;
                        int endPoint = 0;

                        if (type == "ROTATE") {
                            startPoint = Integer.parseInt(fsData.getRotateStart());
                            endPoint = Integer.parseInt(fsData.getRotateEnd());
                        }
                        if (type == "ROLL") {
                            startPoint = Integer.parseInt(fsData.getRollStart());
                            endPoint = Integer.parseInt(fsData.getRollEnd());
                        }
                        if (type == "TILT") {
                            startPoint = Integer.parseInt(fsData.getTiltStart());
                            endPoint = Integer.parseInt(fsData.getTiltEnd());
                        }
                        if (!isBetween(number, (float) startPoint, (float) endPoint))
                            flag = true;
                        else
                            return false;
                    }
                } else {
                    flag = true;
                }
            }
        } else {
            return true;
        }
        return flag;
    }

    /* Checks the value against the machine's throw zones for this level. While a throw zone
     * has fewer throws than its percentage of all targets, a value inside it is counted
     * and accepted, a value outside it is rejected. */
    private boolean isDegreeWithinFieldSetup(int number, int machineID, String type, int level) {
        boolean flag = true;
        if (fieldSetupArrayListLevel.size() > 0) {
            for (FieldSetupControlZoneDataModel fsData : fieldSetupArrayListLevel) {
                int tempMachineName = 0;
                // Field setup rows name machines by name, so each row is matched to a connected
                // machine's ID. If no machine has that name the ID stays 0, and the row then only
                // applies to machineID 0.
                for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                    if (mini.getName().equals(fsData.getMachineName())) {
                        tempMachineName = mini.getID();
                        break;
                    }
                }

                if (tempMachineName == machineID && fsData.getLevel() == level) {
                    // The quota for a throw zone is its percentage of all targets in the game,
                    // rounded down by integer division. Example: 4 stands times 5 rounds is 20
                    // targets, and at 30 percent that gives 6 throws. A zone whose quota rounds to
                    // 0 is never checked.
                    int TotalTargets = currentStands * currentRounds;
                    int percentage = fsData.getPercentage();
                    int totalThrowsPerThrowZone = (TotalTargets * percentage) / 100;
                    int throwcount = 0;
                    if (type == "ROTATE") {
                        throwcount = fsData.getThrowZoneCount();
                    }
                    if (type == "ROLL") {
                        throwcount = fsData.getThrowZoneCountRoll();
                    }
                    if (type == "TILT") {
                        throwcount = fsData.getThrowZoneCountTilt();
                    }
                    // A zone is only enforced while it is under quota and in "TZ" mode. Once full,
                    // or in any other mode, it is skipped, and if no zone applies the value is
                    // accepted through flag.
                    if (throwcount < totalThrowsPerThrowZone && fsData.getMode().equals("TZ")) {
                        int startPoint = 0;
                        int endPoint = 0;
                        if (type == "ROTATE") {
                            startPoint = Integer.parseInt(fsData.getRotateStart());
                            endPoint = Integer.parseInt(fsData.getRotateEnd());
                        }
                        if (type == "ROLL") {
                            startPoint = Integer.parseInt(fsData.getRollStart());
                            endPoint = Integer.parseInt(fsData.getRollEnd());
                        }
                        if (type == "TILT") {
                            startPoint = Integer.parseInt(fsData.getTiltStart());
                            endPoint = Integer.parseInt(fsData.getTiltEnd());
                        }

                        // Counting happens here, before the caller stores the value, so each
                        // accepted value uses up one slot of the matching zone's counter for its
                        // type.
                        if (isBetween(number, (float) startPoint, (float) endPoint)) {
                            if (type == "ROTATE") {
                                fsData.setThrowZoneCount(fsData.getThrowZoneCount() + 1);
                            }
                            if (type == "TILT") {
                                fsData.setThrowZoneCountTilt(fsData.getThrowZoneCountTilt() + 1);
                            }
                            if (type == "ROLL") {
                                fsData.setThrowZoneCountRoll(fsData.getThrowZoneCountRoll() + 1);
                            }
                            // Returns on the first zone that matches, so a value is checked
                            // against only one under-quota zone per call, taken in list order.
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
            }
        } else {
            return true;
        }
        return flag;
    }

    /**
     * Measures both the value and the range end clockwise from start, wrapping negatives by adding
     * 360, so a range that crosses 0 still works. Example: start 350, end 10, mid 5 gives degree
     * 15 and range 20, so 5 is inside; mid 20 gives 30 and is outside. Inputs are assumed to lie
     * within one turn of each other; a gap beyond 360 is not wrapped again.
     */
    private boolean isBetween(float mid, float start, float end) {
        float degree = mid - start >= 0 ?
                mid - start :
                mid - start + 360;
        float finalRange = end - start >= 0 ?
                end - start :
                end - start + 360;
        return degree <= finalRange;
    }

    /**
     * Clears stored competition data for the game and resets the in-memory rotate counters, so the
     * quotas start again. The roll and tilt counters are not reset.
     */
    private void deleteCompetitionMode() {
        dbHelper.deletecompetitionModeData(gameID);
        for (FieldSetupControlZoneDataModel model :
                fieldSetupArrayListLevel) {
            model.setThrowZoneCount(0);
        }
    }

    /**
     * Deletes only this player's stored data, but still resets the rotate counters for all zones.
     */
    private void deleteCompetitionModeForPlayer(int playerId) {
        dbHelper.deleteCompetitionModePlayerData(gameID, playerId);
        for (FieldSetupControlZoneDataModel model :
                fieldSetupArrayListLevel) {
            model.setThrowZoneCount(0);
        }
    }

    /**
     * Team flurry uses its own generator; every other game type uses the standard one.
     */
    private void generatePlayerCompetitionMode(PlayersDataModel player) {
        if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
            generateRandomCompetitionModeFlurry(player.getID(), player.getSkillLevelNumber());
        } else {
            generateRandomCompetitionMode(player.getID(), player.getSkillLevelNumber());
        }
    }

    /**
     * Check if Players Level Field Setup exists
     *
     * @return return true if all players has setup and validated
     */
    private boolean validateCompetitionMode() {
        boolean isAllowGeneration = true;
        for (PlayersDataModel player : playerArrayList) {
            boolean isExists = false;
            for (FieldSetupDataModel level : playerLevels) {
                if (level.getLevel() == player.getSkillLevelNumber()) {
                    isExists = true;
                    break;
                }
            }

            if (!isExists) {
                dbHelper.resetGamePlayersLevel(gameID, player.getSkillLevelNumber());
                player.setSkillLevelNumber(0);
            }
        }
        for (PlayersDataModel player :
                playerArrayList) {
            if (player.getSkillLevelNumber() == 0) {
                isAllowGeneration = false;
                break;
            }
        }

        return isAllowGeneration;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Handles only changes made by the user. setChecked(false) below triggers this listener
        // again, and isPressed stops that from running the logic a second time.
        if(buttonView.isPressed())
        {
            resetScores(true);
            trapUsePresentationsVal = isChecked;
            if(Globals.GameType.equals(Globals.BOXBIRDS)|| Globals.GameType.equals(Globals.TEAMFLURRY)){
                if(isChecked){

                    // Old competition data is removed before the checkbox branch runs, so data is
                    // regenerated in both the checked and unchecked states.
                    deleteCompetitionMode();
                    if (validateCompetitionMode()) {
                        gameRepository.generateAllPlayersCompetitionMode(gameID, flurryGameSetDataList, flurryGamePlayersLevelSettings, playerArrayList, levelWithMachines, fieldSetupArrayListLevel, boxBirdTargetList, copyBoxBirdTargetList, flurryPlayData);
                    } else {
                        trapUsePresentationsVal = false;
                        // Unchecks the box when any player has no level, so the UI stays in line
                        // with trapUsePresentationsVal.
                        trapUsePresentations.setChecked(false);
                        // Names are collected into an array sized to all players. Unused slots
                        // stay null and are skipped when the names are joined.
                        String[] noLevelplayerNames = new String[playerArrayList.size()];
                        int noLevelCount = 0;
                        for (PlayersDataModel player :
                                playerArrayList) {
                            if (player.getSkillLevelNumber() == 0) {
                                noLevelplayerNames[noLevelCount++] = player.getName();
                            }
                        }

                        String validationString = "";
                        for (String noLevelplayerName :
                                noLevelplayerNames) {
                            if (noLevelplayerName == null) {
                                continue;
                            }
                            if (validationString == null || validationString.equals("")) {
                                validationString = noLevelplayerName;
                            } else {
                                validationString += ", " + noLevelplayerName;
                            }
                        }
                        mainActivity.mGlobals.toast("Players "
                                + validationString +
                                " does not have level selected, please edit the player to set level.");
                    }

                }else {
                    deleteCompetitionMode();
                    if (validateCompetitionMode()) {
                        gameRepository.generateAllPlayersCompetitionMode(gameID, flurryGameSetDataList, flurryGamePlayersLevelSettings, playerArrayList, levelWithMachines, fieldSetupArrayListLevel, boxBirdTargetList, copyBoxBirdTargetList, flurryPlayData);
                    } else {
                        trapUsePresentationsVal = false;
                        trapUsePresentations.setChecked(false);
                        String[] noLevelplayerNames = new String[playerArrayList.size()];
                        int noLevelCount = 0;
                        for (PlayersDataModel player :
                                playerArrayList) {
                            if (player.getSkillLevelNumber() == 0) {
                                noLevelplayerNames[noLevelCount++] = player.getName();
                            }
                        }

                        String validationString = "";
                        for (String noLevelplayerName :
                                noLevelplayerNames) {
                            if (noLevelplayerName == null) {
                                continue;
                            }
                            if (validationString == null || validationString.equals("")) {
                                validationString = noLevelplayerName;
                            } else {
                                validationString += ", " + noLevelplayerName;
                            }
                        }
                        mainActivity.mGlobals.toast("Players "
                                + validationString +
                                " does not have level selected, please edit the player to set level.");
                    }
                }

            }
            else{
                if(isChecked) {
                    trapTypeRL.setVisibility(View.GONE);
                } else {
                    trapTypeRL.setVisibility(View.VISIBLE);
                }
                if(trapUsePresentationsVal){
                    spnShooterSkillLevelCL.setVisibility(View.VISIBLE);
                    spnShooterThrowTypeCL.setVisibility(View.GONE);
                } else {
                    spnShooterSkillLevelCL.setVisibility(View.GONE);
                    spnShooterThrowTypeCL.setVisibility(View.VISIBLE);
                }
                //sql reset all skill levels to 0
                dbHelper.resetSkillLevelNumber(gameID);
                spnShooter1.setSelection(0);
                spnShooter2.setSelection(0);
                spnShooter3.setSelection(0);
                spnShooter4.setSelection(0);
                spnShooter5.setSelection(0);
                spnShooter6.setSelection(0);

                spnShooter1ThrowType.setSelection(0);
                spnShooter2ThrowType.setSelection(0);
                spnShooter3ThrowType.setSelection(0);
                spnShooter4ThrowType.setSelection(0);
                spnShooter5ThrowType.setSelection(0);
                spnShooter6ThrowType.setSelection(0);
            }
            showHideStands();
            // Saved last so the stored flag matches any reset made above.
            dbHelper.updateGameTrapUsePresentationsFlag(gameID, trapUsePresentationsVal);

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        RadioButton MyRadioButton = group.findViewById(checkedId);
        // Ignores changes made in code and reacts only to a radio button the user pressed.
        if(MyRadioButton.isPressed())
        {
            boolean isChecked = MyRadioButton.isChecked();
            if(isChecked)
            {
                String trapTypeName = MyRadioButton.getText().toString();
                int tempTrapType = returnSelectedThrowtypeValue(trapTypeName);
                showHideRotateRollTiltSpringUIElementsForTRAP(tempTrapType);
                // The new trap type is stored before the rotate value is set, and trapType is only
                // updated after both.
                dbHelper.updateGameTrapType(gameID,tempTrapType);
                setRotateValueForTrap(tempTrapType);
                trapType = tempTrapType;
            }
        }
    }

    /**
     * Maps the trap-type button label to its code from 5 to 10. Any other label gives 0, so the
     * label text has to match exactly.
     */
    private int returnSelectedThrowtypeValue(String selectedThrowTypeName){
        int returnValue=0;
        switch (selectedThrowTypeName){
            case "Standard":
                returnValue = 5;
                break;
            case "Wobble":
                returnValue = 6;
                break;
            case "Crazy Trap":
                returnValue = 7;
                break;
            case "2 Hole ATA":
                returnValue = 8;
                break;
            case "3 Hole ATA":
                returnValue = 9;
                break;
            case "International":
                returnValue = 10;
                break;
        }
        return returnValue;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {}

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action is handled. Returning false lets the system carry on with its
        // default handling, such as closing the keyboard.
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                int id = v.getId();

                if (id == R.id.txt_v_rotateStart)
                    AddMinusRotate(false, true, true);
                else if (id == R.id.txt_v_rotateEnd)
                    AddMinusRotate(false, false, true);
                else if (id == R.id.txt_v_rollStart)
                    AddMinusRoll(false, true, true);
                else if (id == R.id.txt_v_rollEnd)
                    AddMinusRoll(false, false, true);
                else if (id == R.id.txt_v_tiltStart)
                    AddMinusTilt(false, true, true);
                else if (id == R.id.txt_v_tiltEnd)
                    AddMinusTilt(false, false, true);

                break;

        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
    {}

    
}
