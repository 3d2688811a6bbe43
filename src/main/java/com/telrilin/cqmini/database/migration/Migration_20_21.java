/*
 * Upgrade step 20 to 21: creates the mini bunker game and shooter settings tables, each only if it
 * does not exist yet.
 */
package com.telrilin.cqmini.database.migration;

import android.database.sqlite.SQLiteDatabase;

import com.telrilin.cqmini.database.DatabaseStructureQueries;

public class Migration_20_21 {

    public static void execute(SQLiteDatabase db) {
        db.execSQL(DatabaseStructureQueries.createTable_MiniBunkerGameSettings());
        db.execSQL(DatabaseStructureQueries.createTable_MiniBunkerShooterSettings());
    }
}
