package com.dorrefen.foreoasianapp.appresourcelib.base

import android.app.Application

/**
 * Set-up of this library's screens for the application's main process.
 */
object PresentationConfig {

    private var application: Application? = null

    /**
     * Starts tracking the app's activities (ActivityLifecycleMonitorUtils). Later calls for the
     * same application do nothing.
     */
    fun init(application: Application) {
        if (this.application === application) return
        this.application = application
        application.registerActivityLifecycleCallbacks(ActivityLifecycleMonitorUtils)
    }
}
