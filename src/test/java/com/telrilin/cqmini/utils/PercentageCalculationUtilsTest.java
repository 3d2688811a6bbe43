/*
 * Checks two ways of splitting a whole number into integer shares that add up exactly.
 */
package com.telrilin.cqmini.utils;

import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;
import org.junit.Test;

public class PercentageCalculationUtilsTest {

    @Test
    public void sharesAlwaysAddUpToTheNumber() {
        // Splitting 10 by 33, 33 and 34 percent gives 3.3, 3.3 and 3.4, which round to 3, 3 and 4
        // and sum to 10.
        assertArrayEquals(new int[]{3, 3, 4}, PercentageCalculationUtils.calculateProportionalPercentages(10, Arrays.asList(33, 33, 34)));
        assertArrayEquals(new int[]{7, 0}, PercentageCalculationUtils.calculateProportionalPercentages(7, Arrays.asList(100, 0)));
    }

    @Test
    public void evenSplitGivesTheRemainderToTheFirstItems() {
        // Splitting 100 over 3 gives 33 each with 1 left over, which goes to the first item.
        assertArrayEquals(new int[]{34, 33, 33}, PercentageCalculationUtils.calculateProportionalPercentages(3));
        assertArrayEquals(new int[0], PercentageCalculationUtils.calculateProportionalPercentages(0));
    }
}
