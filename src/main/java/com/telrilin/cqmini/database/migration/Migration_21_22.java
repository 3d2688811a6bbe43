/*
 * Upgrade step 21 to 22: adds MachineTimePercentage to Machine_Slot, and existing rows read 0.
 */
package com.telrilin.cqmini.database.migration;

import android.database.sqlite.SQLiteDatabase;

import com.telrilin.cqmini.database.DatabaseStructureQueries;

public class Migration_21_22 {

    public static void execute(SQLiteDatabase db) {
        db.execSQL(DatabaseStructureQueries.addMachineSlotColumn_MachineSlotTimePercentage());
    }
}
