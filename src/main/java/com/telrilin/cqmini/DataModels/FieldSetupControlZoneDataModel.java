/*
 * Holds one zone's settings for one machine slot in a field setup: start and end values for
 * rotate, roll, tilt and spring, a mode, setup and machine identifiers, a percentage, a level, a
 * close flag, three throw-zone counts and a per-machine count. It extends BaseObservable so it can
 * be given to data binding, and it implements Serializable so it can be passed whole. No setter
 * calls notifyPropertyChanged, so bound views get no change notice from these setters.
 */
package com.telrilin.cqmini.DataModels;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * a field changes it and stops older serialized copies from being read back.
 */
public class FieldSetupControlZoneDataModel extends BaseObservable implements Serializable {

    /**
     * Range limits are kept as text and start as "0", so a zone built with the no-argument
     * constructor reads "0" for every limit while mode stays null; the full constructor overwrites
     * all eight with whatever it is given, null included, and callers do any parsing to numbers.
     */
    private String rotateStart = "0", rotateEnd = "0", rollStart = "0", rollEnd = "0",
            tiltStart = "0", tiltEnd = "0", springStart = "0", springEnd = "0", mode;
    private int fieldSetupID, zoneNo, machineSlotID, percentage = 0, level;
    private String fieldSetupName, machineName;
    private boolean iscloseClicked = false;
    /**
     * These counts, along with percentage, level and the close flag, are never set by either
     * constructor and start at 0 or false.
     */
    private int throwZoneCount = 0, throwZoneCountTilt = 0, throwZoneCountRoll = 0, perMachineCount = 0;

    public FieldSetupControlZoneDataModel() {
    }

    /**
     * Sets every range field, the mode and the setup, zone and machine identifiers in one call, in
     * parameter-list order; the eight range values are all Strings, so swapping two arguments
     * still compiles and stores them in the wrong fields.
     */
    public FieldSetupControlZoneDataModel(String rotateStart, String rotateEnd, String rollStart, String rollEnd, String tiltStart, String tiltEnd, String springStart, String springEnd, String mode, int fieldSetupID, String fieldSetupName, int zoneNo, int machineSlotID, String machineName) {
        this.rotateStart = rotateStart;
        this.rotateEnd = rotateEnd;
        this.rollStart = rollStart;
        this.rollEnd = rollEnd;
        this.tiltStart = tiltStart;
        this.tiltEnd = tiltEnd;
        this.springStart = springStart;
        this.springEnd = springEnd;
        this.mode = mode;
        this.fieldSetupID = fieldSetupID;
        this.fieldSetupName = fieldSetupName;
        this.zoneNo = zoneNo;
        this.machineSlotID = machineSlotID;
        this.machineName = machineName;
    }

    public int getPerMachineCount() {
        return perMachineCount;
    }

    public void setPerMachineCount(int perMachineCount) {
        this.perMachineCount = perMachineCount;
    }

    public int getThrowZoneCountRoll() {
        return throwZoneCountRoll;
    }

    public void setThrowZoneCountRoll(int throwZoneCountRoll) {
        this.throwZoneCountRoll = throwZoneCountRoll;
    }

    public int getThrowZoneCountTilt() {
        return throwZoneCountTilt;
    }

    public void setThrowZoneCountTilt(int throwZoneCountTilt) {
        this.throwZoneCountTilt = throwZoneCountTilt;
    }

    public int getThrowZoneCount() {
        return throwZoneCount;
    }

    public void setThrowZoneCount(int throwZoneCount) {
        this.throwZoneCount = throwZoneCount;
    }

    public boolean isIscloseClicked() {
        return iscloseClicked;
    }

    public void setIscloseClicked(boolean iscloseClicked) {
        this.iscloseClicked = iscloseClicked;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public int getLevel() {
        return level;
    }
    public void setLevel(int level) {
        this.level = level;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getRollEnd() {
        return rollEnd;
    }

    public void setRollEnd(String rollEnd) {
        this.rollEnd = rollEnd;
    }

    public String getRollStart() {
        return rollStart;
    }

    public void setRollStart(String rollStart) {
        this.rollStart = rollStart;
    }

    public String getRotateEnd() {
        return rotateEnd;
    }

    public void setRotateEnd(String rotateEnd) {
        this.rotateEnd = rotateEnd;
    }

    public String getRotateStart() {
        return rotateStart;
    }

    public void setRotateStart(String rotateStart) {
        this.rotateStart = rotateStart;
    }

    public String getSpringEnd() {
        return springEnd;
    }

    public void setSpringEnd(String springEnd) {
        this.springEnd = springEnd;
    }

    public String getSpringStart() {
        return springStart;
    }

    public void setSpringStart(String springStart) {
        this.springStart = springStart;
    }

    public String getTiltEnd() {
        return tiltEnd;
    }

    public void setTiltEnd(String tiltEnd) {
        this.tiltEnd = tiltEnd;
    }

    public String getTiltStart() {
        return tiltStart;
    }

    public void setTiltStart(String tiltStart) {
        this.tiltStart = tiltStart;
    }

    public int getFieldSetupID() {
        return fieldSetupID;
    }

    public void setFieldSetupID(int fieldSetupID) {
        this.fieldSetupID = fieldSetupID;
    }

    public String getFieldSetupName() {
        return fieldSetupName;
    }

    public void setFieldSetupName(String fieldSetupName) {
        this.fieldSetupName = fieldSetupName;
    }

    public int getZoneNo() {
        return zoneNo;
    }

    public void setZoneNo(int zoneNo) {
        this.zoneNo = zoneNo;
    }

    public int getMachineSlotID() {
        return machineSlotID;
    }

    public void setMachineSlotID(int machineSlotID) {
        this.machineSlotID = machineSlotID;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    @Override
    public String toString() {
        // Reports only percentage and machineName, with no '=' after percentage, so 25 and "A"
        // print as "| percentage25 machineName=A |".
        return "| percentage" + percentage + " machineName=" + machineName + " |";
    }
}
