/*
 * Upgrade step 27 to 28: adds MoveAllMachines to the flurry level settings and targets tables, one
 * statement each. execSQL throws SQLException if either statement fails.
 */
package com.telrilin.cqmini.database.migration;

import android.database.sqlite.SQLiteDatabase;

import com.telrilin.cqmini.database.DatabaseStructureQueries;

public class Migration_27_28 {

    public static void execute(SQLiteDatabase db) {
        db.execSQL(DatabaseStructureQueries.addMoveAllMachinesColumn_FlurryGameLevelSettings());
        db.execSQL(DatabaseStructureQueries.addMoveAllMachinesColumn_FlurryTargetsData());
    }
}
