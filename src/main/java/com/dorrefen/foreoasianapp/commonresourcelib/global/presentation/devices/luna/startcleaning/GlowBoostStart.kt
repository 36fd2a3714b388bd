/*
 * Starts glow boost: enables the glow boost start button, calls the fragment's glowBoostCountTime,
 * and then asks the view model to start or stop the treatment with true.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning

import android.widget.ImageView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

class GlowBoostStart(
    private val fragment: GlobalLunaFamilyCleaningFragment
) : () -> Unit {
    override fun invoke() {
        // The cast throws ClassCastException unless the fragment implements AndroidExtensionsBase.
        val base = fragment as AndroidExtensionsBase
        base.findViewByIdCached(base, R.id.iv_glow_boost_start, ImageView::class.java).isEnabled = true
        fragment.glowBoostCountTime()
        fragment.mViewModelGlobal.startOrStopLunaMini4GlowBoostCleansingTreatment(true)
    }
}
