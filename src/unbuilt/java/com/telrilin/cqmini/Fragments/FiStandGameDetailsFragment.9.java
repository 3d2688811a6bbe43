package com.telrilin.cqmini.Fragments;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.telrilin.cqmini.Adapters.OnStartDragListener;
import com.telrilin.cqmini.Adapters.listener.OnPlayerLevelUpdatedListener;
import com.telrilin.cqmini.DataModels.BoxBirdTargetDataModel;
import com.telrilin.cqmini.DataModels.CompetitionModeDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupControlZoneDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupDataModel;
import com.telrilin.cqmini.DataModels.database.FlurryGameStandData;
import com.telrilin.cqmini.DataModels.database.FlurryLevelSettings;
import com.telrilin.cqmini.DebugLog;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.Mini;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.utils.DataUtils;
import com.telrilin.cqmini.utils.MathUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class FiStandGameDetailsFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        RadioGroup.OnCheckedChangeListener, View.OnFocusChangeListener, TextView.OnEditorActionListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener, OnStartDragListener, View.OnTouchListener, OnPlayerLevelUpdatedListener {

    public static int gameID = 0;
    private int currentStands;
    private int currentRounds;
    private MainActivity mainActivity;
    private DBGamesHelper dbHelper;
    public static final List<FlurryGameStandData> flurryGameSetDataList = new ArrayList<FlurryGameStandData>();
    public static final HashMap<Integer, FlurryLevelSettings> flurryGamePlayersLevelSettings = new HashMap<Integer, FlurryLevelSettings>();
    public static boolean trapUsePresentationsVal;

    /**
     * Builds this shooter's presentations for one flurry level and saves them as competition-mode
     * rows. It does nothing when the shooter already has rows for the level.
     */
    public void generateRandomCompetitionModeFlurry(int shooterID, int level){

        // Throw-zone counters restart at zero for every generation, so counts from an earlier
        // shooter or level do not carry over.
        for (FieldSetupControlZoneDataModel fsData : fieldSetupArrayListLevel) {
            fsData.setThrowZoneCount(0);
            fsData.setThrowZoneCountTilt(0);
            fsData.setThrowZoneCountRoll(0);
        }
        ProgressDialog progressDialog = new ProgressDialog(mainActivity);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("generating level presentations...");
        progressDialog.show();


        // Both target lists are filled again from scratch. Stale entries would be saved a second
        // time, or would block degrees in the duplicate checks.
        copyBoxBirdTargetList.clear();
        boxBirdTargetList.clear();

        // Generation only runs when this shooter has no stored rows for the game and level.
        // Calling it again is therefore a no-op.
        boolean recordsExists = dbHelper.checkCompetitionModeByPlayerAndLevel(gameID, shooterID, level);
        if(!recordsExists){

            Cursor res = dbHelper.getCompetitionModeRecordsByLevel(gameID, level);
            // Rows that other shooters already have for this level are reused only when
            // presentation reuse is switched on. Otherwise fresh random targets are generated.
            if(res.getCount() > 0 && trapUsePresentationsVal){

                if (res.moveToFirst()) {
                    ArrayList<CompetitionModeDataModel> seenItems=new ArrayList<CompetitionModeDataModel>();
                    // Keeps the last non-null target machine across rows
                    int tempTargetMachineID = 0;
                    do {
                         int tempMachineID = 0, tempRotate = 0,tempTilt = 0,tempRoll = 0, tempSEQ = 0,tempDelay = 0;

                        // Every numeric column is read as a string and parsed. A null or
                        // non-numeric value throws NumberFormatException here.
                        tempMachineID = Integer.parseInt(res.getString(res.getColumnIndex("MachineID")));
                        tempRotate = Integer.parseInt(res.getString(res.getColumnIndex("Rotate")));
                        tempRoll = Integer.parseInt(res.getString(res.getColumnIndex("Roll")));
                        tempTilt = Integer.parseInt(res.getString(res.getColumnIndex("Tilt")));
                        tempSEQ = Integer.parseInt(res.getString(res.getColumnIndex("SEQ")));
                        tempDelay = Integer.parseInt(res.getString(res.getColumnIndex("Delay")));
                        if(res.getString(res.getColumnIndex("TargetMachineID")) != null){
                            tempTargetMachineID = Integer.parseInt(res.getString(res.getColumnIndex("TargetMachineID")));
                        }


                        CompetitionModeDataModel compData = new CompetitionModeDataModel();
                        compData.setGameID(gameID);
                        compData.setShooterID(shooterID);
                        compData.setLevel(level);
                        compData.setStandNumber(0);
                        compData.setRoundNumber(0);
                        compData.setStatus(false);
                        compData.setMachineSlotID(0);
                        compData.setMachineID(tempMachineID);
                        compData.setRotate(tempRotate);
                        compData.setTilt(tempTilt);
                        compData.setRoll(tempRoll);
                        compData.setSpring(0);
                        compData.setSEQ(tempSEQ);
                        compData.setDelay(tempDelay);
                        compData.setTargetMachineID(tempTargetMachineID);
                        // Rows that match one already seen are skipped, so the copied level does
                        // not gain duplicate presentations.
                        if (DataUtils.isCompModelNotDuplicate(compData,seenItems)) {
                            dbHelper.saveCompetitionModeByStandRound(compData);
                        }

                    } while (res.moveToNext());
                }

            }

            else{


                // birdsPerSet comes from the first stand entry only, and every machine on the
                // level shares that total.
                int birdsPerSet = 0;
                // With no stand data there is nothing to split. The dialog is closed before the
                // early return so it does not stay on screen.
                if (flurryGameSetDataList.isEmpty()){
                    progressDialog.dismiss();
                    return;
                }

                birdsPerSet = flurryGameSetDataList.get(0).getTargetsCount();

                    ArrayList<String> tempArrayListMachines = new ArrayList<>();
                    // A connected machine is listed once for each matching setup row on this
                    // level, so duplicate setup rows make it count more than once in the split.
                    for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                        for (FieldSetupDataModel data : levelWithMachines) {

                            if(data.getMachineName().equals(mini.getName()) && data.getLevel() == level){
                                tempArrayListMachines.add(String.valueOf(mini.getID()));
                            }
                        }
                    }


                    if (tempArrayListMachines.size() > 0){

                        // Integer division spreads the birds evenly across machines. For example,
                        // 10 birds on 3 machines gives 3 each, 9 in total, and a remainder of 1.
                        int perMachineTargets = birdsPerSet / tempArrayListMachines.size();
                        int totalTargets = tempArrayListMachines.size() * perMachineTargets;


                        for (FieldSetupControlZoneDataModel fsData : fieldSetupArrayListLevel) {
                            if(level == fsData.getLevel()){
                                fsData.setPerMachineCount(perMachineTargets);

                            }
                        }
                        for (FieldSetupDataModel fieldSetupMachine: levelWithMachines){
                            if(level == fieldSetupMachine.getLevel()){
                                fieldSetupMachine.setPerMachineCount(perMachineTargets);
                            }

                        }

                        // Give the remainder to the first machine of the level
                        int diff = birdsPerSet - totalTargets;
                        // Continuing the example, the first matching entry in each list gets 3 + 1
                        // = 4 targets. The other machines keep 3.
                        if (diff > 0){

                            for (FieldSetupControlZoneDataModel fsData : fieldSetupArrayListLevel) {
                                if(level == fsData.getLevel()){

                                    int tempExistingCount = fsData.getPerMachineCount();
                                    fsData.setPerMachineCount(tempExistingCount+diff);
                                    break;

                                }
                            }
                            for (FieldSetupDataModel fieldSetupMachine: levelWithMachines){
                                if(level == fieldSetupMachine.getLevel()){

                                    int tempExistingCount = fieldSetupMachine.getPerMachineCount();
                                    fieldSetupMachine.setPerMachineCount(tempExistingCount+diff);
                                    break;

                                }

                            }



                        }



                        // Delays default to the range 1..2 seconds when the shooter has no stored
                        // level settings.
                        int delay = 0, shortestDelay = 1, longestDelay = 2;
                        int round = 1;

                        for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                            for (FieldSetupDataModel fieldSetupMachine: levelWithMachines){
                                if(fieldSetupMachine.getMachineName().equals(mini.getName()) && fieldSetupMachine.getLevel() == level){

                                    int machineTargetCount = fieldSetupMachine.getPerMachineCount();
                                    int SEQ = 0;

                                    // Each machine's targets are numbered 1..count. The same
                                    // number is used for SEQ and for the stand, and all of them
                                    // fall in round 1.
                                    for (int temp = 1; temp <= machineTargetCount; temp++) {
                                        SEQ++;

                                        BoxBirdTargetDataModel data = new BoxBirdTargetDataModel();
                                        data.setMachineID(mini.getID());
                                        data.setSEQ(SEQ);
                                        data.setShooterID(shooterID);
                                        data.setStandNumber(temp);
                                        data.setRoundNumber(round);
                                        data.setTargetMachineID(mini.getID());

                                        boxBirdTargetList.add(data);

                                        // The random calls look up the entry just added by
                                        // machine, stand and round, so it must be in
                                        // boxBirdTargetList before they run.
                                        generateRandomValuesRotate(mini.getID(), temp, round, level);

                                        generateRandomValuesTilt(mini.getID(), temp, round, level);

                                        generateRandomValuesRoll(mini.getID(), temp, round, level);

                                    }

                                    // An old value is updated only when it differs from the copy
                                    // kept for the same machine. Entries with no copy keep their
                                    // old values.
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
                        }


                        FlurryLevelSettings settings = FiStandGameDetailsFragment.flurryGamePlayersLevelSettings.get(shooterID);
                        if (settings != null) {
                            longestDelay = settings.getLongestDelay();
                            shortestDelay = settings.getShortestDelay();
                        }



                        if (boxBirdTargetList.size() > 0) {
                            // The delay is drawn once from shortestDelay..longestDelay inclusive,
                            // and every row saved below shares it. nextInt throws if longestDelay
                            // is below shortestDelay.
                            delay = ThreadLocalRandom.current().nextInt(shortestDelay, longestDelay + 1);


                            ArrayList<Integer> tempDelayList = new ArrayList<Integer>();
                            if(Globals.GameType.equals(Globals.TEAMFLURRY)){
                                for(int temp = shortestDelay; temp <= longestDelay; temp++){
                                    tempDelayList.add(temp);
                                }
                            }

                            for (BoxBirdTargetDataModel details : boxBirdTargetList) {
                                Collections.shuffle(tempDelayList);

                                CompetitionModeDataModel compData = new CompetitionModeDataModel();
                                compData.setGameID(gameID);
                                compData.setShooterID(details.getShooterID());
                                compData.setLevel(level);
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
                                // The delay is the single value drawn above, not a per-row value.
                                compData.setDelay(delay);
                                dbHelper.saveCompetitionModeByStandRound(compData);
                            }
                        }
                    }


                }

            }

        // The dialog is closed on every path that reaches the end, including when rows already
        // existed.
        progressDialog.dismiss();
    }

    /**
     * Builds this shooter's presentations for one level. If another shooter already has the level,
     * that shooter's targets are copied with the sequence order reshuffled. Otherwise a target is
     * generated per connected machine for every stand and round.
     */
    public void generateRandomCompetitionMode(int shooterID, int level){

        for (FieldSetupControlZoneDataModel fsData : fieldSetupArrayListLevel) {
            fsData.setThrowZoneCount(0);
            fsData.setThrowZoneCountTilt(0);
            fsData.setThrowZoneCountRoll(0);
        }
        ProgressDialog progressDialog = new ProgressDialog(mainActivity);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("generating level presentations...");
        progressDialog.show();



        copyBoxBirdTargetList.clear();
        boxBirdTargetList.clear();

        boolean recordsExists = dbHelper.checkCompetitionModeByPlayerAndLevel(gameID, shooterID, level);
        if(!recordsExists){

                Cursor res = dbHelper.getCompetitionModeRecordsByLevel(gameID, level);
                if(res.getCount() > 0){
                    if (res.moveToFirst()) {
                        // Reuse the presentations of a shooter that already has this level, with a shuffled sequence
                        int levelShooterID = Integer.parseInt(res.getString(res.getColumnIndex("ShooterID")));
                        Cursor curs = dbHelper.getCompetitionModeRecordsByPlayerAndLevel(gameID, levelShooterID, level);

                        if (curs.getCount() > 0) {
                            if (curs.moveToFirst()) {
                                ArrayList<CompetitionModeDataModel> compDataList = new ArrayList<CompetitionModeDataModel>();
                                do {
                                    // The target machine resets to 0 on every row here. The flurry
                                    // path instead carries over the last non-null value.
                                    int tempTargetMachineID = 0;

                                    int tempMachineID = Integer.parseInt(curs.getString(curs.getColumnIndex("MachineID")));
                                    int tempRotate = Integer.parseInt(curs.getString(curs.getColumnIndex("Rotate")));
                                    int tempRoll = Integer.parseInt(curs.getString(curs.getColumnIndex("Roll")));
                                    int tempTilt = Integer.parseInt(curs.getString(curs.getColumnIndex("Tilt")));
                                    int tempSEQ = Integer.parseInt(curs.getString(curs.getColumnIndex("SEQ")));

                                    if (curs.getString(curs.getColumnIndex("TargetMachineID")) != null) {
                                        tempTargetMachineID = Integer.parseInt(curs.getString(curs.getColumnIndex("TargetMachineID")));
                                    }


                                    CompetitionModeDataModel compData = new CompetitionModeDataModel();
                                    compData.setGameID(gameID);
                                    compData.setShooterID(shooterID);
                                    compData.setLevel(level);
                                    compData.setStandNumber(0);
                                    compData.setRoundNumber(0);
                                    compData.setStatus(false);
                                    compData.setMachineSlotID(0);
                                    compData.setMachineID(tempMachineID);
                                    compData.setRotate(tempRotate);
                                    compData.setTilt(tempTilt);
                                    compData.setRoll(tempRoll);
                                    // Spring and delay are not copied from the source rows. Spring
                                    // is set to 0 and delay keeps the model's default.
                                    compData.setSpring(0);
                                    compData.setSEQ(tempSEQ);
                                    compData.setTargetMachineID(tempTargetMachineID);

                                    compDataList.add(compData);
                                } while (curs.moveToNext());


                                // The list cannot be empty at this point because the do-while has
                                // added at least one row, so Collections.max does not throw.
                                CompetitionModeDataModel max = Collections.max(compDataList,
                                        (first, second) -> {
                                            if (first.getSEQ() > second.getSEQ())
                                                return 1;
                                            else if (first.getSEQ() < second.getSEQ())
                                                return -1;
                                            return 0;
                                        });


                                int machines = dbHelper.countCompetitionModeMachinesByGameAndLevel(gameID, level);

                                ArrayList<Integer> listOfInts = new ArrayList<Integer>();
                                // The shuffled pool holds every sequence number from 1 up to the
                                // highest one, whether or not that number occurred in the source
                                // rows.
                                for (int i = 1; i <= max.getSEQ(); i++) {
                                    listOfInts.add(i);
                                }

                                Collections.shuffle(listOfInts);

                                int seqCounter = 0;
                                int indexCounter = 0;
                                // Each shuffled number goes to a run of `machines` consecutive
                                // rows. For example, with 2 machines, a highest SEQ of 3 and a
                                // shuffle of [3,1,2], the rows get 3,3,1,1,2,2. Rows past machines
                                // × highest SEQ keep their source SEQ.
                                for (CompetitionModeDataModel data : compDataList) {
                                    if (indexCounter < listOfInts.size()) {
                                        data.setSEQ(listOfInts.get(indexCounter));
                                        seqCounter++;
                                        // If the machine count is 0, seqCounter never returns to
                                        // 0, and every row gets the first shuffled number.
                                        if (seqCounter == machines) {
                                            seqCounter = 0;
                                            indexCounter++;
                                        }
                                    }
                                }

                                // Rows are saved in ascending SEQ order. The sort is stable, so
                                // rows that share a SEQ stay in their machine order.
                                Collections.sort(compDataList, (first, second) -> {
                                    if (first.getSEQ() > second.getSEQ())
                                        return 1;
                                    else if (first.getSEQ() < second.getSEQ())
                                        return -1;
                                    return 0;
                                });

                                for (CompetitionModeDataModel data : compDataList) {
                                    dbHelper.saveCompetitionModeByStandRound(data);
                                }


                            }

                        }
                    }
                }

                else{

                    // SEQ keeps counting across rounds and stands. For example, 2 rounds of 3
                    // stands give SEQ 1..6, and all machines in one stand share the same SEQ.
                    int targetMachineID, SEQ = 0;





                    for (int round = 1; round <= currentRounds; round++) {

                        for (int stand = 1; stand<= currentStands; stand++) {
                            SEQ++;

                            // The machine list is rebuilt for every stand so the shuffle below
                            // picks a fresh target machine each time.
                            ArrayList<String> tempArrayListMachines = new ArrayList<>();
                            for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                                for (FieldSetupDataModel data : levelWithMachines) {

                                    if(data.getMachineName().equals(mini.getName()) && data.getLevel() == level){
                                        tempArrayListMachines.add(String.valueOf(mini.getID()));
                                    }
                                }
                            }


                            // -1 marks a stand with no connected machine set up on this level, and
                            // it is saved as such.
                            targetMachineID = -1;
                            if (tempArrayListMachines.size() > 0){
                                Collections.shuffle(tempArrayListMachines);
                                targetMachineID = Integer.parseInt(tempArrayListMachines.get(0));
                            }

                            for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                                for (FieldSetupDataModel fieldSetupMachine: levelWithMachines){
                                    if(fieldSetupMachine.getMachineName().equals(mini.getName()) && fieldSetupMachine.getLevel() == level){

                                        BoxBirdTargetDataModel data = new BoxBirdTargetDataModel();
                                        data.setMachineID(mini.getID());
                                        data.setSEQ(SEQ);
                                        data.setShooterID(shooterID);
                                        data.setStandNumber(stand);
                                        data.setRoundNumber(round);
                                        data.setTargetMachineID(targetMachineID);

                                        boxBirdTargetList.add(data);

                                        // The random values are found again by machine, stand and
                                        // round, so the entry must be added before this call.
                                        generateRandomRotationRollTilt(mini.getID(), stand, round, level);
                                    }
                                }
                            }



                            // This pass runs after every stand and goes over all entries built so
                            // far, not only the current stand.
                            for (BoxBirdTargetDataModel data : boxBirdTargetList) {
                                for (BoxBirdTargetDataModel copy : copyBoxBirdTargetList) {
                                    if (copy.getMachineID() == data.getMachineID()) {
                                        DebugLog.log("Old Random Rotate " + copy.getOldRotate() + " Roll "+copy.getOldRoll() + " Tilt "+copy.getOldTilt() + " machineID "+copy.getMachineID());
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

                    if (boxBirdTargetList.size() > 0) {
                        for (BoxBirdTargetDataModel details : boxBirdTargetList) {
                            CompetitionModeDataModel compData = new CompetitionModeDataModel();
                            compData.setGameID(gameID);
                            compData.setShooterID(details.getShooterID());
                            compData.setLevel(level);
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

        progressDialog.dismiss();
    }

    /**
     * Reports whether this machine already has an entry at this rotate degree. Only rotate is
     * compared, and the check only looks at boxBirdTargetList.
     */
    private boolean isDegreeAlreadyExistsInArray(int degree, int machineID) {
        boolean flag = false;
        if (boxBirdTargetList.size() > 0) {
            for (BoxBirdTargetDataModel data : boxBirdTargetList) {
                if (data.getRotate() == degree && data.getMachineID() == machineID) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    /**
     * Picks a random rotate degree for one machine's entry at the given stand and round. The
     * degree must lie within the field setup for the given type and must not already be used by
     * that machine. If no degree qualifies, the entry's rotate is set to 0.
     */
    private void generateRandomValuesRotateWithoutPlayerLevel(String type, int machineID, int standNumber, int roundNumber) {

        int randomVal = 0;
        int end = getEndRotateValue();
        int start = getStartRotateValue();
        ArrayList<String> tempArrayList = new ArrayList<String>();

        if (end > start)
        {

            for (int temp = start; temp <= end; temp++) {
                // Degree 361 is wrapped around to 0.
                if (temp == 361) {
                    temp = 0;
                }
                if (isDegreeWithinFieldSetupwithoutPlayerLevel(temp, machineID, type) && !isDegreeAlreadyExistsInArray(temp, machineID)) {
                    tempArrayList.add(String.valueOf(temp));
                }
            }

        } else if (end < start){
            // Range wraps past 0: walk down to 0, then add start..359
            for (int temp = end; temp <= start; temp--){
                // On reaching -1 the walk down from end is finished, and the degrees start..359
                // are added. Setting temp to start + 2 makes the decrement leave it at start + 1,
                // which ends the outer loop.
                if(temp == -1){
                    temp = (start + 2);
                    for(int tempNext = start; tempNext <= 359; tempNext++){
                        if (isDegreeWithinFieldSetupwithoutPlayerLevel(tempNext, machineID, type) && !isDegreeAlreadyExistsInArray(tempNext, machineID)) {
                            tempArrayList.add(String.valueOf(tempNext));
                        }
                    }
                } else {
                    if(isDegreeWithinFieldSetupwithoutPlayerLevel(temp, machineID, type) && !isDegreeAlreadyExistsInArray(temp, machineID)){
                        tempArrayList.add(String.valueOf(temp));
                    }
                }
            }

        } else if (end == start)
        {
            // When start equals end, only that single degree is a candidate.
            if (isDegreeWithinFieldSetupwithoutPlayerLevel(end, machineID, type) && !isDegreeAlreadyExistsInArray(end, machineID)) {
                tempArrayList.add(String.valueOf(end));
            }
        }

        // After the shuffle, the first candidate is the random choice. When the list is empty,
        // randomVal stays 0.
        Collections.shuffle(tempArrayList);
        if (tempArrayList.size() > 0){
            randomVal = Integer.parseInt(tempArrayList.get(0));
            // With no previous values to compare against, the random pick is applied directly.
            if (copyBoxBirdTargetList.size() > 0) {
                for (BoxBirdTargetDataModel copy : copyBoxBirdTargetList) {
                    if (copy.getMachineID() == machineID) {
                        int oldVal = copy.getOldRotate();
                        // checkDifferenceValues decides whether the new pick is far enough from
                        // the machine's old rotate. If it is not, the candidates are scanned
                        // instead.
                        if (!MathUtils.checkDifferenceValues(oldVal, randomVal)) {
                            int result;
                            for (int temp = 0; temp < tempArrayList.size(); temp++) {
                                result = 0;
                                int newVal = Integer.parseInt(tempArrayList.get(temp));
                                if (oldVal <= newVal) {
                                    result = (newVal - oldVal);
                                }
                                if (oldVal >= newVal) {
                                    result = (oldVal - newVal);
                                }
                                if (result >= 5) {
                                    randomVal = result;
                                }
                                // The rotate is written on every scan step, so the value left
                                // after the last candidate is the one that stays.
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
        } else {
            for (BoxBirdTargetDataModel data : boxBirdTargetList) {
                if (data.getMachineID() == machineID && data.getStandNumber() == standNumber && data.getRoundNumber() == roundNumber) {
                    data.setRotate(randomVal);
                }
            }
        }

    }

    /**
     * Working lists that the generators share. Each run clears both target lists first, and the
     * random helpers read and update entries in them by machine, stand and round.
     */
    ArrayList<FieldSetupControlZoneDataModel> fieldSetupArrayListLevel = new ArrayList<>();
    ArrayList<BoxBirdTargetDataModel> copyBoxBirdTargetList = new ArrayList<>();
    ArrayList<BoxBirdTargetDataModel> boxBirdTargetList = new ArrayList<>();

    /**
     * Setup rows that link machine names to levels. A connected machine is used only when its name
     * matches a row for the requested level.
     */
    private final ArrayList<FieldSetupDataModel> levelWithMachines = new ArrayList<FieldSetupDataModel>();

}
