/*
 * Each time it is invoked, writes the interval's count, formatted by the fragment's
 * getTimeShowText, into the fragment's tvShowTime text view.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faq202.remotecontrol

import android.widget.TextView

import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.utils.interval.Interval
import com.kanyun.kace.AndroidExtensionsBase

class FAQ202RemoteControlTimeUpdater(
    private val fragment: FAQ202RemoteControlFragment
) : (Interval, Long) -> Unit {
    override fun invoke(interval: Interval, second: Long) {
        val countTime = interval.count
        // The view is resolved through the kace view cache of the fragment
        val base = fragment as AndroidExtensionsBase
        base.findViewByIdCached(base, R.id.tvShowTime, TextView::class.java).text =
            fragment.getTimeShowText(countTime)
    }
}
