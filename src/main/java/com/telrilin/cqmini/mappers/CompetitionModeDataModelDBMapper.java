/*
 * Turns a cursor of competition-mode rows into CompetitionModeDataModel objects, one per row, with
 * every column read as an integer by name.
 */
package com.telrilin.cqmini.mappers;

import android.database.Cursor;

import com.telrilin.cqmini.DataModels.CompetitionModeDataModel;

import java.util.ArrayList;
import java.util.List;

public class CompetitionModeDataModelDBMapper {
    /**
     * Walks the cursor from its first row, so an empty cursor yields an empty list. The cursor is
     * closed before returning, so callers must not read from it afterwards.
     */
    public static List<CompetitionModeDataModel> mapToCompetitionModeDataList(Cursor cursor) {
        List<CompetitionModeDataModel> list = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                CompetitionModeDataModel gameStand = mapToCompetitionModeDataModel(cursor);

                //adding final object to the list
                list.add(gameStand);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return list;
    }

    /**
     * Reads only the current row and never moves the cursor. Each column is looked up by name, so
     * the query must select all eight columns used here.
     */
    private static CompetitionModeDataModel mapToCompetitionModeDataModel(Cursor cursor) {
        CompetitionModeDataModel compData = new CompetitionModeDataModel();
        compData.setGameID(cursor.getInt(cursor.getColumnIndex("GameID")));
        compData.setShooterID(cursor.getInt(cursor.getColumnIndex("ShooterID")));
        compData.setLevel(cursor.getInt(cursor.getColumnIndex("Level")));
        compData.setRotate(cursor.getInt(cursor.getColumnIndex("Rotate")));
        compData.setTilt(cursor.getInt(cursor.getColumnIndex("Tilt")));
        compData.setRoll(cursor.getInt(cursor.getColumnIndex("Roll")));
        compData.setSEQ(cursor.getInt(cursor.getColumnIndex("SEQ")));
        compData.setMachineSlotID(cursor.getInt(cursor.getColumnIndex("MachineSlotID")));
        return compData;
    }
}
