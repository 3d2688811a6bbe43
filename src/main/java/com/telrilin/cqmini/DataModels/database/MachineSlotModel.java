/*
 * Describes one machine placed in a numbered slot of a field setup for a game: its name, x, y and
 * z position as ints, whether it is selected, two clay counts and a time percentage. With no
 * declared constructor it starts with zeros, false and a null name, and toString prints every
 * field.
 */
package com.telrilin.cqmini.DataModels.database;

public class MachineSlotModel {
    private int id;
    private int gameId;
    /**
     * slotNumber is separate from the row id; nothing here ties them together.
     */
    private int slotNumber;
    private int fieldSetupId;
    private String machineName;
    /**
     * Position accessors use a lowercase axis letter after get or set, such as getxPosition,
     * matching the field names.
     */
    private int xPosition;
    private int yPosition;
    private int zPosition;
    /**
     * Read with getIsMachineSelected and written with setIsMachineSelected; false by default.
     */
    private boolean isMachineSelected;
    private int clayCount;
    /**
     * clayCount and clayHoldingCount are independent ints; no code here keeps holding at or below
     * count.
     */
    private int clayHoldingCount;
    /**
     * Stored as a whole number with no bounds, so values above 100 or below 0 are accepted.
     */
    private int machineTimePercentage;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getSlotNumber() {
        return slotNumber;
    }

    public void setSlotNumber(int slotNumber) {
        this.slotNumber = slotNumber;
    }

    public int getFieldSetupId() {
        return fieldSetupId;
    }

    public void setFieldSetupId(int fieldSetupId) {
        this.fieldSetupId = fieldSetupId;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public int getxPosition() {
        return xPosition;
    }

    public void setxPosition(int xPosition) {
        this.xPosition = xPosition;
    }

    public int getyPosition() {
        return yPosition;
    }

    public void setyPosition(int yPosition) {
        this.yPosition = yPosition;
    }

    public int getzPosition() {
        return zPosition;
    }

    public void setzPosition(int zPosition) {
        this.zPosition = zPosition;
    }

    public boolean getIsMachineSelected() {
        return isMachineSelected;
    }

    public void setIsMachineSelected(boolean machineSelected) {
        isMachineSelected = machineSelected;
    }

    public int getClayCount() {
        return clayCount;
    }

    public void setClayCount(int clayCount) {
        this.clayCount = clayCount;
    }

    public int getClayHoldingCount() {
        return clayHoldingCount;
    }

    public void setClayHoldingCount(int clayHoldingCount) {
        this.clayHoldingCount = clayHoldingCount;
    }

    public int getMachineTimePercentage() {
        return machineTimePercentage;
    }

    public void setMachineTimePercentage(int machineTimePercentage) {
        this.machineTimePercentage = machineTimePercentage;
    }

    @Override
    public String toString() {
        // Quotes machineName, so an unset name prints as machineName='null'.
        return "MachineSlotModel{" +
                "id=" + id +
                ", gameId=" + gameId +
                ", slotNumber=" + slotNumber +
                ", fieldSetupId=" + fieldSetupId +
                ", machineName='" + machineName + '\'' +
                ", xPosition=" + xPosition +
                ", yPosition=" + yPosition +
                ", zPosition=" + zPosition +
                ", isMachineSelected=" + isMachineSelected +
                ", clayCount=" + clayCount +
                ", clayHoldingCount=" + clayHoldingCount +
                ", machineTimePercentage=" + machineTimePercentage +
                '}';
    }
}
