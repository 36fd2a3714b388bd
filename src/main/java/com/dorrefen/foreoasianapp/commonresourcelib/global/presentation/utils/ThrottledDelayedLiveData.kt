package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData

/**
 * A MutableLiveData that hands values to its observers delayMillis after they are set, and no
 * more often than once every intervalMillis; values set in between are merged into the latest.
 */
class ThrottledDelayedLiveData<T>(
    private val intervalMillis: Long,
    private val delayMillis: Long
) : MutableLiveData<T>() {

    private val handler = Handler(Looper.getMainLooper())
    private var pendingValue: T? = null
    private var scheduled = false
    private var lastDispatchTime = 0L

    private val dispatchRunnable = Runnable { dispatch() }

    override fun setValue(value: T?) {
        pendingValue = value
        if (scheduled) {
            return
        }
        scheduled = true
        val sinceLast = SystemClock.uptimeMillis() - lastDispatchTime
        handler.postDelayed(dispatchRunnable, maxOf(delayMillis, intervalMillis - sinceLast))
    }

    override fun postValue(value: T?) {
        handler.post { setValue(value) }
    }

    private fun dispatch() {
        scheduled = false
        lastDispatchTime = SystemClock.uptimeMillis()
        super.setValue(pendingValue)
    }
}
