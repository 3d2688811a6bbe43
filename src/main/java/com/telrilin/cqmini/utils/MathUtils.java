/*
 * Returns whether two values differ by at least 5 in either direction: 10 and 15 give true, 10 and
 * 14 give false.
 */
package com.telrilin.cqmini.utils;

public class MathUtils {

    public static boolean checkDifferenceValues(int oldVal, int newVal) {
        int result = 0;
        if (oldVal <= newVal) {
            result = newVal - oldVal;
        }

        if (oldVal >= newVal) {
            result = oldVal - newVal;
        }

        return result >= 5;
    }
}
