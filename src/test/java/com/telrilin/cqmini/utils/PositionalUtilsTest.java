/*
 * Checks the list builders for rotation, roll and tilt values, and the random index helper, by
 * comparing whole lists built with the inclusive range helper.
 */
package com.telrilin.cqmini.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The ranges random presentations are drawn from: a zone's rotate, roll and tilt bounds. */
public class PositionalUtilsTest {

    private static List<Integer> range(int from, int to) {
        List<Integer> values = new ArrayList<>();
        for (int i = from; i <= to; i++) values.add(i);
        return values;
    }

    @Test
    public void rotationsStayInTheZoneAcrossNorthAndSkipUsedOnes() {
        // 10 to 13 gives 10, 11, 12 and 13; 12 is in the exceptions list, so it drops out.
        assertEquals(Arrays.asList(10, 11, 13), PositionalUtils.genListOfRotationsFromRangeWithExceptions(10, 13, new ArrayList<>(List.of(12))));
        // a zone from 350 over north to 5
        List<Integer> wrapped = PositionalUtils.genListOfRotationsFromRangeWithExceptions(350, 5, new ArrayList<>());
        List<Integer> expected = range(0, 5);
        expected.addAll(range(350, 359));
        // Sorted because only the set of values is asserted: 350 to 359 and 0 to 5, sixteen values
        // in all.
        wrapped.sort(null);
        assertEquals(expected, wrapped);
        // A one-value zone whose only value is excluded yields an empty list.
        assertEquals(List.of(), PositionalUtils.genListOfRotationsFromRangeWithExceptions(7, 7, new ArrayList<>(List.of(7))));
    }

    @Test
    public void rollsAndTiltsCoverTheirBounds() {
        assertEquals(range(-30, 30), PositionalUtils.genListOfRollsFromRange(-30, 30));
        // Reversed bounds give the same ascending list as ordered ones.
        assertEquals(range(-30, 30), PositionalUtils.genListOfRollsFromRange(30, -30));
        assertEquals(range(40, 60), PositionalUtils.genListOfTiltsFromRange(40, 60));
        assertEquals(List.of(45), PositionalUtils.genListOfTiltsFromRange(45, 45));
        for (int i = 0; i < 50; i++) {
            // Over 50 draws with 3 items, every index must be 0, 1 or 2.
            int index = PositionalUtils.getRandomNumberFromRange(3);
            assertTrue(index >= 0 && index < 3);
        }
        // With 0 items the result is 0.
        assertEquals(0, (int) PositionalUtils.getRandomNumberFromRange(0));
    }
}
