/*
 * Mutable holder for one machine's entry in an order: a display name, a numeric id, a clay count
 * and whether the machine is targeted, each read and replaced through its own getter and setter
 * with no checks or derived values.
 */
package com.telrilin.cqmini.DataModels;

public class MachineOrderModel {

    private String machineName;
    private int machineId;
    private int machineClayCount;
    private boolean isTargeted;

    /**
     * Stores the four arguments as given; a null name is kept and prints as "null" in toString.
     */
    public MachineOrderModel(String machineName, int machineId, int machineClayCount, boolean isTargeted) {
        this.machineName = machineName;
        this.machineId = machineId;
        this.machineClayCount = machineClayCount;
        this.isTargeted = isTargeted;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public int getMachineClayCount() {
        return machineClayCount;
    }

    public void setMachineClayCount(int machineClayCount) {
        this.machineClayCount = machineClayCount;
    }

    public int getMachineId() {
        return machineId;
    }

    public void setMachineId(int machineId) {
        this.machineId = machineId;
    }

    public boolean isTargeted() {
        return isTargeted;
    }

    public void setTargeted(boolean targeted) {
        isTargeted = targeted;
    }

    /**
     * Prints the name, id and targeted flag; the clay count is not part of the text.
     */
    @Override
    public String toString() {
        return "MachineOrderModel{" +
                "machineName='" + machineName + '\'' +
                ", machineId=" + machineId +
                ", isTargeted=" + isTargeted +
                '}';
    }
}
