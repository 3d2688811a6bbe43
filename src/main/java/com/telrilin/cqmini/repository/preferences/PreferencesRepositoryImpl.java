/*
 * Keeps these values in a private SharedPreferences file named "cq_mini", reached through one
 * lazily created instance; each getter supplies a default when nothing has been written yet.
 */
package com.telrilin.cqmini.repository.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesRepositoryImpl implements PreferencesRepository {
    private static final String APP_PREFERENCES_NAME = "cq_mini";
    private static final String PREF_SHOULD_DISPLAY_CLAY_COUNT = "extra_should_display_clay_count";
    /**
     * Used as a prefix: the address is appended to form one key per machine.
     */
    private static final String PREF_MACHINE_ORDER = "pref_machine_order";
    private static final String IS_FIRS_OPEN = "first_open";

    private static PreferencesRepository instance = null;
    private final SharedPreferences preferences;

    private PreferencesRepositoryImpl(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * The first caller's context opens the preferences file; contexts passed later are ignored.
     */
    public static PreferencesRepository getInstance(Context context) {
        if (instance == null) {
            instance = new PreferencesRepositoryImpl(context.getSharedPreferences(APP_PREFERENCES_NAME, Context.MODE_PRIVATE));
        }

        return instance;
    }

    @Override
    public boolean shouldDisplayClayCount() {
        // Defaults to true, so the count shows until a false value is saved.
        return preferences.getBoolean(PREF_SHOULD_DISPLAY_CLAY_COUNT, true);
    }

    @Override
    public void saveShouldDisplayClayCount(boolean shouldDisplayClayCount) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(PREF_SHOULD_DISPLAY_CLAY_COUNT, shouldDisplayClayCount);
        edit.apply();
    }

    @Override
    public void saveMachineOrders(String macAddress, int order) {
        SharedPreferences.Editor edit = preferences.edit();
        // For address "A1" and order 3 this stores 3 under "pref_machine_order" followed by "A1".
        edit.putInt(PREF_MACHINE_ORDER + macAddress, order);
        edit.apply();
    }

    @Override
    public int getMachineOrder(String macAddress) {
        // Returns -1 for an address that has no saved order.
        return preferences.getInt(PREF_MACHINE_ORDER + macAddress, -1);
    }

    @Override
    public boolean isFirstOpen() {
        // Stays true until updateAppWasOpened writes false.
        return preferences.getBoolean(IS_FIRS_OPEN, true);
    }

    @Override
    public void updateAppWasOpened() {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(IS_FIRS_OPEN, false);
        edit.apply();
    }
}
