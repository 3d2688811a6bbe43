/*
 * Holds one machine's placement within a field setup: integer IDs and counts, string-valued
 * position, mode and motion ranges, and an array of connected minis. Each value is read and
 * written only through its own getter and setter, with no validation or conversion, so callers
 * parse the numeric strings themselves. Extending BaseObservable makes instances usable as
 * data-binding objects, and Serializable lets them be serialized whole.
 */
package com.telrilin.cqmini.DataModels;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class FieldSetupDetailsDatamodel extends BaseObservable implements Serializable {

    /**
     * These default to 0 until set, so an unset ID cannot be told apart from an ID of 0.
     */
    private int fieldSetupID,machineSlotNo,totalMachines,gameID;
    /**
     * Name, position and mode start as null, while the range, clay count and time percentage
     * strings start as "0"; their getters return null only if a setter stored null.
     */
    private String fieldSetupName,machineName,xPos,yPos,zPos,mode,
           rotateStart="0",rotateEnd="0",rollStart="0",rollEnd="0",
            tiltStart="0",tiltEnd="0",springStart="0",springEnd="0",
            clayHoldingCount="0",machineTimePercentage = "0";
    /**
     * Both accessors pass the array reference through, so the caller and this object share one
     * array and an edit on either side shows in both.
     */
    private String[] allConnectedMinis;

    public String getClayHoldingCount() {
        return clayHoldingCount;
    }

    /**
     * No parsing happens here; a non-numeric count is stored as given and fails only where a
     * caller converts it.
     */
    public void setClayHoldingCount(String clayHoldingCount) {
        this.clayHoldingCount = clayHoldingCount;
    }

    public String getMachineTimePercentage() {
        return machineTimePercentage;
    }

    public void setMachineTimePercentage(String machineTimePercentage) {
        this.machineTimePercentage = machineTimePercentage;
    }


    public int getGameID() {
        return gameID;
    }

    public void setGameID(int gameID) {
        this.gameID = gameID;
    }

    public String getzPos() {
        return zPos;
    }

    public void setzPos(String zPos) {
        this.zPos = zPos;
    }

    public String getFieldSetupName() {
        return fieldSetupName;
    }

    public void setFieldSetupName(String fieldSetupName) {
        this.fieldSetupName = fieldSetupName;
    }

    public int getFieldSetupID() {
        return fieldSetupID;
    }

    public void setFieldSetupID(int fieldSetupID) {
        this.fieldSetupID = fieldSetupID;
    }

    public int getMachineSlotNo() {
        return machineSlotNo;
    }

    public void setMachineSlotNo(int machineSlotNo) {
        this.machineSlotNo = machineSlotNo;
    }

    public int getTotalMachines() {
        return totalMachines;
    }

    public void setTotalMachines(int totalMachines) {
        this.totalMachines = totalMachines;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public String getxPos() {
        return xPos;
    }

    public void setxPos(String xPos) {
        this.xPos = xPos;
    }

    public String getyPos() {
        return yPos;
    }

    public void setyPos(String yPos) {
        this.yPos = yPos;
    }

    public String[] getAllConnectedMinis() {
        return allConnectedMinis;
    }

    public void setAllConnectedMinis(String[] allConnectedMinis) {
        this.allConnectedMinis = allConnectedMinis;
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

    /**
     * Only name, slot number and time percentage are printed, so instances that differ in
     * position, ID or ranges can print the same text; with name "A", slot 2 and the default
     * percentage the result is FieldSetupDetailsDatamodel{ fieldSetupName='A', machineSlotNo=2,
     * machineTimePercentage='0'}.
     */
    @Override
    public String toString() {
        return "FieldSetupDetailsDatamodel{" +
                " fieldSetupName='" + fieldSetupName + '\'' +
                ", machineSlotNo=" + machineSlotNo +
                ", machineTimePercentage='" + machineTimePercentage +'\'' +
                '}';
    }
}
