/*
 * Builds and hands out a shuffled sequence of machines for a game, with each machine appearing in
 * proportion to its percentage of the total throws. The state lives in static fields shared
 * through getInstance. Set the percentage map, rounds and players first, then call
 * shuffleMinisWithTimePercentage. After that, getNextMini pops machines one by one and
 * getFirstMini peeks at the head. The list is null before any shuffle and after
 * clearShuffledMinisList, so the methods that read it need a shuffle first.
 */
package com.telrilin.cqmini.utils;

import com.telrilin.cqmini.Mini;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MachinesShuffleUtils {

    private static MachinesShuffleUtils instance = null;
    private static Map<Mini, Integer> miniWithPercentageMap;
    private static int activeGameRounds = 0;
    private static int activeGamePlayers = 0;
    private static List<Mini> shuffledMinisList = null;

    public static MachinesShuffleUtils getInstance() {
        if (instance == null) {
            instance = new MachinesShuffleUtils();
        }
        return instance;
    }

    public void setMiniWithPercentageMap(Map<Mini, Integer> miniWithPercentageMap) {
        MachinesShuffleUtils.miniWithPercentageMap = miniWithPercentageMap;
    }

    public int getActiveGameRounds() {
        return activeGameRounds;
    }

    public void setActiveGameRounds(int activeGameRounds) {
        MachinesShuffleUtils.activeGameRounds = activeGameRounds;
    }

    public int getActiveGamePlayers() {
        return activeGamePlayers;
    }

    public void setActiveGamePlayers(int activeGamePlayers) {
        MachinesShuffleUtils.activeGamePlayers = activeGamePlayers;
    }

    public List<Mini> getShuffledMinisList() {
        return shuffledMinisList;
    }

    /**
     * Takes the head of the list. remove(Object) drops the first equal element, which is the one
     * at index 0, so each call shortens the list by one. Returns null once the list is empty.
     */
    public Mini getNextMini() {
        if (shuffledMinisList.size() == 0) {
            return null;
        }

        Mini nextMini = shuffledMinisList.get(0);
        shuffledMinisList.remove(nextMini);
        return nextMini;
    }

    public Mini getFirstMini() {
        if (shuffledMinisList.size() == 0) {
            return null;
        }

        return shuffledMinisList.get(0);
    }

    public void clearShuffledMinisList() {
        shuffledMinisList = null;
    }

    public int getTotalThrows() { //all rounds x all players
        return activeGameRounds * activeGamePlayers;
    }

    /**
     * Example: 4 rounds × 3 players = 12 throws. Percentages 50, 25 and 25 give counts 6, 3 and 3,
     * and each machine is added that many times before the shuffle.
     */
    public void shuffleMinisWithTimePercentage() {
        final List<Mini> resultList = new ArrayList<>(getTotalThrows());
        final List<Integer> percentageList = new ArrayList<>();

        for (Map.Entry<Mini, Integer> miniEntry : miniWithPercentageMap.entrySet()) {
            percentageList.add(miniEntry.getValue());
        }

        final int[] throwsCount = PercentageCalculationUtils.calculateProportionalPercentages(
                getTotalThrows(), percentageList);

        int index = 0;

        // Iterates the same map a second time and relies on the entry order matching the first
        // pass, so that throwsCount[index] belongs to this entry.
        for (Map.Entry<Mini, Integer> miniEntry : miniWithPercentageMap.entrySet()) {
            for (int i = 0; i < throwsCount[index]; i++) {
                resultList.add(miniEntry.getKey());
            }
            index++;
        }
        Collections.shuffle(resultList);
        shuffledMinisList = resultList;
    }

    /**
     * Counts only the entries still in the list, so the result falls as getNextMini consumes
     * machines.
     */
    public long getTotalThrowsPerMachine(String machineName) {
        int count = 0;

        for (Mini mini : shuffledMinisList) {
            if (mini.getName().equals(machineName)) {
                count++;
            }
        }
        return count;
    }

}
