/*
 * Immutable pairing of a machine name with a clay count; both fields are final and set once in the
 * constructor, and there are no setters.
 */
package com.telrilin.cqmini.DataModels;

public class MachineClayDataModel {

    private final String machineName;
    private final int clayCount;

    public MachineClayDataModel(String machineName, int clayCount) {
        this.machineName = machineName;
        this.clayCount = clayCount;
    }

    public String getMachineName() {
        return machineName;
    }

    public int getClayCount() {
        return clayCount;
    }
}
