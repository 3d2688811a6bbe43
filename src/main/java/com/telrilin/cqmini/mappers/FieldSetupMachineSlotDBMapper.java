/*
 * Maps machine slot rows to MachineSlotModel and builds ContentValues for writing a slot or just
 * its clay count. mapToMachineSlotsList walks the cursor and calls mapToMachineSlotModel for each
 * row. mapMachineSlotToContentValues is the write side and takes the owning field setup id as an
 * argument.
 */
package com.telrilin.cqmini.mappers;

import android.content.ContentValues;
import android.database.Cursor;

import com.telrilin.cqmini.DataModels.database.MachineSlotModel;

import java.util.ArrayList;
import java.util.List;

public class FieldSetupMachineSlotDBMapper {
    /**
     * Reads the current row only. The machine name comes from the MachineID column, and
     * IsMachineSelected is true only when the stored value equals 1.
     */
    public static MachineSlotModel mapToMachineSlotModel(Cursor cursor) {
        MachineSlotModel model = new MachineSlotModel();
        model.setId(cursor.getInt(cursor.getColumnIndex("ID")));
        model.setGameId(cursor.getInt(cursor.getColumnIndex("GameID")));
        model.setSlotNumber(cursor.getInt(cursor.getColumnIndex("SlotNumber")));
        model.setFieldSetupId(cursor.getInt(cursor.getColumnIndex("FieldSetupID")));
        model.setMachineName(cursor.getString(cursor.getColumnIndex("MachineID")));
        model.setxPosition(cursor.getInt(cursor.getColumnIndex("xPosition")));
        model.setyPosition(cursor.getInt(cursor.getColumnIndex("yPosition")));
        model.setzPosition(cursor.getInt(cursor.getColumnIndex("zPosition")));
        model.setIsMachineSelected(cursor.getInt(cursor.getColumnIndex("IsMachineSelected")) == 1);
        model.setClayCount(cursor.getInt(cursor.getColumnIndex("ClayCount")));
        model.setClayHoldingCount(cursor.getInt(cursor.getColumnIndex("ClayHoldingCount")));
        model.setMachineTimePercentage(cursor.getInt(cursor.getColumnIndex("MachineTimePercentage")));
        return model;
    }

    /**
     * Holds just ClayCount, so an update with these values changes no other column of the row.
     */
    public static ContentValues mapClayCountToContentValues(int clayCount) {
        ContentValues details = new ContentValues();
        details.put("ClayCount", clayCount);
        return details;
    }

    /**
     * Starts at the first row, and an empty cursor gives an empty list. The cursor is left open
     * for the caller to close.
     */
    public static List<MachineSlotModel> mapToMachineSlotsList(Cursor cursor) {
        List<MachineSlotModel> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                MachineSlotModel model = mapToMachineSlotModel(cursor);
                list.add(model);
            } while (cursor.moveToNext());
        }

        return list;
    }

    /**
     * Always writes IsMachineSelected as false, whatever the model holds, and leaves out ID and
     * GameID. FieldSetupID comes from the argument rather than from the model.
     */
    public static ContentValues mapMachineSlotToContentValues(int fieldSetupId, MachineSlotModel model) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("FieldSetupID", fieldSetupId);
        contentValues.put("SlotNumber", model.getSlotNumber());
        contentValues.put("MachineID", model.getMachineName());
        contentValues.put("IsMachineSelected", false);
        contentValues.put("ClayCount", model.getClayCount());
        contentValues.put("ClayHoldingCount", model.getClayHoldingCount());
        contentValues.put("MachineTimePercentage", model.getMachineTimePercentage());
        contentValues.put("xPosition", model.getxPosition());
        contentValues.put("yPosition", model.getyPosition());
        contentValues.put("zPosition", model.getzPosition());
        return contentValues;
    }
}
