/*
 * Generates and stores per-shooter target sequences for a game, branching on Globals.GameType. For
 * team flurry, generateFlurryGamePlayData builds one turn per round, stand and player, each with
 * random firing subsequences over the player's machines; generateRandomPositionsForFlurryGame then
 * adds rotate, roll and tilt, saves through FlurryGameRepository and reloads the caller's list.
 * Other game types go through generateRandomCompetitionMode once per player. It either reshuffles
 * another shooter's stored sequence at the same level or generates one from machine and zone
 * percentages, and saves through DBGamesHelper. Control-zone throw counters are shared mutable
 * state, reset before each generation and incremented by the generate helpers.
 */
package com.telrilin.cqmini.repository;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.telrilin.cqmini.DataModels.BoxBirdTargetDataModel;
import com.telrilin.cqmini.DataModels.CompetitionModeDataModel;
import com.telrilin.cqmini.DataModels.CompetitionModeTargetDataModel;
import com.telrilin.cqmini.DataModels.ControlZoneWithPercentageDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupControlZoneDataModel;
import com.telrilin.cqmini.DataModels.FieldSetupDataModel;
import com.telrilin.cqmini.DataModels.FlurryPlayModel;
import com.telrilin.cqmini.DataModels.FlurryTargetModel;
import com.telrilin.cqmini.DataModels.MiniWithPercentageDataModel;
import com.telrilin.cqmini.DataModels.PlayersDataModel;
import com.telrilin.cqmini.DataModels.database.FlurryGameStandData;
import com.telrilin.cqmini.DataModels.database.FlurryLevelSettings;
import com.telrilin.cqmini.Globals;
import com.telrilin.cqmini.MainActivity;
import com.telrilin.cqmini.Mini;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.mappers.FieldSetupControlZoneDBMapper;
import com.telrilin.cqmini.mappers.FieldSetupDBMapper;
import com.telrilin.cqmini.repository.database.game_flurry.FlurryGameRepository;
import com.telrilin.cqmini.repository.database.game_flurry.FlurryGameSQLiteRepository;
import com.telrilin.cqmini.utils.DataUtils;
import com.telrilin.cqmini.utils.MathUtils;
import com.telrilin.cqmini.utils.PercentageCalculationUtils;
import com.telrilin.cqmini.utils.PositionalUtils;
import com.telrilin.cqmini.utils.TargetsHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

/**
 * Keeps no per-game state in its fields; everything generated lives in caller-supplied lists, in
 * the control-zone objects passed in, or in the two stores below.
 */
public class GameRepository {
    /**
     * Runs every Cursor query and every competition-mode save and delete made by this class.
     */
    private final DBGamesHelper dbGamesHelper;
    /**
     * Receives the flurry turns built here and returns them again for the caller's list at the end
     * of generateRandomPositionsForFlurryGame.
     */
    private final FlurryGameRepository flurryGameRepository;

    /**
     * Creates its own DBGamesHelper but takes the flurry store from the
     * FlurryGameSQLiteRepository.getInstance factory.
     */
    public GameRepository(Context context) {
        dbGamesHelper = new DBGamesHelper(context);
        this.flurryGameRepository = FlurryGameSQLiteRepository.getInstance(context);
    }

