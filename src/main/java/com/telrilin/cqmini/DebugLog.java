/*
 * Four wrappers around android.util.Log, each of which checks one static switch first, so turning
 * the switch off silences every message at once. Each wrapper takes its tag from the caller's
 * stack frame instead of a parameter.
 */
package com.telrilin.cqmini;

import android.util.Log;

/**
 * App-wide logging. Every message goes to logcat under the calling class's simple name while
 * __DEBUG is on (Globals turns it off for production releases; the debug commands toggle it).
 */
public class DebugLog {

    /**
     * Public and non-final so other code can flip it at run time; every log call reads it afresh.
     */
    public static boolean __DEBUG = true;

    public static void log(String message) {
        // String.valueOf turns a null message into the text null instead of passing null to Log.
        if (__DEBUG) Log.d(tag(), String.valueOf(message));
    }

    public static void logi(String message) {
        if (__DEBUG) Log.i(tag(), String.valueOf(message));
    }

    public static void logw(String message) {
        if (__DEBUG) Log.w(tag(), String.valueOf(message));
    }

    public static void loge(String message) {
        if (__DEBUG) Log.e(tag(), String.valueOf(message));
    }

    // Frame 0 is tag(), frame 1 the log method, frame 2 its caller.
    private static String tag() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        // Falls back to CQMini when the trace is too short to hold a caller frame.
        String name = trace.length > 2 ? trace[2].getClassName() : "CQMini";
        // Keeps the text after the last dot, so com.telrilin.cqmini.MainActivity becomes
        // MainActivity; for a nested class the $ part stays, as in Outer$Inner.
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
