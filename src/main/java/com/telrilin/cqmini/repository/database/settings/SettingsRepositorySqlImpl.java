/*
 * Stores settings through DBGamesHelper and rebuilds a SettingsDataModel from the helper's
 * settings cursor, behind one lazily created instance.
 */
package com.telrilin.cqmini.repository.database.settings;

import android.content.Context;
import android.database.Cursor;

import com.telrilin.cqmini.DataModels.SettingsDataModel;
import com.telrilin.cqmini.database.DBGamesHelper;

public class SettingsRepositorySqlImpl implements SettingsRepository {

    private static SettingsRepository instance = null;
    private final DBGamesHelper db;

    private SettingsRepositorySqlImpl(DBGamesHelper db) {
        this.db = db;
    }

    public static SettingsRepository getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsRepositorySqlImpl(new DBGamesHelper(context));
        }

        return instance;
    }

    @Override
    public void saveSettings(SettingsDataModel _settings) {
        db.saveSettings(_settings);
    }

    @Override
    public SettingsDataModel getSettings() {
        // Starts from a fresh model, so an empty cursor or null columns leave the model's default
        // values in place.
        SettingsDataModel settings = new SettingsDataModel();
        Cursor cursor = db.getSettings();

        if (cursor.moveToFirst()) {
            // Every row is read in turn and later rows overwrite earlier ones, so with two rows
            // the second row's ID and Vibrate are the ones returned.
            do {
                if (cursor.getString(cursor.getColumnIndex("ID")) != null){
                    // Values are read as text and parsed; a non-numeric string makes
                    // Integer.parseInt throw NumberFormatException to the caller.
                    settings.setID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("ID"))));
                }
                if (cursor.getString(cursor.getColumnIndex("Vibrate")) != null){
                    settings.setVibrate(Integer.parseInt(cursor.getString(cursor.getColumnIndex("Vibrate"))));
                }
            } while (cursor.moveToNext());
        }
        cursor.close();

        return settings;
    }
}
