/*
 * Holds one set of targets at a station as a serializable bean: set number, game and station IDs,
 * name, description, throw type, target quantity, database row ID, a selection flag and delay
 * settings. The accessors store and return values with no checks or conversions.
 * StationsSetsModalFragment builds instances from database rows or when a set is added, and moves
 * the selection flag between them.
 */
package com.telrilin.cqmini.DataModels;

import java.io.Serializable;

public class StationsSetsModel implements Serializable {

    private int SetNumber;
    private int GameID;
    private String SetName;
    private String Description;
    /**
     * Throw type code; StationsSetsModalFragment gives names to codes 1 to 4 and gives every newly
     * added set code 1.
     */
    private int Throwtype;
    private int PresentationNo;
    private boolean isSelectedSet;
    private int TargetQuantity;
    private boolean isDelay;
    private String delayTime;
    /**
     * Database row ID of the set, filled from the "ID" column on load or from the value
     * saveStationSet returns on insert.
     */
    private int GameTargetID;

    public boolean isSelectedSet() {
        return isSelectedSet;
    }

    public void setSelectedSet(boolean selectedSet) {
        isSelectedSet = selectedSet;
    }

    public int getTargetQuantity() {
        return TargetQuantity;
    }

    public void setTargetQuantity(int targetQuantity) {
        TargetQuantity = targetQuantity;
    }

    public int getGameTargetID() {
        return GameTargetID;
    }

    public void setGameTargetID(int gameTargetID) {
        GameTargetID = gameTargetID;
    }

    public void setSEQ(int SEQ) {
        this.SEQ = SEQ;
    }

    public int getSEQ() {
        return SEQ;
    }

    /**
     * Declared after its accessors; Java field order has no effect on them.
     */
    private int SEQ;

    public int getStationID() {
        return StationID;
    }

    public void setStationID(int stationID) {
        StationID = stationID;
    }

    /**
     * Filled from the station number when a set is inserted, but from the "Round" column when sets
     * are loaded.
     */
    private int StationID;


    public void setGameID(int GameID) {
        this.GameID = GameID;
    }

    public int getGameID() {
        return this.GameID;
    }

    public void setSetNumber(int setNumber) {
        this.SetNumber = setNumber;
    }

    public void setSetName(String setName) {
        this.SetName = setName;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public void setThrowtype(int throwtype) {
        this.Throwtype = throwtype;
    }

    public void setPresentationNo(int presentationNo) {
        this.PresentationNo = presentationNo;
    }

    public void setDelay(boolean delay) {
        this.isDelay = delay;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }

    public int getSetNumber() {
        return this.SetNumber;
    }

    public String getSetName() {
        return this.SetName;
    }

    public String getDescription() {
        return this.Description;
    }

    public int getThrowtype() {
        return this.Throwtype;
    }

    public int getPresentationNo() {
        return PresentationNo;
    }

    public boolean isDelay() {
        return this.isDelay;
    }

    public String getDelayTime() {
        return this.delayTime;
    }


}
