package com.dorrefen.common;

/**
 * Holds the app's {@link CommonHelperHandler} for the shared libraries; the application sets
 * {@link #handle} once at start-up.
 */
public class CommonConfig {

    public static CommonHelperHandler handle;

    public static CommonHelperHandler getHandle() {
        return handle;
    }

    public static void setHandle(CommonHelperHandler handle) {
        CommonConfig.handle = handle;
    }
}
