/*
 * Holds one shared list of Mini machines that were found but not connected, with default methods
 * to add, look up by ID, remove, count and clear it. As an interface field the list is static, so
 * all implementers see the same entries.
 */
package com.telrilin.cqmini.utils.machines;

import com.telrilin.cqmini.Mini;

import java.util.ArrayList;
import java.util.List;

public interface DiscoveredMachinesManager {

    //region Discovered Machines
    List<Mini> discoveredMachines = new ArrayList<>();

    default void addDiscoveredMachine(Mini machine) {
        discoveredMachines.add(machine);
    }

    /**
     * Removes the first entry with that ID; unknown IDs are ignored.
     */
    default void removeDiscoveredMachine(int id) {
        if (getDiscoveredMachineById(id) != null) {
            discoveredMachines.remove(getDiscoveredMachineById(id));
        }
    }

    default int getDiscoveredMachinesCount() {
        return discoveredMachines.size();
    }

    /**
     * Returns the shared list itself, not a copy.
     */
    default List<Mini> getDiscoveredMachines() {
        return discoveredMachines;
    }

    default Mini getDiscoveredMachineById(int id) {
        for (Mini mini : discoveredMachines) {
            if (mini.getID() == id)
                return mini;
        }
        return null;
    }

    default boolean hasDiscoveredMachineById(int id) {
        for (Mini mini : discoveredMachines) {
            if (mini.getID() == id)
                return true;
        }
        return false;
    }

    default boolean hasDiscoveredMachines() {
        return !discoveredMachines.isEmpty();
    }

    default void removeAllDiscoveredMachines() {
        discoveredMachines.clear();
    }
    //endregion
}
