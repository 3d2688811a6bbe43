/*
 * Mutable holder for one player, built either empty or with id, name and position, and then given
 * a year and a scheme through setters. Year and scheme start as the NONE constants rather than
 * null, so a player with nothing picked still returns a value; the setters store whatever they
 * receive, null included.
 */
package com.telrilin.cqmini.feature.game_mini_bunker.game_setup.ui_model;

import com.telrilin.cqmini.DataModels.MiniBunkerOlympicGameYear;
import com.telrilin.cqmini.DataModels.MiniBunkerScheme;

/**
 * A mini bunker player as the setup and game screens show it: the shooter's id, name and 1-based
 * position, and the Olympic year and scheme picked for them (none until picked).
 */
public class MiniBunkerPlayerUiModel {
    private long id;
    private String name;
    private int position;
    private MiniBunkerOlympicGameYear year = MiniBunkerOlympicGameYear.YEAR_NONE;
    private MiniBunkerScheme scheme = MiniBunkerScheme.SCHEME_NONE;

    /**
     * Leaves id and position at 0; UiUtils gives position 0 grey and the sixth silhouette, as it
     * does for any position it has no case for.
     */
    public MiniBunkerPlayerUiModel() {
    }

    public MiniBunkerPlayerUiModel(long id, String name, int position) {
        this.id = id;
        this.name = name;
        this.position = position;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public MiniBunkerOlympicGameYear getYear() {
        return year;
    }

    public void setYear(MiniBunkerOlympicGameYear year) {
        this.year = year;
    }

    public MiniBunkerScheme getScheme() {
        return scheme;
    }

    public void setScheme(MiniBunkerScheme scheme) {
        this.scheme = scheme;
    }
}
