/*
 * A mutable bean filled through setters, one per stand row; gameID ties the stand to its game, and
 * until a setter runs the int reads 0 and the strings read null.
 */
package com.telrilin.cqmini.DataModels;

/**
 * One stand of a 5-Stand menu as stored in the Stand table: its game, name and sequence (kept as
 * text, as the menu builder passes it).
 */
public class FiStandMenuStandsDataModel {
    /**
     * Id of the game row that owns this stand.
     */
    private int gameID;
    private String name;
    private String SEQ;

    public int getGameID() {
        return gameID;
    }

    public void setGameID(int gameID) {
        this.gameID = gameID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSEQ() {
        return SEQ;
    }

    public void setSEQ(String SEQ) {
        this.SEQ = SEQ;
    }
}
