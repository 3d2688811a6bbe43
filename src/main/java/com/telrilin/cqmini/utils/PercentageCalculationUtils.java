/*
 * Splits a total into integer shares, either weighted by a list of percentages or as near-equal
 * parts of 100.
 */
package com.telrilin.cqmini.utils;

import java.util.List;

public class PercentageCalculationUtils {

    /**
     * Rounds every share except the last to number × weight ÷ sum of weights, and gives the last
     * share whatever remains, so the shares add up to number. Example: 10 over weights 1, 1, 1
     * gives 3, 3, 4. The list needs at least one entry, because the last slot is written
     * unconditionally.
     */
    public static int[] calculateProportionalPercentages(int number, List<Integer> percentages) {
        int[] finalValues = new int[percentages.size()];

        int totalPercentage = 0;

        for (int percentage : percentages) {
            totalPercentage += percentage;
        }

        int remainingValue = number;
        for (int i = 0; i < percentages.size() - 1; i++) {
            double proportionalValue = (double) number * percentages.get(i) / totalPercentage;
            int value = (int) Math.round(proportionalValue);
            finalValues[i] = value;
            remainingValue -= value;
        }

        finalValues[percentages.size() - 1] = remainingValue;

        return finalValues;
    }

    /**
     * Hands out the leftover of 100 ÷ count one unit at a time to the earliest slots: 3 items give
     * 34, 33, 33. A count of zero or less gives an empty array.
     */
    public static int[] calculateProportionalPercentages(int numberOfItems) {
        if (numberOfItems <= 0) {
            return new int[0];
        }

        final int totalAmount = 100;
        final int equalAmount = totalAmount / numberOfItems;
        int remainingAmount = totalAmount % numberOfItems;

        final int[] amounts = new int[numberOfItems];

        for (int i = 0; i < numberOfItems; i++) {
            amounts[i] = equalAmount;
            if (remainingAmount > 0) {
                amounts[i]++;
                remainingAmount--;
            }
        }

        return amounts;
    }
}
