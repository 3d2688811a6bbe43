/*
 * A mutable bean with a getter and setter for each Field_Setup column. gameTypeId holds a GameType
 * id, so 0 matches GameType.NONE and marks a plain setup rather than a game level.
 */
package com.telrilin.cqmini.DataModels.database;

/**
 * One Field_Setup row. A game level has its game type, its level number and the setup it was
 * created from; a plain field setup has game type 0.
 */
public class FieldSetupModel {
    private int id;
    private String name;
    private int gameTypeId;
    /**
     * Level number within its game type; it is meaningful only when gameTypeId is non-zero.
     */
    private int level;
    /**
     * Id of the Field_Setup row this level was created from.
     */
    private int createdFromSetup;
    /**
     * True for the setup currently in use.
     */
    private boolean active;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGameTypeId() {
        return gameTypeId;
    }

    public void setGameTypeId(int gameTypeId) {
        this.gameTypeId = gameTypeId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCreatedFromSetup() {
        return createdFromSetup;
    }

    public void setCreatedFromSetup(int createdFromSetup) {
        this.createdFromSetup = createdFromSetup;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
