/*
 * Plain mutable record for a field setup: its id and name, machine slot count, active flag, level,
 * game type id, zone number, per-machine count, a createdFromSetupId and a machine name. There is
 * no logic beyond the getters and setters.
 */
package com.telrilin.cqmini.DataModels;

public class FieldSetupDataModel {
    /**
     * The four-argument constructor sets only id, name, slot count and active flag; level, game
     * type, zone, per-machine count and createdFromSetupId stay 0 unless their setters are called.
     */
    private int fieldSetupID, machineSlotsCount, level, gametypeID = 0, zoneNo = 0, perMachineCount = 0, createdFromSetupId = 0;
    /**
     * Both strings are null until set; the four-argument constructor fills fieldSetupName but
     * never machineName.
     */
    private String fieldSetupName, machineName;
    /**
     * Defaults to false, so a setup made with the no-argument constructor reads as inactive until
     * setActive(true) is called.
     */
    private boolean isActive = false;

    public FieldSetupDataModel() {
    }

    public FieldSetupDataModel(int fieldSetupID, String fieldSetupName, int machineSlotsCount, boolean isActive) {
        this.fieldSetupID = fieldSetupID;
        this.fieldSetupName = fieldSetupName;
        this.machineSlotsCount = machineSlotsCount;
        this.isActive = isActive;
    }

    public int getPerMachineCount() {
        return perMachineCount;
    }

    public void setPerMachineCount(int perMachineCount) {
        this.perMachineCount = perMachineCount;
    }

    public int getZoneNo() {
        return zoneNo;
    }
    public void setZoneNo(int zoneNo) {
        this.zoneNo = zoneNo;
    }

    public int getGametypeID() {
        return gametypeID;
    }
    public void setGametypeID(int gametypeID) {
        this.gametypeID = gametypeID;
    }

    public String getMachineName() {
        return machineName;
    }
    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }
    public int getLevel() {
        return level;
    }
    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public int getMachineSlotsCount() {
        return machineSlotsCount;
    }

    public void setMachineSlotsCount(int machineSlotsCount) {
        this.machineSlotsCount = machineSlotsCount;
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

    public int getCreatedFromSetupId() {
        return createdFromSetupId;
    }

    public void setCreatedFromSetupId(int createdFromSetupId) {
        this.createdFromSetupId = createdFromSetupId;
    }
}
