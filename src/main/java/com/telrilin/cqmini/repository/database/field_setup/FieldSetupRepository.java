/*
 * Declares the operations for reading and changing field setups. These cover looking up the active
 * setup, reading machine slots and control zones, creating new setups or game levels, and
 * creating, updating or deleting slots and zones. Reads return lists or models. Writes return
 * nothing, so callers learn the outcome only by reading again.
 */
package com.telrilin.cqmini.repository.database.field_setup;

import com.telrilin.cqmini.DataModels.FieldSetupControlZoneDataModel;
import com.telrilin.cqmini.DataModels.database.ControlZoneModel;
import com.telrilin.cqmini.DataModels.database.FieldSetupModel;
import com.telrilin.cqmini.DataModels.database.MachineSlotModel;

import java.util.List;

/**
 * The repository layer uses the sqlite database as its data source to persist field setups,
 * machine slots and control zones, and to convert query results into models.
 */
public interface FieldSetupRepository {
    int getActiveFieldSetupId();
    List<FieldSetupControlZoneDataModel> getActiveFieldSetupControlZones();
    List<FieldSetupControlZoneDataModel> getLevelControlZones(int levelId, int gameTypeId);
    List<FieldSetupControlZoneDataModel> getLevelsControlZonesOfParentFieldSetup(int parentFieldSetupId);
    /**
     * Looks up a slot by machine name within the active setup, not by slot id.
     */
    MachineSlotModel getMachineSlotFromActiveFieldSetup(String machineName);
    void updateClayCount(String machineName, int clayCount);
    List<MachineSlotModel> getMachineSlots(int fieldSetupId);
    List<ControlZoneModel> getControlZones(int fieldSetupId, int machineSlotId);
    FieldSetupModel createFieldSetup(String name, int gameTypeId);
    /**
     * Counts the game levels created from a field setup for one game type; createFieldSetup uses
     * this count to number a new level.
     */
    int getGameLevelsCount(int fieldSetupId, int gameTypeId);

    void createMachineSlots(int fieldSetupId, List<MachineSlotModel> machineList);
    void updateMachineSlots(int fieldSetupId, List<MachineSlotModel> machineList);
    void deleteMachineSlot(int machineId);
    /**
     * Renames by matching the old machine name, not by slot id.
     */
    void updateSlotName(String oldName, String newName);

    void createControlZones(int fieldSetupId, int slotNumber, List<ControlZoneModel> controlZones);
    void updateControlZones(int fieldSetupId, int slotNumber, List<ControlZoneModel> controlZones);
    void deleteControlZone(int controlZoneId);
}
