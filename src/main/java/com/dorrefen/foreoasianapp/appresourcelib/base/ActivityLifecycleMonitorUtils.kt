package com.dorrefen.foreoasianapp.appresourcelib.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the app's live activities in the order they were created, and the one in front. It
 * tracks once PresentationConfig.init has registered it with the application.
 */
object ActivityLifecycleMonitorUtils : Application.ActivityLifecycleCallbacks {

    /**
     * The activity resumed last; null until one resumes, and kept once it is destroyed (a recreated
     * screen starts before it resumes, and reads it).
     */
    var topActivity: Activity? = null
        private set

    /**
     * Live activities, oldest first. Destroyed ones are taken out.
     */
    val activityListSoftReference: MutableList<Activity> = mutableListOf()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityListSoftReference.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        topActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityListSoftReference.remove(activity)
    }
}
