/*
 * Upgrade step 28 to 29: adds minimum rotate, roll and tilt degree columns to the flurry level
 * settings table. It uses three separate statements, and each new column defaults to 0.
 */
package com.telrilin.cqmini.database.migration;

import android.database.sqlite.SQLiteDatabase;

import com.telrilin.cqmini.database.DatabaseStructureQueries;

public class Migration_28_29 {

    public static void execute(SQLiteDatabase db) {
        db.execSQL(DatabaseStructureQueries.addMinRotateDegreeColumn_FlurryGameLevelSettings());
        db.execSQL(DatabaseStructureQueries.addMinRollDegreeColumn_FlurryGameLevelSettings());
        db.execSQL(DatabaseStructureQueries.addMinTiltDegreeColumn_FlurryGameLevelSettings());
    }
}
