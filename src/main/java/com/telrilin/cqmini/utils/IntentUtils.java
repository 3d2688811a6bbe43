/*
 * Only builds the intent and leaves starting it to the caller; the activity supplies just its
 * package name, and the package: URI opens the settings screen on this app.
 */
package com.telrilin.cqmini.utils;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

/**
 * Intents that open system screens.
 */
public class IntentUtils {

    /**
     * The system screen where the user lets this app change system settings (screen timeout and
     * brightness), opened for this app's package.
     */
    public static Intent getManageWriteSettingsIntent(FragmentActivity activity) {
        return new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
    }
}
