/*
 * Records one score entry: game, target, shooter, stand, round and sequence ids, a hit count, a
 * gun failure count, a set count, a slide value, and separate hit and gun failure flags. There is
 * no declared constructor, so every number starts at 0 and both flags start at false until set.
 */
package com.telrilin.cqmini.DataModels;

public class GameScoreDataModel {
    /**
     * hitCount and gunFailure are ints, while isHit and isgunFailure are booleans with their own
     * setters. Nothing here derives one from the other, so code that records a hit or a gun
     * failure must update whichever form its readers use.
     */
    private int gameTargetID = 0, shooterID = 0, round = 0, standID = 0, hitCount = 0, gunFailure = 0, totalSetCount = 0, slide = 0, SEQ = 0;
    private int gameID = 0;
    private boolean isHit = false;
    private boolean isgunFailure = false;

    public int getSEQ() {
        return SEQ;
    }

    public void setSEQ(int SEQ) {
        this.SEQ = SEQ;
    }

    public int getGameID() {
        return gameID;
    }

    public void setGameID(int gameID) {
        this.gameID = gameID;
    }

    public int getGameTargetID() {
        return gameTargetID;
    }

    public void setGameTargetID(int gameTargetID) {
        this.gameTargetID = gameTargetID;
    }

    public boolean isHit() {
        return isHit;
    }

    public void setHit(boolean hit) {
        isHit = hit;
    }

    public boolean isIsgunFailure() {
        return isgunFailure;
    }

    public void setIsgunFailure(boolean isgunFailure) {
        this.isgunFailure = isgunFailure;
    }

    public int getStandID() {
        return standID;
    }
    public void setStandID(int standID) {
        this.standID = standID;
    }

    public int getGunFailure() {
        return gunFailure;
    }

    public void setGunFailure(int gunFailure) {
        this.gunFailure = gunFailure;
    }


    public int getHitCount() {
        return hitCount;
    }

    public void setHitCount(int hitCount) {
        this.hitCount = hitCount;
    }

    public int getRound() {
        return round;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public int getShooterID() {
        return shooterID;
    }

    public void setShooterID(int shooterID) {
        this.shooterID = shooterID;
    }

    public int getSlide() {
        return slide;
    }

    public void setSlide(int slide) {
        this.slide = slide;
    }

    public int getTotalSetCount() {
        return totalSetCount;
    }

    public void setTotalSetCount(int totalSetCount) {
        this.totalSetCount = totalSetCount;
    }
}
