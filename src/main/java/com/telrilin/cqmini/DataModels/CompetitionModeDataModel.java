/*
 * Holds one competition-mode target setting as a mutable record with value equality. It covers
 * position values, machine and slot identifiers, a status flag, stand, round, level, shooter and
 * game numbers, and sequencing fields. equals and hashCode both cover the same seventeen fields,
 * so two instances with identical values count as the same entry in sets and map keys. Because
 * every field has a setter, changing an instance after it has been put in a HashSet or used as a
 * HashMap key changes its hash and makes it unfindable there.
 */
package com.telrilin.cqmini.DataModels;

import java.util.Objects;

public class CompetitionModeDataModel {
    private int rotate;
    private int roll;
    private int tilt;
    private int spring;
    private int machineID;
    private int machineSlotID;
    private boolean status;
    private int standNumber;
    private int roundNumber;
    private int level;
    private int shooterID;
    private int gameID;
    private int ID;

    /**
     * These four are explicitly 0. The fields above them get Java's defaults of 0 and false, so a
     * new instance starts with every value zero or false.
     */
    private int SEQ = 0;
    private int targetMachineID = 0;
    private int delay = 0;
    private int SEQCount = 0;

    public int getSEQCount() {
        return SEQCount;
    }

    public void setSEQCount(int SEQCount) {
        this.SEQCount = SEQCount;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getTargetMachineID() {
        return targetMachineID;
    }

    public void setTargetMachineID(int targetMachineID) {
        this.targetMachineID = targetMachineID;
    }

    public int getSEQ() {
        return SEQ;
    }

    public void setSEQ(int SEQ) {
        this.SEQ = SEQ;
    }

    public int getMachineSlotID() {
        return machineSlotID;
    }

    public void setMachineSlotID(int machineSlotID) {
        this.machineSlotID = machineSlotID;
    }

    public int getGameID() {
        return gameID;
    }

    public void setGameID(int gameID) {
        this.gameID = gameID;
    }

    public int getShooterID() {
        return shooterID;
    }

    public void setShooterID(int shooterID) {
        this.shooterID = shooterID;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getMachineID() {
        return machineID;
    }

    public void setMachineID(int machineID) {
        this.machineID = machineID;
    }

    public int getRoll() {
        return roll;
    }

    public void setRoll(int roll) {
        this.roll = roll;
    }

    public int getRotate() {
        return rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public int getRoundNumber() {
        return roundNumber;
    }

    public void setRoundNumber(int roundNumber) {
        this.roundNumber = roundNumber;
    }

    public int getSpring() {
        return spring;
    }

    public void setSpring(int spring) {
        this.spring = spring;
    }

    public int getStandNumber() {
        return standNumber;
    }

    public void setStandNumber(int standNumber) {
        this.standNumber = standNumber;
    }

    public int getTilt() {
        return tilt;
    }

    public void setTilt(int tilt) {
        this.tilt = tilt;
    }

    /**
     * Lists all seventeen fields in declaration order, which makes it suitable for comparing two
     * instances in a log.
     */
    @Override
    public String toString() {
        return "CompetitionModeDataModel{" +
                "rotate=" + rotate +
                ", roll=" + roll +
                ", tilt=" + tilt +
                ", spring=" + spring +
                ", machineID=" + machineID +
                ", machineSlotID=" + machineSlotID +
                ", status=" + status +
                ", standNumber=" + standNumber +
                ", roundNumber=" + roundNumber +
                ", level=" + level +
                ", shooterID=" + shooterID +
                ", gameID=" + gameID +
                ", ID=" + ID +
                ", SEQ=" + SEQ +
                ", targetMachineID=" + targetMachineID +
                ", delay=" + delay +
                ", SEQCount=" + SEQCount +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // instanceof is false for null, so equals(null) returns false without a cast. An instance
        // of a subclass still passes this check.
        if (!(obj instanceof CompetitionModeDataModel))
            return false;

        CompetitionModeDataModel compareObj = (CompetitionModeDataModel) obj;
        // Every one of the seventeen fields must match with ==. Two objects differing only in
        // delay, say 0 and 500, are not equal. Any field added to the class must also be added
        // here and to hashCode, or equal objects could hash differently.
        return this.getRotate() == compareObj.getRotate()
                && this.getRoll() == compareObj.getRoll()
                && this.getTilt() == compareObj.getTilt()
                && this.getSpring() == compareObj.getSpring()
                && this.getMachineID() == compareObj.getMachineID()
                && this.getMachineSlotID() == compareObj.getMachineSlotID()
                && this.isStatus() == compareObj.isStatus()
                && this.getStandNumber() == compareObj.getStandNumber()
                && this.getRoundNumber() == compareObj.getRoundNumber()
                && this.getLevel() == compareObj.getLevel()
                && this.getShooterID() == compareObj.getShooterID()
                && this.getGameID() == compareObj.getGameID()
                && this.getID() == compareObj.getID()
                && this.getSEQ() == compareObj.getSEQ()
                && this.getTargetMachineID() == compareObj.getTargetMachineID()
                && this.getDelay() == compareObj.getDelay()
                && this.getSEQCount() == compareObj.getSEQCount();
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes each value into an array and combines them in this order. It uses
        // exactly the fields compared in equals, which keeps equal objects at equal hash codes.
        return Objects.hash(
                getRotate(),
                getRoll(),
                getTilt(),
                getSpring(),
                getMachineID(),
                getMachineSlotID(),
                isStatus(),
                getStandNumber(),
                getRoundNumber(),
                getLevel(),
                getShooterID(),
                getGameID(),
                getID(),
                getSEQ(),
                getTargetMachineID(),
                getDelay(),
                getSEQCount());
    }
}
