/*
 * Creates two tables from DatabaseStructureQueries definitions: game settings first, then shooter
 * settings.
 */
package com.telrilin.cqmini.database;

import android.database.sqlite.SQLiteDatabase;

public class Migration_20_21 {

    public static void execute(SQLiteDatabase db) {
        db.execSQL(DatabaseStructureQueries.getCreateMiniBunkerGameSettingsTableQuery());
        db.execSQL(DatabaseStructureQueries.getCreateMiniBunkerShooterSettingsTableQuery());
    }
}
