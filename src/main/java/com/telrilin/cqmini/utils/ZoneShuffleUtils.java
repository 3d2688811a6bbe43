/*
 * Builds a shuffled queue of field-setup zones for each machine, in proportion to each zone's
 * percentage of that machine's throws. Zones are registered per machine with
 * setInitialMachineZones, shuffleMachineZones turns them into the queue, and getNextZone pops from
 * it. Both maps live in one shared instance until clearShuffledZones empties them, and the same
 * string key links the two maps.
 */
package com.telrilin.cqmini.utils;

import com.telrilin.cqmini.DataModels.FieldSetupControlZoneDataModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ZoneShuffleUtils {

    private static ZoneShuffleUtils instance;
    private HashMap<String, List<FieldSetupControlZoneDataModel>> initialMachineZones = new HashMap<>();
    private HashMap<String, ArrayList<FieldSetupControlZoneDataModel>> resultMachineZones = new HashMap<>();

    public static ZoneShuffleUtils getInstance() {
        if (instance == null) {
            instance = new ZoneShuffleUtils();
        }
        return instance;
    }

    /**
     * Repeats each zone round(throws × percentage ÷ 100) times, capped at the throws count.
     * Example: 10 throws over 45% and 55% give 5 and 6, and the cap cuts the second zone to 5.
     * Zones of 33, 33 and 34% give 3, 3 and 3, so the queue can be shorter than the throws. The
     * machine must have been registered first.
     */
    public void shuffleMachineZones(String machineName, long currentMachineThrowsCount) {
        List<FieldSetupControlZoneDataModel> currentMachineZones = initialMachineZones.get(machineName);
        final ArrayList<FieldSetupControlZoneDataModel> resultListForCurrentMachine = new ArrayList<>();
        for (FieldSetupControlZoneDataModel zone : currentMachineZones) {
            double currentZonePercentage = zone.getPercentage() * 0.01;
            long currentZoneThrowsCount = Math.round(currentMachineThrowsCount * currentZonePercentage);

            for (int i = 0; i < currentZoneThrowsCount; i++) {
                if (resultListForCurrentMachine.size() < currentMachineThrowsCount) {
                    resultListForCurrentMachine.add(zone);
                }
            }
        }

        Collections.shuffle(resultListForCurrentMachine);
        resultMachineZones.put(machineName, resultListForCurrentMachine);
    }

    /**
     * Pops the head of the queue. The machine's queue must exist and must not be empty.
     */
    public FieldSetupControlZoneDataModel getNextZone(String machineId) {

        final FieldSetupControlZoneDataModel nextZone = resultMachineZones.get(machineId).get(0);
        resultMachineZones.get(machineId).remove(nextZone);
        return nextZone;
    }

    /**
     * Returns true once a queue has been built for the machine, even after getNextZone has emptied
     * it.
     */
    public boolean containsZoneForMachine(String machineName) {
        return resultMachineZones.get(machineName) != null;
    }

    public void setInitialMachineZones(String machineId, ArrayList<FieldSetupControlZoneDataModel> machineZones) {
        initialMachineZones.put(machineId, machineZones);
    }

    public Set<String> getInitialMachineZones() {
        return initialMachineZones.keySet();
    }

    public Set<String> getResultMachineZones() {
        return resultMachineZones.keySet();
    }

    public void clearShuffledZones() {
        initialMachineZones.clear();
        resultMachineZones.clear();
    }
}
