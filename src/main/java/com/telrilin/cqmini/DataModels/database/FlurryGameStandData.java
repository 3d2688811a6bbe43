/*
 * Carries one stand's data in a flurry game: a game target id, stand and round numbers, a target
 * count and a throw type id. With only the implicit constructor, all five ints start at 0 until
 * set.
 */
package com.telrilin.cqmini.DataModels.database;

public class FlurryGameStandData {
    private int gameTargetId;
    private int standNum;
    private int roundNum;
    /**
     * An unbounded int; no setter rejects zero or negative counts.
     */
    private int targetsCount;
    private int throwTypeId;

    public int getGameTargetId() {
        return gameTargetId;
    }

    public void setGameTargetId(int gameTargetId) {
        this.gameTargetId = gameTargetId;
    }

    public int getStandNum() {
        return standNum;
    }

    public void setStandNum(int standNum) {
        this.standNum = standNum;
    }

    public int getRoundNum() {
        return roundNum;
    }

    public void setRoundNum(int roundNum) {
        this.roundNum = roundNum;
    }

    public int getTargetsCount() {
        return targetsCount;
    }

    public void setTargetsCount(int targetsCount) {
        this.targetsCount = targetsCount;
    }

    public int getThrowTypeId() {
        return throwTypeId;
    }

    public void setThrowTypeId(int throwTypeId) {
        this.throwTypeId = throwTypeId;
    }
}
