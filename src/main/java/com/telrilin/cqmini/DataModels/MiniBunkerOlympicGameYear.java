/*
 * Each selectable year is tied to a stored integer id and a display name. getYears feeds the
 * spinner, and parseById turns a stored YearID back into a constant. Adding a year needs a new
 * constant, an entry in getYears and a case in parseById, with ids kept consecutive from 1 so that
 * each still equals its spinner index. For example, index 1 gives YEAR_2016.
 */
package com.telrilin.cqmini.DataModels;

import java.util.ArrayList;
import java.util.List;

/**
 * The Olympic year whose mini bunker schemes a player shoots. The id is stored as YearID and is
 * also the year's index in the year spinner, where index 0 is the "select" entry.
 */
public enum MiniBunkerOlympicGameYear {
    YEAR_NONE(0, ""),
    YEAR_2016(1, "2016");

    private final int id;
    private final String name;

    MiniBunkerOlympicGameYear(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns a fresh list of the years that can be picked, in id order; YEAR_NONE is left out.
     */
    public static List<MiniBunkerOlympicGameYear> getYears() {
        List<MiniBunkerOlympicGameYear> years = new ArrayList<>();
        years.add(YEAR_2016);
        return years;
    }

    /**
     * Any unknown id maps to YEAR_NONE rather than throwing.
     */
    public static MiniBunkerOlympicGameYear parseById(int id) {
        switch (id) {
            case 1: return YEAR_2016;
            default: return YEAR_NONE;
        }
    }
}
