/*
 * A mutable bean for the settings row. ID is the row key, and vibrate is an int rather than a
 * boolean because SQLite has no boolean column type.
 */
package com.telrilin.cqmini.DataModels;

/**
 * The app settings row of the Settings table. Vibrate is 1 when vibration is on.
 */
public class SettingsDataModel {
    private int ID;
    private int vibrate;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getVibrate() {
        return vibrate;
    }

    public void setVibrate(int vibrate) {
        this.vibrate = vibrate;
    }
}
