// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.utils): Debuger, the library's log.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    private static final String LOG_TAG = "GSYVideoPlayer";

    public static void printfLog(String log) {
        Log.i(LOG_TAG, log);
    }

    public static void printfError(String log) {
        Log.e(LOG_TAG, log);
    }
}
