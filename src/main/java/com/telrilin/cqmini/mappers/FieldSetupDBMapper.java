/*
 * Maps field setup rows to FieldSetupDataModel, reads a single Count value for game levels, and
 * builds ContentValues for writing a field setup row.
 */
package com.telrilin.cqmini.mappers;

import android.content.ContentValues;
import android.database.Cursor;

import com.telrilin.cqmini.DataModels.FieldSetupDataModel;
import com.telrilin.cqmini.DataModels.database.FieldSetupModel;

import java.util.ArrayList;

public class FieldSetupDBMapper {
    /**
     * Produces one model per row from the first; an empty cursor gives an empty list. This method
     * leaves the cursor open.
     */
    public static ArrayList<FieldSetupDataModel> fromCursorToList(Cursor cursor) {
        ArrayList<FieldSetupDataModel> list = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                FieldSetupDataModel fieldSetupDataModel = fromCursorToModel(cursor);
                list.add(fieldSetupDataModel);
            } while (cursor.moveToNext());
        }
        return list;
    }

    /**
     * The machine name comes from the MachineID column. ID, Level and IsActive are read as strings
     * and parsed, so NULL or non-numeric values throw NumberFormatException. A setup counts as
     * active only when IsActive is exactly 1, so 0 and 2 both give false.
     */
    public static FieldSetupDataModel fromCursorToModel(Cursor cursor) {
        FieldSetupDataModel fieldSetupDataModel = new FieldSetupDataModel();
        fieldSetupDataModel.setMachineName(cursor.getString(cursor.getColumnIndex("MachineID")));
        fieldSetupDataModel.setLevel(Integer.parseInt(cursor.getString(cursor.getColumnIndex("Level"))));
        fieldSetupDataModel.setFieldSetupID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("ID"))));
        fieldSetupDataModel.setFieldSetupName(cursor.getString(cursor.getColumnIndex("Name")));
        boolean isActive = (Integer.parseInt(cursor.getString(cursor.getColumnIndex("IsActive"))) == 1);
        fieldSetupDataModel.setActive(isActive);

        return fieldSetupDataModel;
    }

    /**
     * Reads Count from the first row only and then closes the cursor. An empty result gives 0.
     */
    public static int mapToGameLevelsCount(Cursor cursor) {
        int levelsCount = 0;
        if (cursor.moveToFirst()) {
            levelsCount = cursor.getInt(cursor.getColumnIndex("Count"));
        }
        cursor.close();
        return levelsCount;
    }

    /**
     * Includes ID, so the row carries the model's own id. IsActive is put as a Boolean, and
     * fromCursorToModel treats only the stored value 1 as active.
     */
    public static ContentValues mapFieldSetupToContentValues(FieldSetupModel fieldSetup) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("ID", fieldSetup.getId());
        contentValues.put("Name", fieldSetup.getName());
        contentValues.put("Level", fieldSetup.getLevel());
        contentValues.put("GameTypeID", fieldSetup.getGameTypeId());
        contentValues.put("CreatedFromSetup", fieldSetup.getCreatedFromSetup());
        contentValues.put("IsActive", fieldSetup.isActive());
        return contentValues;
    }
}
