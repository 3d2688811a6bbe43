/*
 * Groups a target throw type id, a round number, a station id and a list of throw presentation
 * ids, all supplied at once by the only constructor.
 */
package com.telrilin.cqmini.DataModels;

import java.util.ArrayList;

public class GamePresentationIdModel {
    private int targetThrowTypeID = 0;
    private int roundNo, stationID;
    private ArrayList<Integer> targetThrowPresentationIDs;

    /**
     * Stores the list reference as given rather than a copy, and the getter hands back that same
     * list, so the caller and this object share any changes to it. The field initializer of 0 on
     * targetThrowTypeID is always overwritten here.
     */
    public GamePresentationIdModel(int targetThrowTypeID, ArrayList<Integer> targetThrowPresentationIDs, int roundNo, int stationID) {
       this.targetThrowTypeID = targetThrowTypeID;
       this.roundNo = roundNo;
       this.stationID = stationID;
       this.targetThrowPresentationIDs = targetThrowPresentationIDs;

    }
    public int getTargetThrowTypeID() {
        return targetThrowTypeID;
    }

    public void setTargetThrowTypeID(int targetThrowTypeID) {
        this.targetThrowTypeID = targetThrowTypeID;
    }

    public int getRoundNo() {
        return roundNo;
    }

    public void setRoundNo(int roundNo) {
        this.roundNo = roundNo;
    }

    public int getStationID() {
        return stationID;
    }

    public void setStationID(int stationID) {
        this.stationID = stationID;
    }

    public ArrayList<Integer> getTargetThrowPresentationIDs() {
        return targetThrowPresentationIDs;
    }

    public void setTargetThrowPresentationIDs(ArrayList<Integer> targetThrowPresentationIDs) {
        this.targetThrowPresentationIDs = targetThrowPresentationIDs;
    }
}
