/*
 * Implements FieldSetupRepository on top of DBGamesHelper. Each read asks the helper for a cursor
 * and hands it to a mapper, and each write turns models into ContentValues through a mapper before
 * passing them to the helper. One shared instance is created lazily and reused for the rest of the
 * process. createFieldSetup ties several calls together by reading the active setup and its level
 * count before inserting the new row. The update methods mix updates and inserts, choosing for
 * each item by whether it already has a database id.
 */
package com.telrilin.cqmini.repository.database.field_setup;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.telrilin.cqmini.DataModels.FieldSetupControlZoneDataModel;
import com.telrilin.cqmini.DataModels.database.ControlZoneModel;
import com.telrilin.cqmini.DataModels.database.FieldSetupModel;
import com.telrilin.cqmini.DataModels.database.MachineSlotModel;
import com.telrilin.cqmini.database.DBGamesHelper;
import com.telrilin.cqmini.mappers.FieldSetupControlZoneDBMapper;
import com.telrilin.cqmini.mappers.FieldSetupDBMapper;
import com.telrilin.cqmini.mappers.FieldSetupMachineSlotDBMapper;
import com.telrilin.cqmini.utils.DataUtils;

import java.util.List;

public class FieldSetupRepositoryImpl implements FieldSetupRepository {
    /**
     * Shared by all callers once created; the first context passed to getInstance fixes the
     * database helper used from then on.
     */
    private static FieldSetupRepository instance = null;
    private final DBGamesHelper db;

    private FieldSetupRepositoryImpl(DBGamesHelper db) {
        this.db = db;
    }

    /**
     * Later calls return the existing instance and ignore their context argument.
     */
    public static FieldSetupRepository getInstance(Context context) {
        if (instance == null) {
            instance = new FieldSetupRepositoryImpl(new DBGamesHelper(context));
        }
        return instance;
    }

    @Override
    public int getActiveFieldSetupId() {
        return db.getActiveFieldSetupId();
    }

    @Override
    public List<FieldSetupControlZoneDataModel> getActiveFieldSetupControlZones() {
        return FieldSetupControlZoneDBMapper.fromCursorToList(db.getFieldSetupZones());
    }

    @Override
    public List<FieldSetupControlZoneDataModel> getLevelControlZones(int levelId, int gameTypeId) {
        return FieldSetupControlZoneDBMapper
                .fromCursorToList(db.getFieldSetupZonesByLevelAndGameTypeId(levelId, gameTypeId));
    }

    @Override
    public List<FieldSetupControlZoneDataModel>
    getLevelsControlZonesOfParentFieldSetup(int parentFieldSetupId) {
        return FieldSetupControlZoneDBMapper
                .fromCursorToList(db.getLevelsControlZonesOfParentFieldSetup(parentFieldSetupId));
    }

    @Override
    public MachineSlotModel getMachineSlotFromActiveFieldSetup(String machineName) {
        // Only the first matching row is mapped, and with no match the method returns null. The
        // cursor is closed here after mapping.
        final Cursor c = db.getMachineSlotFromActiveFieldSetupByMachineName(machineName);
        MachineSlotModel machine = null;
        if (c.moveToFirst()){
            machine = FieldSetupMachineSlotDBMapper.mapToMachineSlotModel(c);
        }
        c.close();
        return machine;
    }

    @Override
    public void updateClayCount(String machineName, int clayCount) {
        // Only the clay count goes into the values; the helper applies them to the slot it matches
        // by machine name.
        ContentValues contentValues = FieldSetupMachineSlotDBMapper.mapClayCountToContentValues(clayCount);
        db.updateClayCount(machineName, contentValues);
    }

    @Override
    public List<MachineSlotModel> getMachineSlots(int fieldSetupId) {
        Cursor cursor = db.getFieldSetupDetailsForMachines(fieldSetupId);
        List<MachineSlotModel> machineSlotModels = FieldSetupMachineSlotDBMapper.mapToMachineSlotsList(cursor);
        // The cursor is closed here after the mapper has read it.
        cursor.close();
        return machineSlotModels;
    }

    @Override
    public List<ControlZoneModel> getControlZones(int fieldSetupId, int machineSlotId) {
        Cursor cursor = db.getControlZones(fieldSetupId, machineSlotId);
        List<ControlZoneModel> controlZoneModels = FieldSetupControlZoneDBMapper.mapToControlZoneModelList(cursor);
        cursor.close();
        return controlZoneModels;
    }

