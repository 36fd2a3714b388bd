package com.dorrefen.foreoasianapp.commonresourcelib.utils

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on only when at least defaultInterval ms have gone by since the last click it
 * passed on; quicker repeats are dropped.
 */
class SafeClickListener(
    private val defaultInterval: Int = 1000,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {

    private var lastTimeClicked: Long = 0

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
