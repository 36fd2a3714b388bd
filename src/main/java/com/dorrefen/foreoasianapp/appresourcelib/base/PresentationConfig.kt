package com.dorrefen.foreoasianapp.appresourcelib.base

import android.app.Application

/**
 * Set-up of this library's screens for the application's main process.
 */
object PresentationConfig {

    private var initialized = false

    /**
     * Starts tracking the app's activities (ActivityLifecycleMonitorUtils). Later calls do nothing.
     */
    fun init(application: Application) {
        if (initialized) return
        initialized = true
        application.registerActivityLifecycleCallbacks(ActivityLifecycleMonitorUtils)
    }
}
