/*
 * Converts query rows into FieldSetupDataModel objects, one per row, reading columns by name.
 */
package com.telrilin.cqmini.mappers;

import android.database.Cursor;

import com.telrilin.cqmini.DataModels.FieldSetupDataModel;

import java.util.ArrayList;

public class FieldSetupDataModelDBMapper {


    /**
     * Returns an empty list for zero rows; moveToFirst also rewinds a cursor that was already
     * advanced.
     */
    public static ArrayList<FieldSetupDataModel> fromCursorToList(Cursor cursor){
        ArrayList<FieldSetupDataModel> list = new ArrayList<>();
        if(cursor.moveToFirst()){
            do {
                list.add(fromCursorToModel(cursor));
            }while (cursor.moveToNext());
        }
        return list;
    }

    public static FieldSetupDataModel fromCursorToModel(Cursor cursor){
        FieldSetupDataModel data = new FieldSetupDataModel();
        data.setMachineName(cursor.getString(cursor.getColumnIndex("MachineID")));
        // Level, ID and IsActive are read as text and parsed, so a null or non-numeric value
        // throws NumberFormatException; active is true only for exactly 1, so "2" gives false.
        data.setLevel(Integer.parseInt(cursor.getString(cursor.getColumnIndex("Level"))));
        data.setFieldSetupID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("ID"))));
        data.setFieldSetupName(cursor.getString(cursor.getColumnIndex("Name")));
        data.setActive(Integer.parseInt(cursor.getString(cursor.getColumnIndex("IsActive"))) == 1);
        return data;
    }
}
