/*
 * Static wrappers that send debug, info, warning and error text to Android Logcat under one fixed
 * tag, skipping output when isPrint is false or the message is null.
 */
package com.dorrefen.bleforeo.utils;

import android.util.Log;

public final class BleLog {

    private static String defaultTag = "FastBle";
    /**
     * Public and mutable, so any caller can silence all four methods at runtime.
     */
    public static boolean isPrint = true;

    public static void d(String msg) {
        if(isPrint && msg != null) {
            Log.d(defaultTag, msg);
        }
    }

    public static void i(String msg) {
        if(isPrint && msg != null) {
            Log.i(defaultTag, msg);
        }
    }

    public static void w(String msg) {
        if(isPrint && msg != null) {
            Log.w(defaultTag, msg);
        }
    }

    public static void e(String msg) {
        if(isPrint && msg != null) {
            Log.e(defaultTag, msg);
        }
    }
}
