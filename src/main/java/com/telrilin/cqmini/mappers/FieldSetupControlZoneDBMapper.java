/*
 * Converts control-zone rows between database cursors and models, and builds ContentValues for
 * writing zones and slot names. There are two read paths. fromCursorToList and fromCursorToModel
 * produce FieldSetupControlZoneDataModel, which keeps the zone ranges as strings and also carries
 * the field setup and machine names. mapToControlZoneModelList and mapToControlZoneModel produce
 * ControlZoneModel, with every range as an integer. mapControlZoneToContentValues is the write
 * side of the integer model and takes the owning field setup and machine slot ids as separate
 * arguments.
 */
package com.telrilin.cqmini.mappers;

import android.content.ContentValues;
import android.database.Cursor;

import com.telrilin.cqmini.DataModels.FieldSetupControlZoneDataModel;
import com.telrilin.cqmini.DataModels.database.ControlZoneModel;

import java.util.ArrayList;
import java.util.List;

public class FieldSetupControlZoneDBMapper {
    /**
     * Collects one model per row, starting at the first row; an empty cursor gives an empty list.
     * The cursor is closed when done, so the caller must not reuse it.
     */
    public static ArrayList<FieldSetupControlZoneDataModel> fromCursorToList(Cursor cursor) {
        ArrayList<FieldSetupControlZoneDataModel> list = new ArrayList<FieldSetupControlZoneDataModel>();

        if (cursor.moveToFirst()) {
            do {
                FieldSetupControlZoneDataModel fieldSetupControlZoneDataModel = fromCursorToModel(cursor);

                //ADDING final object to the list
                list.add(fieldSetupControlZoneDataModel);

            } while (cursor.moveToNext());
        }
        cursor.close();

        return list;
    }

