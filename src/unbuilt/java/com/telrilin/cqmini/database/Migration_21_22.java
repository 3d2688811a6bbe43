/*
 * Adds MachineTimePercentage to Machine_Slot as INTEGER; existing rows and inserts omitting it get
 * 0.
 */
package com.telrilin.cqmini.database;

import android.database.sqlite.SQLiteDatabase;

public class Migration_21_22 {

    public static void execute(SQLiteDatabase db) {
        String query = "ALTER TABLE Machine_Slot ADD COLUMN MachineTimePercentage INTEGER DEFAULT 0";
        db.execSQL(query);
    }
}
