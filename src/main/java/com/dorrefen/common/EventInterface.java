package com.dorrefen.common;

import android.os.Bundle;

/**
 * Analytics sink of the shared libraries.
 */
public interface EventInterface {

    void logEvent(String eventName, Bundle params);

    void logScreenViewEvent(String screenClassName);

    void setUserId(String id);
}
