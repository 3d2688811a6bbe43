/*
 * The bean is built either empty or with all three values. id can be set only through the
 * three-argument constructor, while name and slot also have setters.
 */
package com.telrilin.cqmini.DataModels;

/**
 * A machine in a slot of the active field setup. The name is what a machine spinner shows.
 */
public class MachineDataModel {
    private int id;
    private String name;
    private int slotId;

    public MachineDataModel() {
    }

    public MachineDataModel(int id, String name, int slotId) {
        this.id = id;
        this.name = name;
        this.slotId = slotId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSlotId() {
        return slotId;
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    /**
     * Adapters that call toString for an item's text show the machine's name here.
     */
    @Override
    public String toString() {
        return name;
    }
}
