package com.dorrefen.common;

import android.app.Application;

/**
 * What the shared libraries need from the app: context, user, language, address and analytics.
 */
public interface CommonHelperHandler {

    Application getApplicationContext();

    String getUserId();

    String getLanguageCode();

    String getIp();

    EventInterface getEventInterface();

    /**
     * True when the file at url is the same for every language.
     */
    boolean isCommonFile(String url);
}
