/*
 * Keeps one process-wide list of connected Mini machines, with default methods to add, find,
 * remove, count, clear and sort it. An interface field is implicitly static and final, so every
 * implementer works on this same list.
 */
package com.telrilin.cqmini.utils.machines;

import com.telrilin.cqmini.Mini;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface ConnectedMachinesManager {

    //region Connected Machines
    List<Mini> connectedMachines = new ArrayList<>();

    default void addConnectedMachine(Mini machine) {
        connectedMachines.add(machine);
    }

    /**
     * Removes the first entry whose ID matches; an unknown ID does nothing.
     */
    default void removeConnectedMachine(int id) {
        if (getConnectedMachineById(id) != null) {
            connectedMachines.remove(getConnectedMachineById(id));
        }
    }

    default int getConnectedMachinesCount() {
        return connectedMachines.size();
    }

    /**
     * Returns the shared list itself, so changes made by callers alter the state every implementer
     * sees.
     */
    default List<Mini> getConnectedMachines() {
        return connectedMachines;
    }

    default Mini getConnectedMachineById(int id) {
        for (Mini mini : connectedMachines) {
            if (mini.getID() == id)
                return mini;
        }
        return null;
    }

    /**
     * An out-of-range index, including a negative one, gives null instead of throwing.
     */
    default Mini getConnectedMachineByIndex(int index) {
        if (index > -1 && index < connectedMachines.size())
            return connectedMachines.get(index);
        else
            return null;
    }

    default boolean hasConnectedMachineById(int id) {
        for (Mini mini : connectedMachines) {
            if (mini.getID() == id)
                return true;
        }
        return false;
    }

    default boolean hasConnectedMachines() {
        return !connectedMachines.isEmpty();
    }

    default void removeAllConnectedMachines() {
        connectedMachines.clear();
    }

    /**
     * Ascending by ID, so IDs 5, 2, 9 become 2, 5, 9.
     */
    default void sortConnectedMachinesById() {
        Collections.sort(connectedMachines, (p1, p2) -> p1.getID() - p2.getID());
    }
    //endregion
}
