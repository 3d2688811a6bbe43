/*
 * Upgrade step 26 to 27: drops Game_Machine_Position along with its data, and does nothing if the
 * table is absent.
 */
package com.telrilin.cqmini.database.migration;

import android.database.sqlite.SQLiteDatabase;

import com.telrilin.cqmini.database.DatabaseStructureQueries;

public class Migration_26_27 {

    public static void execute(SQLiteDatabase db) {
        db.execSQL(DatabaseStructureQueries.dropTable_GameMachinePosition());
    }
}
