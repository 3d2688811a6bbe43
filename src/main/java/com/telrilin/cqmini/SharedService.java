/*
 * Keeps one string in the app's default SharedPreferences under a single fixed key, with methods
 * to write it, read it back and remove it.
 */
package com.telrilin.cqmini;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedService {

    private final SharedPreferences prefs;

    private static final String SHARED_PREF_TAG = "UserDetails";

    public SharedService(Context mContext) {
        prefs= PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    // store the user details
    public void setUserDetails(String auth) {
        // commit() writes synchronously, so a read made right after this call sees the new value.
        prefs.edit().putString(SHARED_PREF_TAG, auth).commit();
    }

    // get the user details
    public String getUserDetails() {
        // Falls back to an empty string when the key was never stored or has been removed.
        String auth = prefs.getString(SHARED_PREF_TAG, "");
        return auth;
    }

    public void clearSharedPreference() {
        prefs.edit().remove(SHARED_PREF_TAG).commit();
    }
}
