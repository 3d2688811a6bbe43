/*
 * Upgrade step 24 to 25: creates the flurry play table first, then the targets table whose SEQ
 * foreign key names it.
 */
package com.telrilin.cqmini.database.migration;

import android.database.sqlite.SQLiteDatabase;

import com.telrilin.cqmini.database.DatabaseStructureQueries;

public class Migration_24_25 {

    public static void execute(SQLiteDatabase db) {
        db.execSQL(DatabaseStructureQueries.createTable_FlurryPlayData());
        db.execSQL(DatabaseStructureQueries.createTable_FlurryTargetsData());
    }
}
