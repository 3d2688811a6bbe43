/*
 * Saves, reads and removes a "UserDetails" string in the app's default SharedPreferences; reads
 * return an empty string when nothing is stored.
 */
package com.telrilin.cqmini.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedService {

    private final SharedPreferences prefs;

    public SharedService(Context cntx) {
        prefs = PreferenceManager.getDefaultSharedPreferences(cntx);
    }

    public String getUserDetails() {
        String user = prefs.getString("UserDetails", "");
        return user;
    }

    public void setUserDetails(String user){
        // commit writes synchronously on the calling thread, unlike apply.
        prefs.edit().putString("UserDetails", user).commit();
    }
    public void clearSharedPreference() {
        prefs.edit().remove("UserDetails").commit();
    }
}
