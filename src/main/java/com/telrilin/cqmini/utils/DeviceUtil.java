/*
 * Checks several Build fields against fixed strings and returns true as soon as any one matches;
 * only the BRAND and DEVICE test needs both fields to start with generic. A real device whose
 * fields happen to match is reported as an emulator too.
 */
package com.telrilin.cqmini.utils;

import android.os.Build;

/** Facts about the device the app runs on. */
public class DeviceUtil {

    /** True on an emulator image (which has no Bluetooth to enable). */
    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || Build.PRODUCT.contains("sdk");
    }
}
