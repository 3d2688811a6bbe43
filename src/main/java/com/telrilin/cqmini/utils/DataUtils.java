/*
 * Stateless static helpers; only isCompModelNotDuplicate changes its argument.
 */
package com.telrilin.cqmini.utils;

import com.telrilin.cqmini.DataModels.CompetitionModeDataModel;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

public class DataUtils {

    /**
     * A positive id made from a random UUID's hash, as DBGamesHelper.generateID makes row ids.
     */
    public static int generateId() {
        // The mask clears the sign bit, so a hash of -5 becomes 2147483643; a hash of 0 or
        // Integer.MIN_VALUE gives 0.
        return UUID.randomUUID().hashCode() & Integer.MAX_VALUE;
    }

    /**
     * Returns a value from min to max, both included.
     */
    public static int generateRandomInt(int min, int max) {
        // The bound of nextInt is exclusive, hence max + 1: min 3 and max 5 give 3, 4 or 5. A min
        // greater than max throws IllegalArgumentException.
        return ThreadLocalRandom.current().nextInt(min, max + 1);
    }

    /**
     * True when two rotations are far enough apart, by the same rule as
     * MathUtils.checkDifferenceValues.
     */
    public static boolean isRotationValuesInNecessaryVariety(int oldValue, int newValue) {
        return MathUtils.checkDifferenceValues(oldValue, newValue);
    }

    /**
     * True, and the model is added to seenItems, when no equal model was seen before.
     */
    public static boolean isCompModelNotDuplicate(CompetitionModeDataModel model,
                                                  ArrayList<CompetitionModeDataModel> seenItems) {
        // contains compares with equals, so CompetitionModeDataModel.equals decides what counts as
        // a duplicate.
        if (seenItems.contains(model)) {
            return false;
        }
        seenItems.add(model);
        return true;
    }
}
