/*
 * Upgrade step 25 to 26: adds UseScore to Game_Shooters, and existing shooters get 1.
 */
package com.telrilin.cqmini.database.migration;

import android.database.sqlite.SQLiteDatabase;

import com.telrilin.cqmini.database.DatabaseStructureQueries;

public class Migration_25_26 {

    public static void execute(SQLiteDatabase db) {
        db.execSQL(DatabaseStructureQueries.addGameShootersColumn_UseScore());
    }
}