    /**
     * Reads the game's stand and round counts, then dispatches on Globals.GameType. Team flurry
     * builds play data for all players at once into flurryPlayData. Any other type builds the
     * machine percentage data once and generates a competition sequence for each player at that
     * player's skill level. levelWithMachines, boxBirdTargetList and copyBoxBirdTargetList are
     * used only on the non-flurry path, while flurryGameSetDataList, flurryLevelSettingsHashMap
     * and flurryPlayData are used only on the flurry path.
     */
    public void generateAllPlayersCompetitionMode(
            int gameId,
            List<FlurryGameStandData> flurryGameSetDataList,
            HashMap<Integer, FlurryLevelSettings> flurryLevelSettingsHashMap,
            ArrayList<PlayersDataModel> playerArrayList,
            ArrayList<FieldSetupDataModel> levelWithMachines,
            ArrayList<FieldSetupControlZoneDataModel> fieldSetupArrayListLevel,
            ArrayList<BoxBirdTargetDataModel> boxBirdTargetList,
            ArrayList<BoxBirdTargetDataModel> copyBoxBirdTargetList,
            List<FlurryPlayModel> flurryPlayData) {

        // Both counts come from the same query, run once per helper. Each keeps the last row's
        // value, or 0 when there are no rows. A 0 count leaves the round and stand loops in the
        // generating branches with nothing to do.
        Integer currentStands = getTotalStandsForGame(gameId);
        Integer currentRounds = getTotalRoundsForGame(gameId);

        if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
            generateFlurryGamePlayData(
                    flurryGameSetDataList,
                    flurryLevelSettingsHashMap,
                    gameId,
                    playerArrayList,
                    currentRounds,
                    currentStands,
                    fieldSetupArrayListLevel,
                    flurryPlayData
            );
        } else {
            // Computed once and shared by every player, because it depends only on the field
            // setups and the connected machines, not on the player.
            ArrayList<MiniWithPercentageDataModel> miniWithPercentageDataModels = getMinisPercentageData(levelWithMachines);
            // Each call clears boxBirdTargetList and copyBoxBirdTargetList before it does anything
            // else. After the loop, those lists therefore hold only what the last player's call
            // left in them.
            for (PlayersDataModel player : playerArrayList) {
                generateRandomCompetitionMode(
                        currentRounds,
                        currentStands,
                        gameId,
                        player.getID(),
                        player.getSkillLevelNumber(),
                        fieldSetupArrayListLevel,
                        boxBirdTargetList,
                        copyBoxBirdTargetList,
                        miniWithPercentageDataModels
                );
            }
        }

    }

    /**
     * Builds one entry for each pair of a stored machine-time row and a connected machine with the
     * same name, across the distinct field setup ids in levelWithMachines. Rows that name no
     * connected machine are dropped. The HashSet stops a setup shared by several machines from
     * being queried more than once: setup ids {3, 3, 5} give two queries, one for 3 and one for 5.
     */
    private ArrayList<MiniWithPercentageDataModel> getMinisPercentageData(ArrayList<FieldSetupDataModel> levelWithMachines) {
        ArrayList<MiniWithPercentageDataModel> miniWithPercentageDataModels = new ArrayList<>();

        HashSet<Integer> fieldSetupIds = new HashSet<>();

        for (FieldSetupDataModel levelWithMachine : levelWithMachines) {
            fieldSetupIds.add(levelWithMachine.getFieldSetupID());
        }

        for (Integer fieldSetupId : fieldSetupIds) {
            Cursor shootersMachineTimePercentageCursor = dbGamesHelper.getMachineSlotsPercentageData(String.valueOf(fieldSetupId));
            if (shootersMachineTimePercentageCursor.moveToFirst()) {
                do {
                    // The MachineID column is read as text and compared with Mini.getName(), not
                    // with a numeric id.
                    String miniName = shootersMachineTimePercentageCursor.getString(shootersMachineTimePercentageCursor.getColumnIndex("MachineID"));
                    // Integer.parseInt throws NumberFormatException on a null or non-numeric
                    // percentage, which aborts the whole generation.
                    int miniTimePercentage = Integer.parseInt(shootersMachineTimePercentageCursor.getString(shootersMachineTimePercentageCursor.getColumnIndex("MachineTimePercentage")));
                    // Every connected machine whose name matches adds its own entry, so two
                    // connected machines with the same name would both be paired with this row.
                    for (Mini connectedMini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                        if (connectedMini.getName().equals(miniName)) {
                            miniWithPercentageDataModels.add(new MiniWithPercentageDataModel(
                                    connectedMini,
                                    miniTimePercentage,
                                    fieldSetupId
                            ));
                        }
                    }
                } while (shootersMachineTimePercentageCursor.moveToNext());
            }
        }

        return miniWithPercentageDataModels;
    }

    /**
     * Creates the stored competition sequence for one shooter at one level, unless that shooter
     * already has records there. If another shooter already has records at this level, those rows
     * are copied for this shooter with their SEQ groups reshuffled. Otherwise fresh targets are
     * generated for every round and stand, one for each connected machine that has a zone at this
     * level. In both cases rows are saved with stand and round set to 0, so only SEQ carries their
     * order.
     */
    public void generateRandomCompetitionMode(
            int currentRounds,
            int currentStands,
            int gameId,
            int shooterID,
            int level,
            ArrayList<FieldSetupControlZoneDataModel> controlZones,
            ArrayList<BoxBirdTargetDataModel> boxBirdTargetList,
            ArrayList<BoxBirdTargetDataModel> copyBoxBirdTargetList,
            ArrayList<MiniWithPercentageDataModel> miniWithPercentageList
    ) {
        // Zeroing all three counters gives this player fresh quotas; the generate helpers
        // increment these counters as they draw values.
        for (FieldSetupControlZoneDataModel fsData : controlZones) {
            fsData.setThrowZoneCount(0);
            fsData.setThrowZoneCountTilt(0);
            fsData.setThrowZoneCountRoll(0);
        }

        // Both lists are cleared before the existence check, so a shooter who already has records
        // ends with both lists empty.
        copyBoxBirdTargetList.clear();
        boxBirdTargetList.clear();

        // If the shooter already has records at this level, the method does nothing beyond the
        // resets above.
        boolean recordsExists = dbGamesHelper.checkCompetitionModeByPlayerAndLevel(gameId,
                shooterID,
                level);

        if (!recordsExists) {
            // Holds records from any shooter at this level. Only the first row is read, and only
            // to learn whose sequence to copy.
            Cursor res = dbGamesHelper.getCompetitionModeRecordsByLevel(gameId, level);

            if (res.getCount() > 0) {
                res.moveToFirst();

                int levelShooterID = Integer.parseInt(res.getString(res.getColumnIndex("ShooterID")));

                // Loads that shooter's whole sequence. Each row is rebuilt with the new shooter's
                // id and with stand, round, slot and spring set to zero, while machine, rotate,
                // roll, tilt, SEQ and target machine are kept.
                Cursor curs = dbGamesHelper.getCompetitionModeRecordsByPlayerAndLevel(gameId,
                        levelShooterID,
                        level);

                if (curs.getCount() > 0) {
                    curs.moveToFirst();
                    ArrayList<CompetitionModeDataModel> compDataList = new ArrayList<>();

                    do {
                        int tempMachineID = Integer.parseInt(curs.getString(curs.getColumnIndex("MachineID")));
                        int tempRotate = Integer.parseInt(curs.getString(curs.getColumnIndex("Rotate")));
                        int tempRoll = Integer.parseInt(curs.getString(curs.getColumnIndex("Roll")));
                        int tempTilt = Integer.parseInt(curs.getString(curs.getColumnIndex("Tilt")));
                        int tempSEQ = Integer.parseInt(curs.getString(curs.getColumnIndex("SEQ")));
                        int tempTargetMachineID = 0;

                        // A null TargetMachineID leaves the value at 0 instead of failing the
                        // parse.
                        if (curs.getString(curs.getColumnIndex("TargetMachineID")) != null)
                            tempTargetMachineID = Integer.parseInt(curs.getString(curs.getColumnIndex("TargetMachineID")));

                        CompetitionModeDataModel compData = new CompetitionModeDataModel();
                        compData.setGameID(gameId);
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
                        compData.setTargetMachineID(tempTargetMachineID);

                        compDataList.add(compData);
                    } while (curs.moveToNext());

                    // The highest SEQ among the copied rows decides how many sequence numbers are
                    // shuffled below; the list is never empty here because the cursor had rows.
                    CompetitionModeDataModel max = Collections.max(compDataList, (first, second) -> {
                        if (first.getSEQ() > second.getSEQ()) return 1;
                        else if (first.getSEQ() < second.getSEQ()) return -1;
                        else return 0;
                    });

                    // The machine count for this game and level is the group size: that many
                    // consecutive rows share one new SEQ.
                    int machines = dbGamesHelper.countCompetitionModeMachinesByGameAndLevel(gameId, level);

                    ArrayList<Integer> listOfInts = new ArrayList<>();

                    // Builds the numbers 1 to the maximum SEQ and shuffles them to give each group
                    // a random new position.
                    for (int i = 1; i <= max.getSEQ(); i++)
                        listOfInts.add(i);

                    Collections.shuffle(listOfInts);

                    int seqCounter = 0;
                    int indexCounter = 0;

                    // Every run of machines consecutive rows, in cursor order, gets the next
                    // shuffled number. Example: with 2 machines, a maximum SEQ of 3 and a shuffle
                    // of [3, 1, 2], rows 1-2 get SEQ 3, rows 3-4 get SEQ 1 and rows 5-6 get SEQ 2.
                    // If machines is 0 the counter never matches it, so every row gets the first
                    // shuffled number.
                    for (CompetitionModeDataModel data : compDataList) {
                        data.setSEQ(listOfInts.get(indexCounter));
                        seqCounter++;

                        if (seqCounter == machines) {
                            seqCounter = 0;
                            indexCounter++;
                        }
                    }

                    // Sorting by the new SEQ saves the groups in shuffled order. Rows that share a
                    // SEQ keep their relative order because Collections.sort is stable.
                    Collections.sort(compDataList, (first, second) -> {
                        if (first.getSEQ() > second.getSEQ()) return 1;
                        else if (first.getSEQ() < second.getSEQ()) return -1;
                        else return 0;
                    });

                    for (CompetitionModeDataModel data : compDataList) {
                        dbGamesHelper.saveCompetitionModeByStandRound(data);
                    }
                }
            } else {

                // Returns null when no connected machine has a zone at this level. In that case
                // the entries built below get only machine, SEQ, shooter, stand and round, with no
                // target machine or positions.
                HashMap<Integer, List<CompetitionModeTargetDataModel>> map = generateTargets(
                        currentRounds,
                        currentStands,
                        level,
                        miniWithPercentageList,
                        controlZones
                );

                // These are the candidates for the random fallback target machine. A connected
                // machine is added once for each matching zone, so a machine with two zones at
                // this level is twice as likely to win the shuffle.
                List<Mini> list = new ArrayList<>();
                for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                    for (FieldSetupControlZoneDataModel controlZone : controlZones) {
                        if (controlZone.getMachineName().equals(mini.getName()) &&
                                controlZone.getLevel() == level) {

                            list.add(mini);
                        }
                    }
                }

                // SEQ counts round by round through the stands, starting at 1: with 2 rounds and 3
                // stands, round 2 stand 1 gets SEQ 4. It also indexes each machine's generated
                // target list at SEQ - 1.
                int SEQ = 0;

                for (int round = 1; round <= currentRounds; round++) {
                    for (int stand = 1; stand <= currentStands; stand++) {
                        SEQ++;

                        // A freshly shuffled copy for each stand picks one random fallback target
                        // machine. The value stays -1 when no machine qualifies.
                        ArrayList<Mini> tempArrayListMachines = new ArrayList<>(list);
                        int targetMachineID = -1;
                        if (tempArrayListMachines.size() > 0) {
                            Collections.shuffle(tempArrayListMachines);
                            targetMachineID = tempArrayListMachines.get(0).getID();
                        }

                        // Adds exactly one entry for each connected machine that has any zone at
                        // this level. The break stops a machine with several zones from being
                        // added again.
                        for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                            for (FieldSetupControlZoneDataModel controlZone : controlZones) {
                                if (controlZone.getMachineName().equals(mini.getName()) &&
                                        controlZone.getLevel() == level) {

                                    BoxBirdTargetDataModel data = new BoxBirdTargetDataModel();
                                    data.setMachineID(mini.getID());
                                    data.setSEQ(SEQ);
                                    data.setShooterID(shooterID);
                                    data.setStandNumber(stand);
                                    data.setRoundNumber(round);
                                    if (map != null && !map.isEmpty()) {
                                        // Each machine takes its own generated target at position
                                        // SEQ - 1. If that machine has no list, or its list is
                                        // shorter than SEQ, only the random fallback target
                                        // machine is set, and rotate, roll and tilt are left
                                        // unset.
                                        List<CompetitionModeTargetDataModel> machineTargets = map.get(mini.getID());
                                        if (machineTargets != null && !machineTargets.isEmpty() && (SEQ - 1) < machineTargets.size()) {

                                            CompetitionModeTargetDataModel target = machineTargets.get(SEQ - 1);
                                            data.setTargetMachineID(target.getTargetMachineId());
                                            data.setRotate(target.getRotation());
                                            data.setRoll(target.getRoll());
                                            data.setTilt(target.getTilt());
                                        } else {
                                            data.setTargetMachineID(targetMachineID);
                                        }
                                    }
                                    boxBirdTargetList.add(data);
                                    break;
                                }
                            }
                        }

                        // For each entry whose machine also appears in copyBoxBirdTargetList, the
                        // old rotate, roll and tilt are set to the entry's current values wherever
                        // they differ from the copy's old values.
                        for (BoxBirdTargetDataModel data : boxBirdTargetList) {
                            for (BoxBirdTargetDataModel copy : copyBoxBirdTargetList) {
                                if (copy.getMachineID() == data.getMachineID()) {
                                    if (copy.getOldRotate() != data.getRotate())
                                        data.setOldRotate(data.getRotate());
                                    if (copy.getOldRoll() != data.getRoll())
                                        data.setOldRoll(data.getRoll());
                                    if (copy.getOldTilt() != data.getTilt())
                                        data.setOldTilt(data.getTilt());
                                }
                            }
                        }
                    }
                }

                // Saves every generated entry with stand and round zeroed; SEQ, taken from the
                // round and stand loop, keeps each throw's position.
                if (boxBirdTargetList.size() > 0) {
                    for (BoxBirdTargetDataModel details : boxBirdTargetList) {
                        CompetitionModeDataModel compData = new CompetitionModeDataModel();

                        compData.setGameID(gameId);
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

                        dbGamesHelper.saveCompetitionModeByStandRound(compData);
                    }
                }
            }
        }
    }

    /**
     * Distributes the throws over the machines and their control zones by their percentages
     * and returns the generated targets keyed by machine id.
     */
    private HashMap<Integer, List<CompetitionModeTargetDataModel>> generateTargets(
            int currentRounds,
            int currentStands,
            int level,
            ArrayList<MiniWithPercentageDataModel> miniWithPercentageList,
            ArrayList<FieldSetupControlZoneDataModel> controlZones
    ) {
        // Total throws for one shooter, one for each round and stand: 4 rounds and 5 stands give
        // 20.
        int throwsCount = currentRounds * currentStands;
        ArrayList<MiniWithPercentageDataModel> currentMachinePercentageDataList = new ArrayList<>();
        ArrayList<Mini> connectedMachinesList = new ArrayList<>();
        ArrayList<FieldSetupControlZoneDataModel> list = new ArrayList<>();

        // Ends as the field setup id of the last matching zone found, so if this level's zones
        // span several setups, only that last setup is used below. connectedMachinesList gains a
        // machine once for each matching zone.
        Integer fieldSetupId = null;
        for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
            for (FieldSetupControlZoneDataModel controlZone : controlZones) {
                if (controlZone.getMachineName().equals(mini.getName()) &&
                        controlZone.getLevel() == level) {
                    fieldSetupId = controlZone.getFieldSetupID();
                    connectedMachinesList.add(mini);
                }
            }
        }

        // No connected machine has a zone at this level, so the caller receives null and falls
        // back to random target machines.
        if (fieldSetupId == null) {
            return null;
        }

        // Keeps only the percentage entries for that setup whose machine is connected and has a
        // zone at this level. The break stops a machine that is listed twice in
        // connectedMachinesList from being added twice.
        for (MiniWithPercentageDataModel miniWithPercentageDataModel : miniWithPercentageList) {
            if (miniWithPercentageDataModel.getFieldSetupId().equals(fieldSetupId)) {
                for (Mini connectedMini : connectedMachinesList) {
                    if (connectedMini.getID() == miniWithPercentageDataModel.getMini().getID()) {
                        currentMachinePercentageDataList.add(miniWithPercentageDataModel);
                        break;
                    }
                }
            }
        }

        // Collects every zone of that field setup at any level, not just at the requested level.
        for (FieldSetupControlZoneDataModel controlZone : controlZones) {
            if (controlZone.getFieldSetupID() == fieldSetupId) {
                list.add(controlZone);
            }
        }

        ArrayList<Integer> tempMinisPercentages = new ArrayList<>();
        int percentageSum = 0;
        for (MiniWithPercentageDataModel miniWithPercentageDataModel : currentMachinePercentageDataList) {
            tempMinisPercentages.add(miniWithPercentageDataModel.getPercentage());
            percentageSum += miniWithPercentageDataModel.getPercentage();
        }

        // Splits throwsCount over the machines in proportion to their stored percentages. The
        // returned array lines up index for index with currentMachinePercentageDataList, and each
        // value becomes that machine's percentage value.
        int[] miniPercentageValues = PercentageCalculationUtils.calculateProportionalPercentages(
                throwsCount,
                tempMinisPercentages
        );

        int i = 0;

        for (MiniWithPercentageDataModel miniWithPercentageDataModel : currentMachinePercentageDataList) {
            miniWithPercentageDataModel.setPercentageValue(miniPercentageValues[i]);
            i++;
        }

        // Second split: each machine's own share is divided over that machine's zones in the
        // setup, matched by machine name, in proportion to each zone's percentage. Each zone is
        // then paired with its part in a ControlZoneWithPercentageDataModel.
        for (MiniWithPercentageDataModel miniWithPercentageDataModel : currentMachinePercentageDataList) {
            ArrayList<Integer> tempControlZonesPercentages = new ArrayList<>();
            ArrayList<FieldSetupControlZoneDataModel> tempMachineControlZones = new ArrayList<>();
            ArrayList<ControlZoneWithPercentageDataModel> controlZoneWithPercentageList = new ArrayList<>();

            for (FieldSetupControlZoneDataModel controlZone : list) {
                if (controlZone.getMachineName().equals(miniWithPercentageDataModel.getMini().getName())) {
                    tempMachineControlZones.add(controlZone);
                    tempControlZonesPercentages.add(controlZone.getPercentage());
                }
            }

            int[] controlZonePercentageValues = PercentageCalculationUtils.calculateProportionalPercentages(
                    miniWithPercentageDataModel.getPercentageValue(),
                    tempControlZonesPercentages
            );



            int controlZonePercentagesCounter = 0;
            for (FieldSetupControlZoneDataModel machineControlZone : tempMachineControlZones) {
                controlZoneWithPercentageList.add(
                        new ControlZoneWithPercentageDataModel(machineControlZone, controlZonePercentageValues[controlZonePercentagesCounter])
                );
                controlZonePercentagesCounter++;
            }

            miniWithPercentageDataModel.setControlZones(controlZoneWithPercentageList);
        }

        // Positioning counts are computed separately: the whole throwsCount, not the machine's
        // share, is split by the zone percentages. Each machine's pool of positions is therefore
        // sized against the whole game.
        for (MiniWithPercentageDataModel miniWithPercentageDataModel : currentMachinePercentageDataList) {
            ArrayList<Integer> tempControlZonePositioningPercentages = new ArrayList<>();
            for (ControlZoneWithPercentageDataModel controlZoneData : miniWithPercentageDataModel.getControlZonesWithPercentage()) {
                tempControlZonePositioningPercentages.add(controlZoneData.getControlZone().getPercentage());
            }
            int[] controlZonePositioningPercentageValues = PercentageCalculationUtils.calculateProportionalPercentages(
                    throwsCount,
                    tempControlZonePositioningPercentages
            );

            int controlZonePercentagesCounter = 0;

            for (ControlZoneWithPercentageDataModel controlZoneData : miniWithPercentageDataModel.getControlZonesWithPercentage()) {
                controlZoneData.setPositioningPercentageValue(controlZonePositioningPercentageValues[controlZonePercentagesCounter]);
                controlZonePercentagesCounter++;
            }
        }


        // Creates positioningPercentageValue targets for each zone. Every rotation avoids, where
        // the range allows, the rotations this machine has already drawn, because
        // existingRotations is shared across all of the machine's zones. Roll and tilt are plain
        // random picks from the zone's ranges, and the helpers may also increment the zone's throw
        // counters.
        for (MiniWithPercentageDataModel miniWithPercentageDataModel : currentMachinePercentageDataList) {
            ArrayList<Integer> existingRotations = new ArrayList<>();
            ArrayList<CompetitionModeTargetDataModel> competitionModeTargetsList = new ArrayList<>();

            for (ControlZoneWithPercentageDataModel controlZoneData : miniWithPercentageDataModel.getControlZonesWithPercentage()) {
                for (int counter = 0; counter < controlZoneData.getPositioningPercentageValue(); counter++) {
                    CompetitionModeTargetDataModel targetModel = new CompetitionModeTargetDataModel(controlZoneData.getControlZone());
                    int rotation = generateRotation(controlZoneData.getControlZone(), existingRotations);
                    existingRotations.add(rotation);
                    targetModel.setRotation(rotation);
                    targetModel.setRoll(generateRoll(controlZoneData.getControlZone()));
                    targetModel.setTilt(generateTilt(controlZoneData.getControlZone()));

                    competitionModeTargetsList.add(targetModel);
                }
            }

            miniWithPercentageDataModel.setTargets(competitionModeTargetsList);
        }

        // For each zone, the first targets that belong to it (same setup, machine name and zone
        // number) get this machine's id as their target machine id, up to the zone's throw count;
        // later targets are left unchanged. Example: a zone with a throw count of 3 and 8 matching
        // targets marks only the first 3.
        for (MiniWithPercentageDataModel machinePercentageData : currentMachinePercentageDataList) {
            for (ControlZoneWithPercentageDataModel controlZoneData : machinePercentageData.getControlZonesWithPercentage()) {
                int controlZoneThrowsCount = controlZoneData.getThrowPercentageValue();

                for (CompetitionModeTargetDataModel target : machinePercentageData.getTargets()) {
                    if (controlZoneThrowsCount == 0) {
                        break;
                    }

                    if (target.getControlZone().getFieldSetupID() == controlZoneData.getControlZone().getFieldSetupID() &&
                            target.getControlZone().getMachineName().equals(controlZoneData.getControlZone().getMachineName()) &&
                            target.getControlZone().getZoneNo() == controlZoneData.getControlZone().getZoneNo()) {
                        target.setTargetMachineId(machinePercentageData.getMini().getID());
                        controlZoneThrowsCount--;
                    }
                }
            }
        }

        // Builds one target list per machine, in the same order as
        // currentMachinePercentageDataList, to hand to TargetsHelper.
        List<List<CompetitionModeTargetDataModel>> data = new ArrayList<>();
        for (MiniWithPercentageDataModel miniWithPercentageData : currentMachinePercentageDataList) {
            data.add(miniWithPercentageData.getTargets());
        }

        List<List<CompetitionModeTargetDataModel>> resultData = TargetsHelper.setupControlZones(throwsCount, data);

        TargetsHelper.shuffleTargets(TargetsHelper.convertTargetsNestedList(resultData));

        HashMap<Integer, List<CompetitionModeTargetDataModel>> targetsDataResult = new HashMap<>();

        // Keys each resulting list by the id of the connected machine named by its first target. A
        // name that matches no connected machine goes under key 0, two lists for the same machine
        // overwrite each other, and an empty list throws at get(0).
        for (List<CompetitionModeTargetDataModel> targets : resultData) {
            String machineName = targets.get(0).getControlZone().getMachineName();
            int miniId = 0;
            for (Mini mini : connectedMachinesList) {
                if (mini.getName().equals(machineName)) {
                    miniId = mini.getID();
                    break;
                }
            }
            targetsDataResult.put(miniId, targets);
        }

        return targetsDataResult;
    }

    /**
     * Builds flurry play data for all players. It first maps each player to their connected
     * machines and to the control zones of the field setup matched at their skill level. It then
     * walks rounds, stands and players, in that nesting, creating one FlurryPlayModel per player
     * turn with a global seq. With 2 players, round 1 stand 2 player 1 gets seq 3. Stand data
     * supplies each turn's target count, and the level settings keyed by player id shape the
     * subsequences.
     */
    public void generateFlurryGamePlayData(
            List<FlurryGameStandData> flurryGameSetDataList,
            HashMap<Integer, FlurryLevelSettings> flurryLevelSettingsHashMap,
            int gameId,
            ArrayList<PlayersDataModel> playerArrayList,
            Integer currentRounds,
            Integer currentStands,
            ArrayList<FieldSetupControlZoneDataModel> controlZones,
            List<FlurryPlayModel> flurryPlayData
    ) {
        // Cleared first, so the caller's list is empty until generateRandomPositionsForFlurryGame
        // refills it from the store.
        flurryPlayData.clear();
        List<FlurryPlayModel> tempFlurryPlayData = new ArrayList<>();

        // Resets every zone's counters so quotas and the counts bumped by the generate helpers
        // start from zero for this game.
        for (FieldSetupControlZoneDataModel fsData : controlZones) {
            fsData.setThrowZoneCount(0);
            fsData.setThrowZoneCountTilt(0);
            fsData.setThrowZoneCountRoll(0);
        }

        HashMap<Integer, List<Mini>> machinesData = new HashMap<>();
        HashMap<Integer, Integer> playersFieldSetups = new HashMap<>();
        HashMap<Integer, List<FieldSetupControlZoneDataModel>> playersControlZones = new HashMap<>();

        // A connected machine qualifies for a player when some zone with its name has the player's
        // skill level; the break adds each machine once. The field setup id kept for the player
        // comes from the last qualifying machine.
        for (PlayersDataModel player : playerArrayList) {
            ArrayList<Mini> connectedMachinesList = new ArrayList<>();

            for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                for (FieldSetupControlZoneDataModel controlZone : controlZones) {
                    if (controlZone.getMachineName().equals(mini.getName()) &&
                            controlZone.getLevel() == player.getSkillLevelNumber()) {
                        playersFieldSetups.put(player.getID(), controlZone.getFieldSetupID());
                        connectedMachinesList.add(mini);
                        break;
                    }
                }
            }

            machinesData.put(player.getID(), connectedMachinesList);

            List<FieldSetupControlZoneDataModel> tempControlZones = new ArrayList<>();
            Integer playerFieldSetupId = playersFieldSetups.get(player.getID());
            List<Mini> playerMachines = machinesData.get(player.getID());

            // Collects every zone of the player's field setup, at any level, whose machine is one
            // of the player's machines. A player with no qualifying machine gets an empty list and
            // is skipped when positions are generated.
            for (FieldSetupControlZoneDataModel controlZone : controlZones) {
                if (playerFieldSetupId == null) continue;

                if (controlZone.getFieldSetupID() == playerFieldSetupId && playerMachines != null) {
                    for (Mini mini : playerMachines) {
                        if (mini.getName().equals(controlZone.getMachineName())) {
                            tempControlZones.add(controlZone);
                        }
                    }
                }
            }

            playersControlZones.put(player.getID(), tempControlZones);
        }

        int seq = 1;

        for (int round = 1; round <= currentRounds; round++) {
            for (int stand = 1; stand <= currentStands; stand++) {
                for (PlayersDataModel player : playerArrayList) {
                    int targetsCount = 0;

                    FlurryPlayModel playData = new FlurryPlayModel();
                    playData.setSeq(seq);
                    playData.setStand(stand);
                    playData.setRound(round);
                    playData.setPlayerId(player.getID());

                    // Uses the first stand data entry that matches this stand and round. If none
                    // matches, the local targetsCount stays 0 and playData's count, target id and
                    // throw type are not set.
                    for (FlurryGameStandData flurryGameStandData : flurryGameSetDataList) {
                        if (flurryGameStandData.getStandNum() == stand &&
                                flurryGameStandData.getRoundNum() == round) {
                            targetsCount = flurryGameStandData.getTargetsCount();
                            playData.setTargetsCount(flurryGameStandData.getTargetsCount());
                            playData.setGameTargetId(flurryGameStandData.getGameTargetId());
                            playData.setThrowType(flurryGameStandData.getThrowTypeId());
                            break;
                        }
                    }

                    // Settings are looked up here by player id, while
                    // generateRandomPositionsForFlurryGame matches them by skill level against
                    // FlurryLevelSettings.getId(). For a player without settings or without
                    // machines, setTargets is never called for this turn.
                    FlurryLevelSettings levelSettings = flurryLevelSettingsHashMap.get(player.getID());

                    List<Mini> availableMachinesForPlayerList = machinesData.get(player.getID());

                    if (availableMachinesForPlayerList != null && !availableMachinesForPlayerList.isEmpty()
                            && levelSettings != null) {
                        HashMap<Integer, List<FlurryTargetModel>> targetsDataHashMap = new HashMap<>();


                        Random random = new Random();


                        int subsequence = 0;
                        // Each pass builds one subsequence. The shot count is drawn from 0 to
                        // maxSimultaneousBirds and raised to at least 1. One random delay is drawn
                        // for the whole subsequence. Every available machine gets an entry in
                        // shuffled order, and the first ones up to the shot count are set to fire.
                        // targetsCounter advances only when a machine fires. Example: 5 targets on
                        // 2 machines with draws of 2, 3 and 2 give subsequences firing 2, 2 and 1.
                        for (int targetsCounter = 0; targetsCounter < playData.getTargetsCount(); ) {
                            int maxTargetsCountForSubsequence = levelSettings.getMaxSimultaneousBirds();
                            int targetsCountForSubsequence = random.nextInt(maxTargetsCountForSubsequence + 1);
                            targetsCountForSubsequence = targetsCountForSubsequence < 1 ? 1 : targetsCountForSubsequence;

                            List<FlurryTargetModel> targetsList = new ArrayList<>();

                            List<Mini> tempMachines = new ArrayList<>(availableMachinesForPlayerList);
                            Collections.shuffle(tempMachines);

                            // ThreadLocalRandom's upper bound is exclusive, hence the + 1. A
                            // shortest delay above the longest makes it throw
                            // IllegalArgumentException.
                            int delay = ThreadLocalRandom.current().nextInt(levelSettings.getShortestDelay(), levelSettings.getLongestDelay() + 1);

                            for (Mini mini : tempMachines) {
                                FlurryTargetModel targetsData = new FlurryTargetModel();
                                targetsData.setMachineId(mini.getID());
                                targetsData.setMachineName(mini.getName());
                                targetsData.setDelay(delay);
                                targetsData.setMoveAllMachines(levelSettings.getMoveAllMachines());

                                // targetsCount caps the turn's total, so the last subsequence may
                                // fire fewer targets than drawn. Entries that do not fire still
                                // carry their machine, the delay and the move-all flag.
                                if (targetsCountForSubsequence > 0 && targetsCount > 0) {
                                    targetsData.setShouldFire(true);
                                    targetsCountForSubsequence--;
                                    targetsCounter++;
                                    targetsCount--;
                                }

                                targetsList.add(targetsData);
                            }

                            // Subsequence keys run 0, 1, 2 and so on, in the order the
                            // subsequences are built.
                            targetsDataHashMap.put(subsequence, targetsList);
                            subsequence++;
                        }

                        playData.setTargets(targetsDataHashMap);
                    }

                    tempFlurryPlayData.add(playData);

                    seq++;
                }
            }
        }


        // Level settings are passed on as a list so they can be matched by skill level id instead
        // of by player id.
        generateRandomPositionsForFlurryGame(gameId, flurryPlayData, tempFlurryPlayData, playersControlZones, playerArrayList, new ArrayList<>(flurryLevelSettingsHashMap.values()));
    }

    /**
     * For each player who has control zones and level settings whose id equals the player's skill
     * level, assigns rotate, roll and tilt to every target of that player's turns, from the zone
     * of the target's machine. The minimum-travel generators keep each value more than the level's
     * minimum degrees away from the previous one when they can. The histories run across all of
     * one player's turns. Afterwards every turn, including those of skipped players, is inserted
     * for the game, and flurryPlayData is replaced with what the store returns.
     */
    private void generateRandomPositionsForFlurryGame(
            int gameId,
            List<FlurryPlayModel> flurryPlayData,
            List<FlurryPlayModel> tempFlurryPlayData,
            HashMap<Integer, List<FieldSetupControlZoneDataModel>> playersControlZones,
            List<PlayersDataModel> playersList,
            List<FlurryLevelSettings> listOfFlurryLevelSettings
    ) {
        for (PlayersDataModel player : playersList) {
            Log.d("vtd", "play levelId: " + player.getSkillLevelNumber());
            List<FieldSetupControlZoneDataModel> controlZones = playersControlZones.get(player.getID());


            if (controlZones == null || controlZones.isEmpty()) {
                // TODO
                // error (No control zones for this player) //
                continue;
            }

            // Takes the first settings entry whose id equals the player's skill level number.
            Optional<FlurryLevelSettings> playerLevelSettings = listOfFlurryLevelSettings
                    .stream()
                    .filter(level -> level.getId() == player.getSkillLevelNumber())
                    .findFirst();

            // When a player has no matching level settings, that player's targets get no generated
            // positions and the remaining players are still processed.
            if (!playerLevelSettings.isPresent()) {
                continue;
            }
            Log.d("vtd", "player.getSkillLevelNumber(): " + player.getSkillLevelNumber());
            Log.d("vtd", "playerLevelSettings: " + playerLevelSettings);
            ArrayList<Integer> rotations = new ArrayList<>();
            ArrayList<Integer> rolls = new ArrayList<>();
            ArrayList<Integer> tilts = new ArrayList<>();

            // Flattens every subsequence of every one of this player's turns into single targets.
            // The order follows the targets map's iteration order, so each travel check compares
            // against whichever target came before in that order.
            tempFlurryPlayData
                    .stream()
                    .filter(data -> data.getPlayerId() == player.getID())
                    .map(data -> data.getTargets().values())
                    .flatMap(Collection::stream)
                    .flatMap(Collection::stream)
                    .forEach(target -> {
                        // A target takes values from every zone whose machine name matches it.
                        // When several zones match, the last one wins, but each zone's values are
                        // still appended to the histories.
                        for (FieldSetupControlZoneDataModel controlZone : controlZones) {
                            if (target.getMachineName().equals(controlZone.getMachineName())) {
                                int minRotation = playerLevelSettings.get().getMinRotateDegrees();
                                int minRoll = playerLevelSettings.get().getMinRollDegrees();
                                int minTilt = playerLevelSettings.get().getMinTiltDegrees();

                                // Each new value is appended to its history, so it becomes the
                                // last value that the next target's travel check compares against.
                                int rotation = generateRotation(controlZone, rotations, minRotation);
                                rotations.add(rotation);
                                target.setRotate(rotation);

                                int roll = generateRoll(controlZone, rolls, minRoll);
                                rolls.add(roll);
                                target.setRoll(roll);

                                int tilt = generateTilt(controlZone, tilts, minTilt);
                                tilts.add(tilt);
                                target.setTilt(tilt);
                            }
                        }
                    });
        }

        // Data is saved once, after all players are done. The caller's list is then refilled from
        // the store rather than from tempFlurryPlayData, so it holds whatever the store returns
        // for this game.
        flurryGameRepository.insertFlurryPlayData(gameId, tempFlurryPlayData);
        flurryPlayData.clear();

        flurryPlayData.addAll(flurryGameRepository.getFlurryPlayData(gameId));
    }


    /**
     * Competition-mode setup for one shooter in a flurry game, run only when the shooter has no
     * records at this level. When presentations are reused and the level already has rows, every
     * row is copied for this shooter with stand, round, slot and spring zeroed. Otherwise the
     * first set's target count is split evenly over the connected machines at this level. That
     * per-machine count is written onto the level's zones and field setup entries, and the first
     * of each also receives the remainder.
     */
    public void generateRandomCompetitionModeFlurry(
            List<FlurryGameStandData> flurryGameSetDataList,
            HashMap<Integer, FlurryLevelSettings> flurryLevelSettingsHashMap,
            int gameId,
            int shooterID,
            int level,
            int currentRounds,
            int currentStands,
            boolean trapUsePresentationsVal,
            ArrayList<FieldSetupDataModel> levelWithMachines,
            ArrayList<FieldSetupControlZoneDataModel> fieldSetupArrayListLevel,
            List<FlurryPlayModel> flurryPlayData
    ) {
        // Counters are reset here as in the other generators, before the existence check.
        for (FieldSetupControlZoneDataModel fsData : fieldSetupArrayListLevel) {
            fsData.setThrowZoneCount(0);
            fsData.setThrowZoneCountTilt(0);
            fsData.setThrowZoneCountRoll(0);
        }


        boolean recordsExists = dbGamesHelper.checkCompetitionModeByPlayerAndLevel(gameId,
                shooterID,
                level);
        // Nothing happens beyond the counter reset when this shooter already has rows at this
        // level.
        if (!recordsExists) {
            Cursor res = dbGamesHelper.getCompetitionModeRecordsByLevel(gameId, level);


            // tempTargetMachineID lives outside the loop, so a row with a null TargetMachineID
            // carries the previous row's value, or 0 before the first non-null value.
            int tempDelay, tempTargetMachineID = 0;

            ArrayList<CompetitionModeDataModel> seenItems = new ArrayList<>();

            // Reuse needs both trapUsePresentationsVal and existing rows. The rows copied come
            // from every shooter at the level, and only those that
            // DataUtils.isCompModelNotDuplicate accepts against seenItems are saved.
            if (res.getCount() > 0 && trapUsePresentationsVal) {
                if (res.moveToFirst()) {
                    do {
                        int tempMachineID = Integer.parseInt(res.getString(res.getColumnIndex("MachineID")));
                        int tempRotate = Integer.parseInt(res.getString(res.getColumnIndex("Rotate")));
                        int tempRoll = Integer.parseInt(res.getString(res.getColumnIndex("Roll")));
                        int tempTilt = Integer.parseInt(res.getString(res.getColumnIndex("Tilt")));
                        int tempSEQ = Integer.parseInt(res.getString(res.getColumnIndex("SEQ")));

                        tempDelay = Integer.parseInt(res.getString(res.getColumnIndex("Delay")));

                        if (res.getString(res.getColumnIndex("TargetMachineID")) != null)
                            tempTargetMachineID = Integer.parseInt(res.getString(res.getColumnIndex("TargetMachineID")));

                        CompetitionModeDataModel compData = new CompetitionModeDataModel();
                        compData.setGameID(gameId);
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

                        if (DataUtils.isCompModelNotDuplicate(compData, seenItems)) {
                            dbGamesHelper.saveCompetitionModeByStandRound(compData);
                        }

                    } while (res.moveToNext());
                }
            } else {
                // Only the first stand data entry decides the birds per set; an empty
                // flurryGameSetDataList throws IndexOutOfBoundsException here.
                int birdsPerSet = flurryGameSetDataList.get(0).getTargetsCount();
                ArrayList<String> tempArrayListMachines = new ArrayList<>();
                // A connected machine's id is added once for each matching field setup entry at
                // this level, so a machine listed twice counts twice in the divisor below.
                for (Mini mini : MainActivity.instance.machinesManager.getConnectedMachines()) {
                    for (FieldSetupDataModel data : levelWithMachines) {
                        if (data.getMachineName().equals(mini.getName()) &&
                                data.getLevel() == level) {
                            tempArrayListMachines.add(String.valueOf(mini.getID()));
                        }
                    }
                }

                if (tempArrayListMachines.size() > 0) {
                    // to denote how many birds per machines for competition mode
                    int perMachineTargets = birdsPerSet / tempArrayListMachines.size();

                    // for checking if field setup targets are matching flurry game settings (targets per set)
                    int totalTargets = (tempArrayListMachines.size() * perMachineTargets);

                    // add per machine targets count
                    for (FieldSetupControlZoneDataModel fsData : fieldSetupArrayListLevel) {
                        // Every zone at this level gets the same per-machine count, whichever
                        // machine it belongs to.
                        if (level == fsData.getLevel()) {
                            fsData.setPerMachineCount(perMachineTargets);
                        }
                    }

                    for (FieldSetupDataModel fieldSetupMachine : levelWithMachines) {
                        if (level == fieldSetupMachine.getLevel()) {
                            fieldSetupMachine.setPerMachineCount(perMachineTargets);
                        }
                    }


                    // Integer division leaves a remainder that goes to the first zone and the
                    // first machine entry at this level. Example: 10 birds over 3 machines gives 3
                    // each with a total of 9, so diff is 1 and those first entries end at 4.
                    int diff = birdsPerSet - totalTargets;
                    if (diff > 0) {
                        for (FieldSetupControlZoneDataModel fsData : fieldSetupArrayListLevel) {
                            if (level == fsData.getLevel()) {
                                int tempExistingCount = fsData.getPerMachineCount();
                                fsData.setPerMachineCount(tempExistingCount + diff);
                                break;
                            }
                        }

                        for (FieldSetupDataModel fieldSetupMachine : levelWithMachines) {
                            if (level == fieldSetupMachine.getLevel()) {
                                int tempExistingCount = fieldSetupMachine.getPerMachineCount();
                                fieldSetupMachine.setPerMachineCount(tempExistingCount + diff);
                                break;
                            }
                        }
                    }


                    FlurryLevelSettings settings = flurryLevelSettingsHashMap.get(shooterID);
                    if (settings != null) {
                        settings.getLongestDelay();
                        settings.getShortestDelay();
                    }
                }
            }
        }
    }

    /**
     * Picks rotation, roll and tilt for one machine at a given stand and round, and writes them
     * into the matching box-bird entries. The machine's zones at this level are tried in list
     * order with the quota-based generators. Each zone's results replace the previous zone's, and
     * the loop stops at the first zone that yields all three. Any value still missing is drawn
     * without a quota from one randomly chosen zone. Nothing changes when the machine is not
     * connected.
     */
    private void generateRandomRotationRollTilt(int gameID,
                                                int machineID,
                                                int stand,
                                                int round,
                                                int level,
                                                int currentRounds,
                                                int currentStands,
                                                ArrayList<FieldSetupControlZoneDataModel> fieldSetupArrayListLevel,
                                                ArrayList<BoxBirdTargetDataModel> boxBirdTargetList,
                                                ArrayList<BoxBirdTargetDataModel> copyBoxBirdTargetList
    ) {
        Mini machine = getMachineById(machineID);
        if (machine == null)
            return;
        ArrayList<FieldSetupControlZoneDataModel> currentControlZones = new ArrayList<>();

        for (FieldSetupControlZoneDataModel data : fieldSetupArrayListLevel) {
            if (data.getMachineName().equals(machine.getName()) &&
                    data.getLevel() == level) {

                currentControlZones.add(data);
            }
        }
        ArrayList<Integer> rotationsHolderList = new ArrayList<>();
        ArrayList<Integer> rollsHolderList = new ArrayList<>();
        ArrayList<Integer> tiltsHolderList = new ArrayList<>();

        // Rotations already given to this machine in boxBirdTargetList are excluded when drawing,
        // so the machine avoids repeating a rotation while other values remain.
        ArrayList<Integer> existingRotations = getAllRotationsForMachine(machineID, boxBirdTargetList);

        Integer rotation = null;
        Integer roll = null;
        Integer tilt = null;

        for (FieldSetupControlZoneDataModel controlZone : currentControlZones) {
            rotation = generateRotationBasedOnPercentage(
                    currentStands,
                    currentRounds,
                    controlZone,
                    rotationsHolderList,
                    existingRotations
            );

            roll = generateRollBasedOnPercentage(
                    currentStands,
                    currentRounds,
                    controlZone,
                    rollsHolderList
            );

            tilt = generateTiltBasedOnPercentage(
                    currentStands,
                    currentRounds,
                    controlZone,
                    tiltsHolderList
            );

            if (rotation != null && roll != null && tilt != null) {
                break;
            }
        }

        // One random zone index serves all three fallbacks, so rotation, roll and tilt that are
        // still missing come from the same zone.
        if (rotation == null || roll == null || tilt == null) {
            int rngIndexControlZone = PositionalUtils.getRandomNumberFromRange(currentControlZones.size());
            if (rotation == null) {
                rotation = generateRotation(currentControlZones.get(rngIndexControlZone), existingRotations);
            }
            if (roll == null) {
                roll = generateRoll(currentControlZones.get(rngIndexControlZone));
            }
            if (tilt == null) {
                tilt = generateTilt(currentControlZones.get(rngIndexControlZone));
            }
        }

        // rotationsHolderList holds the candidate range from the last quota-based rotation call,
        // or nothing if that call returned null; applyRotation uses it when comparing against old
        // rotations.
        applyRotation(machineID, stand, round, rotation, rotationsHolderList, boxBirdTargetList, copyBoxBirdTargetList);
        applyRoll(machineID, stand, round, roll, boxBirdTargetList);
        applyTilt(machineID, stand, round, tilt, boxBirdTargetList);
    }

    /**
     * Returns a rotation only while the zone is under its quota, checked on throwZoneCount. The
     * quota is total targets times the zone percentage divided by 100, using integer division. The
     * total is the zone's per-machine count in team flurry and stands times rounds otherwise.
     * Example: 5 stands by 4 rounds at 25% gives 5, so the sixth call returns null. Candidates
     * exclude existingRotations, and an empty candidate list also returns null. holderList is
     * cleared on entry and receives the candidates on success.
     */
    private Integer generateRotationBasedOnPercentage(
            int currentStands,
            int currentRounds,
            FieldSetupControlZoneDataModel controlZone,
            ArrayList<Integer> holderList,
            ArrayList<Integer> existingRotations
    ) {
        holderList.clear();
        int totalTargets = 0;
        if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
            totalTargets = controlZone.getPerMachineCount();
        } else {
            totalTargets = currentStands * currentRounds;
        }
        int percentage = controlZone.getPercentage();
        int throwsPerZone = (totalTargets * percentage) / 100;

        if (controlZone.getThrowZoneCount() < throwsPerZone) {
            int rotateStart = Integer.parseInt(controlZone.getRotateStart());
            int rotateEnd = Integer.parseInt(controlZone.getRotateEnd());

            ArrayList<Integer> rangeOfPossibleRotations = PositionalUtils.genListOfRotationsFromRangeWithExceptions(rotateStart, rotateEnd, existingRotations);

            if (rangeOfPossibleRotations.size() > 0) {
                holderList.addAll(rangeOfPossibleRotations);
                controlZone.setThrowZoneCount(controlZone.getThrowZoneCount() + 1);
                int rngIndex = PositionalUtils.getRandomNumberFromRange(rangeOfPossibleRotations.size());
                return rangeOfPossibleRotations.get(rngIndex);
            }
        }

        return null;
    }

    /**
     * Uses the same quota rule as the rotation version, but on the roll counter and with no
     * exclusions. Example: 3 per-machine targets at 50% in team flurry gives 3 times 50 divided by
     * 100, which is 1, so only the first call returns a roll.
     */
    private Integer generateRollBasedOnPercentage(
            int currentStands,
            int currentRounds,
            FieldSetupControlZoneDataModel controlZone,
            ArrayList<Integer> holderList
    ) {
        holderList.clear();
        int totalTargets = 0;
        if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
            totalTargets = controlZone.getPerMachineCount();
        } else {
            totalTargets = currentStands * currentRounds;
        }
        int percentage = controlZone.getPercentage();
        int throwsPerZone = (totalTargets * percentage) / 100;

        if (controlZone.getThrowZoneCountRoll() < throwsPerZone) {
            int rollStart = Integer.parseInt(controlZone.getRollStart());
            int rollEnd = Integer.parseInt(controlZone.getRollEnd());
            ArrayList<Integer> rangeOfRolls = PositionalUtils.genListOfRollsFromRange(rollStart, rollEnd);

            if (rangeOfRolls.size() > 0) {
                holderList.addAll(rangeOfRolls);
                controlZone.setThrowZoneCountRoll(controlZone.getThrowZoneCountRoll() + 1);
                int rngIndex = PositionalUtils.getRandomNumberFromRange(rangeOfRolls.size());
                return rangeOfRolls.get(rngIndex);
            }
        }
        return null;
    }

    /**
     * Uses the same rule as the roll version, on the tilt counter and the tilt range. A quota
     * below 1 returns null on every call; for example, 20 targets at 4% gives 0.
     */
    private Integer generateTiltBasedOnPercentage(
            int currentStands,
            int currentRounds,
            FieldSetupControlZoneDataModel controlZone,
            ArrayList<Integer> holderList
    ) {
        holderList.clear();
        int totalTargets = 0;
        if (Globals.GameType.equals(Globals.TEAMFLURRY)) {
            totalTargets = controlZone.getPerMachineCount();
        } else {
            totalTargets = currentStands * currentRounds;
        }
        int percentage = controlZone.getPercentage();
        int throwsPerZone = (totalTargets * percentage) / 100;

        if (controlZone.getThrowZoneCountTilt() < throwsPerZone) {
            int tiltStart = Integer.parseInt(controlZone.getTiltStart());
            int tiltEnd = Integer.parseInt(controlZone.getTiltEnd());
            ArrayList<Integer> rangeOfTilts = PositionalUtils.genListOfTiltsFromRange(tiltStart, tiltEnd);

            if (rangeOfTilts.size() > 0) {
                holderList.addAll(rangeOfTilts);
                controlZone.setThrowZoneCountTilt(controlZone.getThrowZoneCountTilt() + 1);
                int rngIndex = PositionalUtils.getRandomNumberFromRange(rangeOfTilts.size());
                return rangeOfTilts.get(rngIndex);
            }
        }
        return null;
    }

    /**
     * Picks a random rotation in the zone's range, preferring one not yet in existingRotations.
     */
    private Integer generateRotation(
            FieldSetupControlZoneDataModel controlZone,
            ArrayList<Integer> existingRotations
    ) {
        int rotateStart = Integer.parseInt(controlZone.getRotateStart());
        int rotateEnd = Integer.parseInt(controlZone.getRotateEnd());
        // A one-value range returns at once without touching the zone's throw counter.
        if (rotateStart == rotateEnd) {
            return rotateStart;
        }
        ArrayList<Integer> rangeOfPossibleRotations = PositionalUtils.genListOfRotationsFromRangeWithExceptions(rotateStart, rotateEnd, existingRotations);
        // If excluding existingRotations leaves nothing, the range is rebuilt with an empty
        // exclusion list so a value can still be drawn.
        if (rangeOfPossibleRotations.isEmpty()) {
            rangeOfPossibleRotations = PositionalUtils.genListOfRotationsFromRangeWithExceptions(rotateStart, rotateEnd, new ArrayList<>());
        }
        controlZone.setThrowZoneCount(controlZone.getThrowZoneCount() + 1);
        int rngIndex = PositionalUtils.getRandomNumberFromRange(rangeOfPossibleRotations.size());

        return rangeOfPossibleRotations.get(rngIndex);
    }

    /**
     * Draws a rotation from the zone's range, minus existingRotations, that lies more than
     * minTravel from the last rotation in the list. Example: with a last rotation of 40 and a
     * minTravel of 10, only values above 50 or below 30 are kept. When none qualify, it returns a
     * rotation taken from existingRotations and leaves the throw counter unchanged. With no
     * history, any candidate may be chosen.
     */
    private Integer generateRotation(
            FieldSetupControlZoneDataModel controlZone,
            ArrayList<Integer> existingRotations,
            int minTravel
    ) {
        int rotateStart = Integer.parseInt(controlZone.getRotateStart());
        int rotateEnd = Integer.parseInt(controlZone.getRotateEnd());
        if (rotateStart == rotateEnd) {
            return rotateStart;
        }

        ArrayList<Integer> rangeOfPossibleRotations = PositionalUtils.genListOfRotationsFromRangeWithExceptions(rotateStart, rotateEnd, existingRotations);

        Log.d("vtd", "======================================================================");
        Log.d("vtd", "minTravel: " + minTravel);
        Log.d("vtd", "existingRotations: " + existingRotations);
        Log.d("vtd", "rangeOfPossibleRotations: " + rangeOfPossibleRotations);




        if (!existingRotations.isEmpty()) {
            int lastRotation = existingRotations.get(existingRotations.size() - 1);
            Log.d("vtd", "lastRotation: " + lastRotation);
            List<Integer> listOfPossibleRotationsWithTravel = rangeOfPossibleRotations.stream()
                    .filter(rotation -> rotation > (lastRotation + minTravel) || rotation < (lastRotation - minTravel))
                    .collect(Collectors.toList());
            Log.d("vtd", "listOfPossibleRotationsWithTravel: " + listOfPossibleRotationsWithTravel);
            // No candidate is far enough from the last rotation, so an earlier rotation is reused
            // instead and the counter is not incremented.
            if (listOfPossibleRotationsWithTravel.isEmpty()) {
                int randomIndexFromRange = PositionalUtils.getRandomNumberFromRange(existingRotations.size() - 1);
                return existingRotations.get(randomIndexFromRange);
            }
            rangeOfPossibleRotations = (ArrayList<Integer>) listOfPossibleRotationsWithTravel;
            Log.d("vtd", "rangeOfPossibleRotations: " + rangeOfPossibleRotations);
        }
        controlZone.setThrowZoneCount(controlZone.getThrowZoneCount() + 1);
        int rngIndex = PositionalUtils.getRandomNumberFromRange(rangeOfPossibleRotations.size());
        Log.d("vtd", "rangeOfPossibleRotations.get(rngIndex): " + rangeOfPossibleRotations.get(rngIndex));
        Log.d("vtd", "======================================================================");

        return rangeOfPossibleRotations.get(rngIndex);
    }

    /**
     * Picks a roll at random from the zone's range with no history. A one-value range returns at
     * once without incrementing the roll counter.
     */
    private Integer generateRoll(FieldSetupControlZoneDataModel controlZone) {
        int rollStart = Integer.parseInt(controlZone.getRollStart());
        int rollEnd = Integer.parseInt(controlZone.getRollEnd());
        if (rollStart == rollEnd) {
            return rollStart;
        }
        ArrayList<Integer> rangeOfPossibleRolls = PositionalUtils.genListOfRollsFromRange(rollStart, rollEnd);
        controlZone.setThrowZoneCountRoll(controlZone.getThrowZoneCountRoll() + 1);
        int rngIndex = PositionalUtils.getRandomNumberFromRange(rangeOfPossibleRolls.size());

        return rangeOfPossibleRolls.get(rngIndex);
    }

    /**
     * Works like the minimum-travel rotation version, but used rolls are removed from the range
     * here, before the travel filter around the last roll. If no candidate is left, it returns a
     * value from existingRolls without incrementing the counter.
     */
    private Integer generateRoll(
            FieldSetupControlZoneDataModel controlZone,
            ArrayList<Integer> existingRolls,
            int minTravel
    ) {
        int rollStart = Integer.parseInt(controlZone.getRollStart());
        int rollEnd = Integer.parseInt(controlZone.getRollEnd());
        if (rollStart == rollEnd) {
            return rollStart;
        }
        ArrayList<Integer> rangeOfPossibleRolls = PositionalUtils.genListOfRollsFromRange(rollStart, rollEnd);

        if (!existingRolls.isEmpty()) {
            rangeOfPossibleRolls.removeAll(existingRolls);
            int lastRoll = existingRolls.get(existingRolls.size() - 1);
            List<Integer> listOfPossibleRollsWithTravel = rangeOfPossibleRolls.stream()
                    .filter(rotation -> rotation > (lastRoll + minTravel) || rotation < (lastRoll - minTravel))
                    .collect(Collectors.toList());
            if (listOfPossibleRollsWithTravel.isEmpty()) {
                int randomIndexFromRange = PositionalUtils.getRandomNumberFromRange(existingRolls.size() - 1);
                return existingRolls.get(randomIndexFromRange);
            }
            rangeOfPossibleRolls = (ArrayList<Integer>) listOfPossibleRollsWithTravel;
        }
        controlZone.setThrowZoneCountRoll(controlZone.getThrowZoneCountRoll() + 1);
        int rngIndex = PositionalUtils.getRandomNumberFromRange(rangeOfPossibleRolls.size());

        return rangeOfPossibleRolls.get(rngIndex);
    }

    /**
     * Picks a tilt at random from the zone's range with no history. A one-value range returns at
     * once without incrementing the tilt counter.
     */
    private Integer generateTilt(FieldSetupControlZoneDataModel controlZone) {
        int tiltStart = Integer.parseInt(controlZone.getTiltStart());
        int tiltEnd = Integer.parseInt(controlZone.getTiltEnd());
        if (tiltStart == tiltEnd) {
            return tiltStart;
        }
        ArrayList<Integer> rangeOfPossibleTilts = PositionalUtils.genListOfTiltsFromRange(tiltStart, tiltEnd);
        controlZone.setThrowZoneCountTilt(controlZone.getThrowZoneCountTilt() + 1);
        int rngIndex = PositionalUtils.getRandomNumberFromRange(rangeOfPossibleTilts.size());
        return rangeOfPossibleTilts.get(rngIndex);
    }

    /**
     * Works like the minimum-travel roll version, on the tilt range and the tilt counter. Example:
     * with a last tilt of 10 and a minTravel of 5, only tilts above 15 or below 5 that are not
     * already used remain.
     */
    private Integer generateTilt(FieldSetupControlZoneDataModel controlZone, ArrayList<Integer> existingTilts, int minTravel) {
        int tiltStart = Integer.parseInt(controlZone.getTiltStart());
        int tiltEnd = Integer.parseInt(controlZone.getTiltEnd());
        if (tiltStart == tiltEnd) {
            return tiltStart;
        }
        ArrayList<Integer> rangeOfPossibleTilts = PositionalUtils.genListOfTiltsFromRange(tiltStart, tiltEnd);

        if (!existingTilts.isEmpty()) {
            rangeOfPossibleTilts.removeAll(existingTilts);
            int lastTilt = existingTilts.get(existingTilts.size() - 1);
            List<Integer> listOfPossibleTiltsWithTravel = rangeOfPossibleTilts.stream()
                    .filter(rotation -> rotation > (lastTilt + minTravel) || rotation < (lastTilt - minTravel))
                    .collect(Collectors.toList());
            if (listOfPossibleTiltsWithTravel.isEmpty()) {
                int randomIndexFromRange = PositionalUtils.getRandomNumberFromRange(existingTilts.size() - 1);
                return existingTilts.get(randomIndexFromRange);
            }
            rangeOfPossibleTilts = (ArrayList<Integer>) listOfPossibleTiltsWithTravel;
        }
        controlZone.setThrowZoneCountTilt(controlZone.getThrowZoneCountTilt() + 1);
        int rngIndex = PositionalUtils.getRandomNumberFromRange(rangeOfPossibleTilts.size());

        return rangeOfPossibleTilts.get(rngIndex);
    }

    /**
     * Writes a rotation into every entry of boxBirdTargetList for this machine, stand and round.
     * If a copy entry for the machine fails MathUtils.checkDifferenceValues against the new
     * rotation, newRotate becomes the distance from that old rotation to the last candidate at
     * least 5 away from it. Example: an old rotation of 30 with candidates [10, 32, 50] gives
     * distances 20, 2 and 20, so newRotate ends as 20.
     */
    private void applyRotation(int machineID, int stand, int round, Integer newRotation, ArrayList<Integer> rangeOfRotations, ArrayList<BoxBirdTargetDataModel> boxBirdTargetList, ArrayList<BoxBirdTargetDataModel> copyBoxBirdTargetList) {
        int newRotate = newRotation;

        if (copyBoxBirdTargetList.size() > 0) {
            ArrayList<BoxBirdTargetDataModel> copyBoxBirdTargets = getAllBoxBirdTargetsFromListForMachine(machineID, copyBoxBirdTargetList);
            for (BoxBirdTargetDataModel data : copyBoxBirdTargets) {
                int oldRotate = data.getOldRotate();

                if (!MathUtils.checkDifferenceValues(oldRotate, newRotation)) {
                    for (int i = 0; i < rangeOfRotations.size(); i++) {
                        int result = 0;
                        int temp = rangeOfRotations.get(i);

                        if (oldRotate <= temp) {
                            result = temp - oldRotate;
                        } else if (oldRotate >= temp) {
                            result = oldRotate - temp;
                        }

                        if (result >= 5) {
                            newRotate = result;
                        }
                    }

                }
            }

        }

        for (BoxBirdTargetDataModel data : boxBirdTargetList) {
            if (data.getMachineID() == machineID && data.getStandNumber() == stand && data.getRoundNumber() == round) {
                data.setRotate(newRotate);
            }
        }
    }

    /**
     * Writes the roll into every entry that matches machine, stand and round; when nothing
     * matches, the list is left unchanged.
     */
    private void applyRoll(int machineID, int stand, int round, Integer roll, ArrayList<BoxBirdTargetDataModel> boxBirdTargetList) {
        for (BoxBirdTargetDataModel data : boxBirdTargetList) {
            if (data.getMachineID() == machineID && data.getStandNumber() == stand && data.getRoundNumber() == round) {
                data.setRoll(roll);
            }
        }
    }

    /**
     * Writes the tilt into every entry that matches machine, stand and round; when nothing
     * matches, the list is left unchanged.
     */
    private void applyTilt(int machineID, int stand, int round, Integer tilt, ArrayList<BoxBirdTargetDataModel> boxBirdTargetList) {
        for (BoxBirdTargetDataModel data : boxBirdTargetList) {
            if (data.getMachineID() == machineID && data.getStandNumber() == stand && data.getRoundNumber() == round) {
                data.setTilt(tilt);
            }
        }
    }

    /**
     * Returns this machine's entries in list order. The entries are the same objects as in the
     * source list, so changes made through either list are visible in both.
     */
    private ArrayList<BoxBirdTargetDataModel> getAllBoxBirdTargetsFromListForMachine(int machineID, ArrayList<BoxBirdTargetDataModel> listOfBoxBirdTargets) {
        ArrayList<BoxBirdTargetDataModel> list = new ArrayList<>();

        for (BoxBirdTargetDataModel data : listOfBoxBirdTargets) {
            if (data.getMachineID() == machineID) {
                list.add(data);
            }
        }

        return list;
    }

    /**
     * Returns null instead of calling the getter when the manager reports no connected machine
     * with that id.
     */
    private Mini getMachineById(int machineId) {
        if (MainActivity.instance.machinesManager.hasConnectedMachineById(machineId)) {
            return MainActivity.instance.machinesManager.getConnectedMachineById(machineId);
        }

        return null;
    }

    /**
     * Collects the rotation of every entry for the machine in list order, duplicates included.
     */
    private ArrayList<Integer> getAllRotationsForMachine(int machineID, ArrayList<BoxBirdTargetDataModel> boxBirdTargetList) {
        ArrayList<Integer> list = new ArrayList<>();

        for (BoxBirdTargetDataModel data : boxBirdTargetList) {
            if (data.getMachineID() == machineID) {
                list.add(data.getRotate());
            }
        }

        return list;
    }

    /**
     * Keeps the StandCount of the last row the query returns, or 0 when it returns no rows.
     */
    private Integer getTotalStandsForGame(int gameId) {
        Cursor cursorCount = dbGamesHelper.getFiStandMenuRoundsStandsCount(gameId);
        int standCount = 0;

        if (cursorCount.moveToFirst()) {
            do {
                standCount = Integer.parseInt(cursorCount.getString(cursorCount.getColumnIndex("StandCount")));
            } while (cursorCount.moveToNext());
        }

        return standCount;
    }

    /**
     * Keeps the RoundCount of the last row of the same query, or 0 when it returns no rows.
     */
    private Integer getTotalRoundsForGame(int gameId) {
        Cursor cursorCount = dbGamesHelper.getFiStandMenuRoundsStandsCount(gameId);
        int roundCount = 0;

        if (cursorCount.moveToFirst()) {
            do {
                roundCount = Integer.parseInt(cursorCount.getString(cursorCount.getColumnIndex("RoundCount")));
            } while (cursorCount.moveToNext());
        }

        return roundCount;
    }

    public boolean isGameCompetitionMode(int gameId) {
        return dbGamesHelper.gameExistsInCompetitionModeTable(gameId);
    }


    /**
     * The query is keyed by game type id, and FieldSetupDBMapper turns its rows into models.
     */
    public ArrayList<FieldSetupDataModel> getLevelWithMachinesByGameTypeId(int gameTypeId) {
        Cursor cursor = dbGamesHelper.getAllFieldSetupWithMachines(gameTypeId);

        return FieldSetupDBMapper.fromCursorToList(cursor);
    }

    /**
     * Also keyed by game type id; FieldSetupControlZoneDBMapper turns the rows into zone models.
     */
    public ArrayList<FieldSetupControlZoneDataModel> getFieldSetupControlZonesWithLevel(int gameTypeId) {
        Cursor cursor = dbGamesHelper.getFieldSeupZonesLevel(gameTypeId);

        return FieldSetupControlZoneDBMapper.fromCursorToList(cursor);
    }

    /**
     * Deletes the game's stored competition rows and resets only throwZoneCount, the counter the
     * rotation generators use; the roll and tilt counters keep their values.
     */
    public void deleteCompetitionModeForGame(int gameId, ArrayList<FieldSetupControlZoneDataModel> fieldSetupArrayListLevel) {
        dbGamesHelper.deletecompetitionModeData(gameId);

        for (FieldSetupControlZoneDataModel model : fieldSetupArrayListLevel) {
            model.setThrowZoneCount(0);
        }

    }

}
