/*
 * init puts in a default handler that logs the thread name and the throwable under the package
 * name. It then passes both to whatever default handler was set when init ran.
 */
package com.vallator.base.sdk.model.crash;

import android.content.Context;
import android.util.Log;

/**
 * Logs a crash of any thread before the app's previous handler (normally the system's) ends the
 * process.
 */
public class CrashReporter {

    private static final String TAG = "CrashReporter";

    public static void init(Context context) {
        // This is read before it is replaced, so calling init a second time wraps the first
        // handler and each crash is logged twice.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        final String packageName = context.getPackageName();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                Log.e(TAG, packageName + " crashed in thread " + thread.getName(), throwable);
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }
}