    @Override
    public FieldSetupModel createFieldSetup(String name, int gameTypeId) {
        // The id is generated in the app rather than by the database, so the returned model
        // already carries the id that gets inserted.
        int generatedId = DataUtils.generateId();
        int parentFieldSetupId = getActiveFieldSetupId();
        FieldSetupModel fieldSetupModel = new FieldSetupModel();
        fieldSetupModel.setId(generatedId);
        fieldSetupModel.setName(name);
        fieldSetupModel.setGameTypeId(gameTypeId);
        // A positive game type creates a game level derived from the active setup, numbered one
        // past the levels that setup already has for this type. For example, with two existing
        // levels the new one gets level 3.
        if (gameTypeId > 0) { // Create a game field
            fieldSetupModel.setCreatedFromSetup(parentFieldSetupId);
            fieldSetupModel.setLevel(getGameLevelsCount(parentFieldSetupId, gameTypeId)+1);
        } else if (parentFieldSetupId == 0) {
            fieldSetupModel.setActive(true);
        }

        db.insertFieldSetup(FieldSetupDBMapper.mapFieldSetupToContentValues(fieldSetupModel));
        // Returns the model built here; it is not read back from the database.
        return fieldSetupModel;
    }

    @Override
    public int getGameLevelsCount(int fieldSetupId, int gameTypeId) {
        Cursor c = db.getGameLevelsCount(fieldSetupId, gameTypeId);
        // The cursor is handed to the mapper and is not closed in this method.
        return FieldSetupDBMapper.mapToGameLevelsCount(c);
    }

    @Override
    public void createMachineSlots(int fieldSetupId, List<MachineSlotModel> machineList) {
        for (MachineSlotModel machineSlotModel : machineList)
            db.insertMachineSlot(FieldSetupMachineSlotDBMapper.mapMachineSlotToContentValues(fieldSetupId, machineSlotModel));
    }

    @Override
    public void updateMachineSlots(int fieldSetupId, List<MachineSlotModel> machineList) {
        // Items with a positive id are updated in place, keyed by setup id and slot number. Items
        // with id 0 or less count as new and are inserted, so one call can both edit and add
        // slots. Slots absent from the list are left untouched; removing them needs
        // deleteMachineSlot.
        for (MachineSlotModel machineSlotModel : machineList)
            if (machineSlotModel.getId() > 0)
                db.updateMachineSlot(
                        fieldSetupId,
                        machineSlotModel.getSlotNumber(),
                        FieldSetupMachineSlotDBMapper.mapMachineSlotToContentValues(fieldSetupId, machineSlotModel));
            else
                db.insertMachineSlot(FieldSetupMachineSlotDBMapper.mapMachineSlotToContentValues(fieldSetupId, machineSlotModel));
    }

    @Override
    public void deleteMachineSlot(int machineId) {
        // Deletes by the slot's row id, not by slot number or machine name.
        db.deleteMachineSlot(machineId);
    }

    @Override
    public void createControlZones(int fieldSetupId, int slotNumber, List<ControlZoneModel> controlZones) {
        for (ControlZoneModel controlZoneModel : controlZones)
            db.insertControlZone(FieldSetupControlZoneDBMapper.mapControlZoneToContentValues(fieldSetupId, slotNumber, controlZoneModel));
    }

    @Override
    public void updateSlotName(String oldName, String newName) {
        db.updateMachineNameInSlot(oldName, newName);
    }

    @Override
    public void updateControlZones(int fieldSetupId, int machineId, List<ControlZoneModel> controlZones) {
        // Follows the same rule as updateMachineSlots: a positive id means an update keyed by
        // setup, the machineId argument and zone number, and anything else is inserted. The
        // machineId value serves both as the key and inside the written values.
        for (ControlZoneModel controlZoneModel : controlZones) {
            if (controlZoneModel.getId() > 0)
                db.updateControlZone(fieldSetupId, machineId, controlZoneModel.getZoneNumber(),
                        FieldSetupControlZoneDBMapper.mapControlZoneToContentValues(fieldSetupId, machineId, controlZoneModel));
            else
                db.insertControlZone(FieldSetupControlZoneDBMapper.mapControlZoneToContentValues(fieldSetupId, machineId, controlZoneModel));
        }
    }

    @Override
    public void deleteControlZone(int controlZoneId) {
        // Deletes a single zone by its row id.
        db.deleteControlZone(controlZoneId);
    }
}
