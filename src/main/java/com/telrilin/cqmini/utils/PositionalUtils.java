/*
 * Produces random indices and lists of whole-degree angles that span a start–end range for
 * rotation, roll and tilt. When start exceeds end, the range is treated as wrapping past 0: the
 * values from end down to 0 come first, then start up to 359.
 */
package com.telrilin.cqmini.utils;

import java.util.ArrayList;
import java.util.Random;

public class PositionalUtils {

    /**
     * Returns a value from 0 to max − 1. A max of 0 returns 0 instead of reaching Random.nextInt,
     * while a negative max still throws IllegalArgumentException.
     */
    public static Integer getRandomNumberFromRange(int max) {
        if (max == 0) {
            return 0;
        }

        Random random = new Random();
        return random.nextInt(max);
    }


    /**
     * When start < end, lists start through end in ascending order, leaving out any value in
     * exceptions. Equal bounds give just that one value, unless it is an exception.
     */
    public static ArrayList<Integer> genListOfRotationsFromRangeWithExceptions(int start, int end, ArrayList<Integer> exceptions) {
        ArrayList<Integer> list = new ArrayList<>();

        if (start < end) {
            for (int i = start; i <= end; i++) {
                if (i > 360) {
                    i = 0;
                }

                if (!exceptions.contains(i)) {
                    list.add(i);
                }

            }
        } else if (start > end) {

            // Counts down from end. On stepping below 0 it appends start through 359, then sets i
            // to start + 2, so the decrement leaves i above start and the loop ends. Example:
            // start 350 and end 10 give 10…0, then 350…359.
            for (int i = end; i <= start; i--) {
                if (i < 0) {

                    i = start + 2;

                    for (int j = start; j < 360; j++) {
                        if (!exceptions.contains(j)) {
                            list.add(j);
                        }

                    }
                } else {
                    if (!exceptions.contains(i)) {
                        list.add(i);
                    }
                }

            }
        } else {
            if (!exceptions.contains(end)) {
                list.add(end);
            }
        }

        return list;
    }


    public static ArrayList<Integer> genListOfRollsFromRange(int start, int end) {
        ArrayList<Integer> list = new ArrayList<>();
        if (end > start) {
            for (int i = start; i <= end; i++) {
                if (i == 361) {
                    i = 0;
                }
                list.add(i);
            }
        } else if (end < start) {
            // A negative end below start is listed straight upward: end −5 with start 10 gives −5
            // through 10.
            if (end < 0) {
                for (int i = end; i <= start; i++) {
                    if (i == 361) {
                        i = 0;
                    }
                    list.add(i);
                }
            } else {
                // Uses the same countdown and wrap as the rotation ranges, but without exceptions.
                for (int i = end; i <= start; i--) {
                    if (i == -1) {
                        i = start + 2;
                        for (int j = start; j <= 359; j++) {
                            list.add(j);
                        }

                    } else {
                        list.add(i);
                    }
                }
            }
        } else {
            list.add(end);
        }
        return list;
    }

    /**
     * Works like the roll ranges but has no negative-end branch. A negative end below start enters
     * the wrap step at once and gives start through 359 only.
     */
    public static ArrayList<Integer> genListOfTiltsFromRange(int start, int end) {
        ArrayList<Integer> list = new ArrayList<>();
        if (end > start) {
            for (int i = start; i <= end; i++) {
                if (i == 361) {
                    i = 0;
                }
                list.add(i);
            }
        } else if (end < start) {
            for (int i = end; i <= start; i--) {
                if (i < 0) {
                    i = start + 2;
                    for (int j = start; j <= 359; j++) {
                        list.add(j);
                    }

                } else {
                    list.add(i);
                }

            }
        } else {
            list.add(end);
        }

        return list;
    }
}
