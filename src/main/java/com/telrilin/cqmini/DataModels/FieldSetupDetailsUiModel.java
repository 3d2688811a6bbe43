/*
 * Carries one machine slot's details for a field setup as a bindable, serializable object. It
 * holds the slot number, machine name, game and setup ids, total machines, the rotate, roll, tilt
 * and spring start and end values, mode, x, y and z positions, a clay holding count and a machine
 * time percentage. There is no declared constructor, so each object starts from the defaults below
 * and is filled through setters. None of the setters calls notifyPropertyChanged, so bound views
 * get no change notice from them.
 */
package com.telrilin.cqmini.DataModels;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class FieldSetupDetailsUiModel extends BaseObservable implements Serializable {

    /**
     * Kept as text with a default of "0" rather than as a number, so callers must parse it before
     * doing arithmetic.
     */
    private String machineTimePercentage = "0";
    private int fieldSetupID, totalMachines, machineSlotNo, gameID;
    /**
     * Range values and clayHoldingCount default to "0", while mode, both names and the three
     * positions default to null, so reading a position before its setter runs gives null.
     */
    private String fieldSetupName, machineName, rotateStart = "0", rotateEnd = "0",
            rollStart = "0", rollEnd = "0", tiltStart = "0", tiltEnd = "0", springStart = "0", springEnd = "0",
            mode, xPos, yPos, zPos, clayHoldingCount = "0";

    public String getClayHoldingCount() {
        return clayHoldingCount;
    }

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

    /**
     * Accessor names keep the field's lowercase first letter after get and set, giving getzPos,
     * getxPos and getyPos.
     */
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

    @Override
    public String toString() {
        // Prints under the label FieldSetupDetailsDatamodel rather than the class name and shows
        // only four fields; for example, name "S1", slot 2, machine "M" and percentage "40" give
        // FieldSetupDetailsDatamodel{ fieldSetupName='S1', machineSlotNo=2, machineName=M,
        // machineTimePercentage='40'}.
        return "FieldSetupDetailsDatamodel{" +
                " fieldSetupName='" + fieldSetupName + '\'' +
                ", machineSlotNo=" + machineSlotNo +
                ", machineName=" + machineName +
                ", machineTimePercentage='" + machineTimePercentage + '\'' +
                '}';
    }
}
