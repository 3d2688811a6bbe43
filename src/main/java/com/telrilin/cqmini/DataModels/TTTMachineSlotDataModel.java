/*
 * Mutable record of one machine slot: the slot id and machine name, both strings, whether it is
 * targeted and its clay count.
 */
package com.telrilin.cqmini.DataModels;

public class TTTMachineSlotDataModel {
    private String machineName;
    private String machineSlotID;
    private boolean isTargeted;
    private int clayCount;

    /**
     * Leaves both strings null, the flag false and the count 0.
     */
    public TTTMachineSlotDataModel() {
    }

    /**
     * Takes the slot id before the machine name, the reverse of the field order, and both are
     * strings, so swapping them still compiles.
     */
    public TTTMachineSlotDataModel(String machineSlotID, String machineName, boolean isTargeted, int clayCount) {
        this.machineSlotID = machineSlotID;
        this.machineName = machineName;
        this.isTargeted = isTargeted;
        this.clayCount = clayCount;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public String getMachineSlotID() {
        return machineSlotID;
    }

    public void setMachineSlotID(String machineSlotID) {
        this.machineSlotID = machineSlotID;
    }

    public boolean isTargeted() {
        return isTargeted;
    }

    public void setTargeted(boolean targeted) {
        isTargeted = targeted;
    }

    public int getClayCount() {
        return clayCount;
    }

    public void setClayCount(int clayCount) {
        this.clayCount = clayCount;
    }
}
