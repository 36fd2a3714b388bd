/*
 * Thin static wrappers over android.util.Log. Each method either takes a tag or falls back to the
 * fixed TAG. All of them log at debug level except info, which logs at info level, and logError,
 * which logs at error level.
 */
package com.dorrefen.foreoasianapp.utils;

import android.util.Log;

/**
 * @Description 日志输出，未给tag时使用默认TAG
 */
public class LogUtils2 {

    /**
     * Tag used by every overload without a tag argument, so filtering logcat on it shows all
     * untagged messages from these helpers.
     */
    public static final String TAG = "dorrefen";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logMessage(String msg) {
        Log.d(TAG, msg);
    }

    public static void logTagged(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }
}
