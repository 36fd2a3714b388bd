/*
 * Updates the massage screen when a new pattern is chosen. It stores the pattern string on the
 * view model, then swaps the pattern image and title using resources looked up in
 * Luna4SettingsDataParseUtils. If the device is active with the motor on, it resends start/stop
 * using the motor view's value. Views come from the fragment's cached kace lookup, so the fragment
 * must implement AndroidExtensionsBase.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.massage

import android.widget.ImageView
import android.widget.TextView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.BigMinusValuePlusView
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.utils.Luna4SettingsDataParseUtils
import com.kanyun.kace.AndroidExtensionsBase

/**
 * On pattern type selected.
 */
internal class PatternTypeSelectedListener(private val fragment: GlobalMassagesFragment) : Function1<String, Unit> {
    // Cached view lookup provided by the kace synthetic extensions
    private val views: AndroidExtensionsBase
        get() = fragment as AndroidExtensionsBase

    override fun invoke(patternType: String) {
        fragment.mViewModelGlobal.currentPatternString = patternType
        views.findViewByIdCached(views, R.id.iv_pattern, ImageView::class.java)?.apply {
            this.setImageResource(
                Luna4SettingsDataParseUtils().getPatternImageResByPatternType(patternType)
            )
        }
        views.findViewByIdCached(views, R.id.tv_pattern, TextView::class.java)?.apply {
            val patternDesc = fragment.getString(
                Luna4SettingsDataParseUtils().getPatternTitleResByPatternType(
                    patternType,
                    fragment.device
                )
            )
            this.text = patternDesc
        }
        // The command is resent only when both checks pass. The image and title have already
        // changed by this point. If the motor view is missing, the call returns without touching
        // the device.
        if (fragment.mViewModelGlobal.isReadyOrGettingReady() && fragment.mViewModelGlobal.isStartMotor().value == true) {
            val buttonPosition = views.findViewByIdCached(views, R.id.motor_view, BigMinusValuePlusView::class.java)?.currentValue ?: return
            views.findViewByIdCached(views, R.id.start_button, TextView::class.java)?.also {
                // The current motor view value is sent, and the button then reads stop.
                fragment.mViewModelGlobal.startOrStopDevice(buttonPosition)
                views.findViewByIdCached(views, R.id.start_button, TextView::class.java)!!.text = fragment.getString(R.string.stop_button)
            }
        }
    }
}
