/*
 * Static gateway to Android Logcat at verbose, debug, info, warning and error levels, where each
 * call does nothing unless DEBUG is true. Callers pass their own tag, or use the single-argument
 * overloads, which log under the tag "Logger" rather than the public TAG constant.
 */
package com.dorrefen.bleforeo.utils;

import android.util.Log;

/**
 * ログを定義したクラス
 */
public class Logger {

    /**
     * Private and non-final with no setter in this class, so turning logging off means changing
     * this initializer.
     */
    private static boolean DEBUG = true;
    public static final String TAG = "Dorrefen";

    /**
     * 呼び出し元のクラスから送信された文字列を受け取り、ロガークラス経由でデバッグ時のみLogcatに表示します
     */
    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
          if (DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void d(String msg) {
        if (DEBUG) {
            Log.d("Logger", msg);
        }
    }

    /**
     * Delegates to d(tag, msg), so it obeys the same DEBUG check.
     */
    public static void log(String tag, String msg) {
        Logger.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, msg);
        }
    }

    public static void e(String msg) {
        if (DEBUG) {
            Log.e("Logger", msg);
        }
    }

    public static void w(String tag, String msg) {
        if (DEBUG) {
            Log.w(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (DEBUG) {
            Log.v(tag, msg);
        }
    }

}