    /**
     * Maps the current row only. Level, MachineSlotID, ZoneNo, FieldSetupID and Percentage are
     * read as strings and then parsed, so a NULL or non-numeric value in any of them throws
     * NumberFormatException. The range and Mode columns stay as text. FieldSetupName and
     * MachineName must be selected along with the zone columns, because every column is looked up
     * by name.
     */
    public static FieldSetupControlZoneDataModel fromCursorToModel(Cursor cursor) {
        FieldSetupControlZoneDataModel fieldSetupControlZoneDataModel = new FieldSetupControlZoneDataModel();
        fieldSetupControlZoneDataModel.setLevel(Integer.parseInt(cursor.getString(cursor.getColumnIndex("Level"))));
        fieldSetupControlZoneDataModel.setMachineSlotID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("MachineSlotID"))));
        fieldSetupControlZoneDataModel.setRollEnd(cursor.getString(cursor.getColumnIndex("RollEnd")));
        fieldSetupControlZoneDataModel.setRollStart(cursor.getString(cursor.getColumnIndex("RollStart")));
        fieldSetupControlZoneDataModel.setRotateEnd(cursor.getString(cursor.getColumnIndex("RotateEnd")));
        fieldSetupControlZoneDataModel.setRotateStart(cursor.getString(cursor.getColumnIndex("RotateStart")));
        fieldSetupControlZoneDataModel.setTiltEnd(cursor.getString(cursor.getColumnIndex("TiltEnd")));
        fieldSetupControlZoneDataModel.setTiltStart(cursor.getString(cursor.getColumnIndex("TiltStart")));
        fieldSetupControlZoneDataModel.setSpringEnd(cursor.getString(cursor.getColumnIndex("SpringEnd")));
        fieldSetupControlZoneDataModel.setSpringStart(cursor.getString(cursor.getColumnIndex("SpringStart")));
        fieldSetupControlZoneDataModel.setMode(cursor.getString(cursor.getColumnIndex("Mode")));
        fieldSetupControlZoneDataModel.setFieldSetupName(cursor.getString(cursor.getColumnIndex("FieldSetupName")));
        fieldSetupControlZoneDataModel.setMachineName(cursor.getString(cursor.getColumnIndex("MachineName")));
        fieldSetupControlZoneDataModel.setZoneNo(Integer.parseInt(cursor.getString(cursor.getColumnIndex("ZoneNo"))));
        fieldSetupControlZoneDataModel.setFieldSetupID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("FieldSetupID"))));
        fieldSetupControlZoneDataModel.setPercentage(Integer.parseInt(cursor.getString(cursor.getColumnIndex("Percentage"))));

        return fieldSetupControlZoneDataModel;
    }

    /**
     * Uses the same row walk as fromCursorToList but yields ControlZoneModel. Unlike that method,
     * it leaves the cursor open for the caller to close.
     */
    public static List<ControlZoneModel> mapToControlZoneModelList(Cursor cursor) {
        List<ControlZoneModel> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                ControlZoneModel model = mapToControlZoneModel(cursor);
                list.add(model);
            } while (cursor.moveToNext());
        }
        return list;
    }

    /**
     * Also reads the ID column, which fromCursorToModel does not map, and stores ZoneNo as the
     * zone number. Numeric columns are read with getInt directly, so no string parsing happens
     * here.
     */
    public static ControlZoneModel mapToControlZoneModel(Cursor cursor) {
        ControlZoneModel controlZoneModel = new ControlZoneModel();
        controlZoneModel.setId(cursor.getInt(cursor.getColumnIndex("ID")));
        controlZoneModel.setMachineSlotId(cursor.getInt(cursor.getColumnIndex("MachineSlotID")));
        controlZoneModel.setRollEnd(cursor.getInt(cursor.getColumnIndex("RollEnd")));
        controlZoneModel.setRollStart(cursor.getInt(cursor.getColumnIndex("RollStart")));
        controlZoneModel.setRotateEnd(cursor.getInt(cursor.getColumnIndex("RotateEnd")));
        controlZoneModel.setRotateStart(cursor.getInt(cursor.getColumnIndex("RotateStart")));
        controlZoneModel.setTiltEnd(cursor.getInt(cursor.getColumnIndex("TiltEnd")));
        controlZoneModel.setTiltStart(cursor.getInt(cursor.getColumnIndex("TiltStart")));
        controlZoneModel.setSpringEnd(cursor.getInt(cursor.getColumnIndex("SpringEnd")));
        controlZoneModel.setSpringStart(cursor.getInt(cursor.getColumnIndex("SpringStart")));
        controlZoneModel.setZoneNumber(cursor.getInt(cursor.getColumnIndex("ZoneNo")));
        controlZoneModel.setMode(cursor.getString(cursor.getColumnIndex("Mode")));
        controlZoneModel.setPercentage(cursor.getInt(cursor.getColumnIndex("Percentage")));
        controlZoneModel.setFieldSetupId(cursor.getInt(cursor.getColumnIndex("FieldSetupID")));
        return controlZoneModel;
    }

    /**
     * Builds the values for one zone row. FieldSetupID and MachineSlotID come from the arguments,
     * not from controlZone, so the zone is written under whichever setup and slot the caller
     * passes. The zone's own ID is not put.
     */
    public static ContentValues mapControlZoneToContentValues(int fieldSetupId, int machineSlotId, ControlZoneModel controlZone) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("FieldSetupID", fieldSetupId);
        contentValues.put("MachineSlotID", machineSlotId);
        contentValues.put("ZoneNo", controlZone.getZoneNumber());
        contentValues.put("Mode", controlZone.getMode());
        contentValues.put("Percentage", controlZone.getPercentage());
        contentValues.put("RollEnd", controlZone.getRollEnd());
        contentValues.put("RollStart", controlZone.getRollStart());
        contentValues.put("RotateEnd", controlZone.getRotateEnd());
        contentValues.put("RotateStart", controlZone.getRotateStart());
        contentValues.put("TiltEnd", controlZone.getTiltEnd());
        contentValues.put("TiltStart", controlZone.getTiltStart());
        contentValues.put("SpringEnd", controlZone.getSpringEnd());
        contentValues.put("SpringStart", controlZone.getSpringStart());
        return contentValues;
    }

    /**
     * Holds only the MachineID column, set to the given name. The caller's update clause decides
     * which rows it applies to.
     */
    public static ContentValues mapSlotName(String newMachineName) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("MachineID", newMachineName);
        return contentValues;
    }

}
