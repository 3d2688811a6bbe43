/*
 * Reads and writes the system screen-off timeout and brightness, and keeps the fixed list of
 * timeout options. A single instance is built on the first getInstance call, and that call's
 * context resolves the option labels; later contexts are ignored. Writes happen only when
 * Settings.System.canWrite reports the write-settings permission; otherwise they do nothing and
 * give no signal. Reads fall back to defaults when a setting is missing.
 */
package com.telrilin.cqmini.utils;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import com.telrilin.cqmini.DataModels.ScreenTimeoutModel;
import com.telrilin.cqmini.R;

import java.util.ArrayList;

public class SettingsManager {

    private static SettingsManager instance = null;
    /**
     * Built once in the constructor. Positions in this list are what getScreenTimeout returns.
     */
    ArrayList<ScreenTimeoutModel> timeoutOptionsList;

    private SettingsManager(final Context context) {
        timeoutOptionsList = generateTimeoutOptionsList(context);
    }

    public static SettingsManager getInstance(final Context context) {
        if (instance == null) {
            instance = new SettingsManager(context);
        }

        return instance;
    }

    public boolean isSettingsPermissionGranted(Context context) {
        return Settings.System.canWrite(context);
    }

    /**
     * Returns the index of the option whose millisecond value equals the current system timeout,
     * not the timeout itself. It returns 0, the 15-second option, when nothing matches or the
     * setting is missing. Example: a system value of 60000 yields 2.
     */
    public int getScreenTimeout(Context context) {
        int timeout;
        int pos = 0;
        try {
            timeout = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
            for (int i = 0; i < timeoutOptionsList.size(); i++) {
                if (timeoutOptionsList.get(i).getTimeout() == timeout) {
                    pos = i;
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        return pos;
    }

    /**
     * Returns the raw system brightness level, or 0 if the setting is missing.
     */
    public int getBrightness(Context context) {
        int brightness = 0;
        try {
            brightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        return brightness;
    }

    private int getBrightnessMode(Context context) {
        // Defaults to 1, the value of SCREEN_BRIGHTNESS_MODE_AUTOMATIC, when the setting is
        // missing, so setBrightness then switches the mode to manual.
        int brightnessMode = 1;
        try {
            brightnessMode = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        return brightnessMode;
    }

    public void setScreenTimeout(Context context, long timeout) {
        if (isSettingsPermissionGranted(context)) {
            Settings.System.putLong(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, timeout);
        }
    }

    public void setBrightness(Activity activity, int brightness) {
        if (isSettingsPermissionGranted(activity.getApplicationContext())) {

            final Window window = activity.getWindow();
            // Switches the system to manual brightness mode whenever it is not already manual,
            // before the level is stored.
            if (getBrightnessMode(activity.getApplicationContext()) != Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) {
                Settings.System.putInt(activity.getApplicationContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            }

            Settings.System.putInt(activity.getApplicationContext().getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS, brightness);

            // Also applies the level to this activity's window, scaling 0–255 to 0.0–1.0, so 128
            // becomes about 0.50.
            final WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.screenBrightness = brightness / 255f;
            window.setAttributes(layoutParams);
        }
    }

    public ArrayList<ScreenTimeoutModel> getTimeoutOptionsList() {
        return timeoutOptionsList;
    }

    /**
     * Seven options from 15 seconds to 30 minutes, with values in milliseconds, each paired with
     * its localized label. Their order defines the indices that getScreenTimeout returns.
     */
    private ArrayList<ScreenTimeoutModel> generateTimeoutOptionsList(Context context) {
        final ArrayList<ScreenTimeoutModel> dataList = new ArrayList<>();
        dataList.add(new ScreenTimeoutModel(15000L, context.getString(R.string.label_15_seconds)));
        dataList.add(new ScreenTimeoutModel(30000L, context.getString(R.string.label_30_seconds)));
        dataList.add(new ScreenTimeoutModel(60000L, context.getString(R.string.label_1_minute)));
        dataList.add(new ScreenTimeoutModel(120000L, context.getString(R.string.label_2_minutes)));
        dataList.add(new ScreenTimeoutModel(300000L, context.getString(R.string.label_5_minutes)));
        dataList.add(new ScreenTimeoutModel(600000L, context.getString(R.string.label_10_minutes)));
        dataList.add(new ScreenTimeoutModel(1800000L, context.getString(R.string.label_30_minutes)));

        return dataList;
    }
}
