// Stand-in for the Sobot customer-service SDK (com.sobot.chat.utils): LogUtils, the SDK's log.
package com.sobot.chat.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "sobot_log";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
