/*
 * Describes one station of a game as a serializable bean: number, name, description, game ID and
 * name, target count and sequence. Being Serializable lets StationsSetsModalFragment receive one
 * station, and a list of stations, through Bundle arguments.
 */
package com.telrilin.cqmini.DataModels;

import java.io.Serializable;

public class StationsSetupModel implements Serializable {

    /**
     * StationsSetsModalFragment matches this number to find the current station in the station
     * list, and passes it to the database as the station ID.
     */
    private int StationNo;
    private String Description;
    private String GameName;
    private int GameID;
    private String StationName;
    private int NumberOfTargets;
    private int SEQ;
    public int getSEQ() {
        return SEQ;
    }

    public void setSEQ(int SEQ) {
        this.SEQ=SEQ;
    }

    public String getStationName() {
        return StationName;
    }

    public void setStationName(String StationName) {
        this.StationName=StationName;
    }
    public int getGameID() {
        return GameID;
    }
    public int getNumberOfTargets() {
        return this.NumberOfTargets;
    }
    public int getStationNo() {
        return this.StationNo;
    }

    public String getDescription() {
        return this.Description;
    }
    public String getGameName() {
        return this.GameName;
    }

    public void setDescription(String Description) {
        this.Description=Description;
    }

    public void setGameID(int GameID) {
        this.GameID=GameID;
    }

    public void setGameName(String GameName) {
        this.GameName=GameName;
    }

    public void setNumberOfTargets(int NoOfTargets) {
        this.NumberOfTargets=NoOfTargets;
    }

    public void setStationNo(int StationNo) {
        this.StationNo=StationNo;
    }

}
