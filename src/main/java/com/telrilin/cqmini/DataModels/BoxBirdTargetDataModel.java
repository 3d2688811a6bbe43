/*
 * Holds one target machine's state as a mutable record. It keeps current rotate, roll, tilt and
 * spring values beside a matching set of old values, plus an in-position flag, sequence and round
 * identifiers, a delay, and an optional raw packet. Apart from toString, each method only reads or
 * writes its own field. No method keeps the old values in step with the current ones or checks any
 * range, so callers must copy and compare them themselves. A new instance reads as all zeros,
 * false and a null packet.
 */
package com.telrilin.cqmini.DataModels;

import java.util.Arrays;

public class BoxBirdTargetDataModel {
    private int rotate;
    private int roll;
    private int tilt;
    private int spring;
    private int machineID;
    /**
     * Stays null until setPacketData is called, so callers reading it must handle null.
     */
    private byte[] packetData;
    /**
     * These four start at 0, the same as Java's default for the current values. Until they are
     * set, old and current values compare equal.
     */
    private int oldRotate = 0;
    private int oldRoll = 0;
    private int oldTilt = 0;
    private int oldSpring = 0;

    /**
     * Starts false and changes only through setMachineInPosition; nothing in this class derives it
     * from the position values.
     */
    private boolean isMachineInPosition = false;


    /**
     * These counters and identifiers are explicitly 0 on creation, so a fresh instance cannot be
     * told apart from one deliberately set to 0.
     */
    private int SEQ = 0;
    private int shooterID = 0;
    private int standNumber = 0;
    private int roundNumber = 0;
    private int targetMachineID = 0;
    private int delay = 0;
    private int ID = 0;
    private int SEQCount = 0;

    public boolean isMachineInPosition() {
        return isMachineInPosition;
    }

    public void setMachineInPosition(boolean machineInPosition) {
        isMachineInPosition = machineInPosition;
    }

    public int getSEQCount() {
        return SEQCount;
    }

    public void setSEQCount(int SEQCount) {
        this.SEQCount = SEQCount;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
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

    public int getStandNumber() {
        return standNumber;
    }

    public void setStandNumber(int standNumber) {
        this.standNumber = standNumber;
    }

    public int getRoundNumber() {
        return roundNumber;
    }

    public void setRoundNumber(int roundNumber) {
        this.roundNumber = roundNumber;
    }

    public int getShooterID() {
        return shooterID;
    }

    public void setShooterID(int shooterID) {
        this.shooterID = shooterID;
    }

    public int getSEQ() {
        return SEQ;
    }

    public void setSEQ(int SEQ) {
        this.SEQ = SEQ;
    }

    public byte[] getPacketData() {
        return packetData;
    }

    /**
     * Stores the caller's array reference, not a copy. Later writes to that array by the caller,
     * or by anyone holding the result of getPacketData, show through this object.
     */
    public void setPacketData(byte[] packetData) {
        this.packetData = packetData;
    }

    public int getOldRoll() {
        return oldRoll;
    }

    public void setOldRoll(int oldRoll) {
        this.oldRoll = oldRoll;
    }

    public int getOldRotate() {
        return oldRotate;
    }

    public void setOldRotate(int oldRotate) {
        this.oldRotate = oldRotate;
    }

    public int getOldSpring() {
        return oldSpring;
    }

    public void setOldSpring(int oldSpring) {
        this.oldSpring = oldSpring;
    }

    public int getOldTilt() {
        return oldTilt;
    }

    public void setOldTilt(int oldTilt) {
        this.oldTilt = oldTilt;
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

    public int getSpring() {
        return spring;
    }

    public void setSpring(int spring) {
        this.spring = spring;
    }

    public int getTilt() {
        return tilt;
    }

    public void setTilt(int tilt) {
        this.tilt = tilt;
    }

    /**
     * Arrays.toString prints the packet bytes as signed decimal numbers, so a byte of 0xFF shows
     * as -1. A null packet prints as "null" rather than throwing.
     */
    @Override
    public String toString() {
        return "BoxBirdTargetDataModel{" +
                "rotate=" + rotate +
                ", roll=" + roll +
                ", tilt=" + tilt +
                ", spring=" + spring +
                ", machineID=" + machineID +
                ", packetData=" + Arrays.toString(packetData) +
                ", oldRotate=" + oldRotate +
                ", oldRoll=" + oldRoll +
                ", oldTilt=" + oldTilt +
                ", oldSpring=" + oldSpring +
                ", isMachineInPosition=" + isMachineInPosition +
                ", SEQ=" + SEQ +
                ", shooterID=" + shooterID +
                ", standNumber=" + standNumber +
                ", roundNumber=" + roundNumber +
                ", targetMachineID=" + targetMachineID +
                ", delay=" + delay +
                ", ID=" + ID +
                ", SEQCount=" + SEQCount +
                '}';
    }
}
