/*
 * Upgrade step 23 to 24: creates the flurry level settings table unless it already exists.
 */
package com.telrilin.cqmini.database.migration;

import android.database.sqlite.SQLiteDatabase;

import com.telrilin.cqmini.database.DatabaseStructureQueries;

public class Migration_23_24 {

    public static void execute(SQLiteDatabase db) {
        db.execSQL(DatabaseStructureQueries.createTable_FlurryGameLevelSettings());
    }
}
