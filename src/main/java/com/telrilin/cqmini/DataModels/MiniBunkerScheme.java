/*
 * Numbered schemes 1 to 9 plus SCHEME_NONE for id 0, with lookup from an int id and a list of the
 * selectable schemes.
 */
package com.telrilin.cqmini.DataModels;

import java.util.ArrayList;
import java.util.List;

public enum MiniBunkerScheme {
    SCHEME_NONE(0),
    SCHEME_1(1),
    SCHEME_2(2),
    SCHEME_3(3),
    SCHEME_4(4),
    SCHEME_5(5),
    SCHEME_6(6),
    SCHEME_7(7),
    SCHEME_8(8),
    SCHEME_9(9);

    private final int id;

    MiniBunkerScheme(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the bare id, so SCHEME_3 prints "3"; the built-in valueOf still expects the constant
     * name, so valueOf("3") throws IllegalArgumentException.
     */
    @Override
    public String toString() {
        return String.valueOf(this.id);
    }

    /**
     * Builds a new mutable list on each call, in id order and without SCHEME_NONE, so callers may
     * change it without touching other callers' lists.
     */
    public static List<MiniBunkerScheme> getSchemes() {
        List<MiniBunkerScheme> schemes = new ArrayList<>();

        schemes.add(SCHEME_1);
        schemes.add(SCHEME_2);
        schemes.add(SCHEME_3);
        schemes.add(SCHEME_4);
        schemes.add(SCHEME_5);
        schemes.add(SCHEME_6);
        schemes.add(SCHEME_7);
        schemes.add(SCHEME_8);
        schemes.add(SCHEME_9);

        return schemes;
    }

    /**
     * Any id outside 1 to 9, such as 0, -1 or 10, maps to SCHEME_NONE rather than failing.
     */
    public static MiniBunkerScheme parseById(int id) {
        switch (id) {
            case 1: return SCHEME_1;
            case 2: return SCHEME_2;
            case 3: return SCHEME_3;
            case 4: return SCHEME_4;
            case 5: return SCHEME_5;
            case 6: return SCHEME_6;
            case 7: return SCHEME_7;
            case 8: return SCHEME_8;
            case 9: return SCHEME_9;
            default: return SCHEME_NONE;
        }
    }
}
