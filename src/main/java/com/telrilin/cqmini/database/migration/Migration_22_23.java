/*
 * Upgrade step 22 to 23: adds CreatedFromSetup to Field_Setup, so existing setups read 0
 * afterwards.
 */
package com.telrilin.cqmini.database.migration;

import android.database.sqlite.SQLiteDatabase;

import com.telrilin.cqmini.database.DatabaseStructureQueries;

public class Migration_22_23 {

    public static void execute(SQLiteDatabase db) {
        db.execSQL(DatabaseStructureQueries.addFieldSetupColumn_FieldSetupCreatedFromSetup());
    }
}
