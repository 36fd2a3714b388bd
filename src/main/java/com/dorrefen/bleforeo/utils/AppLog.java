package com.dorrefen.bleforeo.utils;

import android.util.Log;

/**
 * Logcat output of the BLE code.
 */
public class AppLog {

    private static final String TAG = "AppLog";

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /** Verbose output under the given tag. */
    public static void print(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    /** Debug output under the default tag. */
    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
