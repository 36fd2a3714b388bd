/*
 * Starts deep cleansing from the fragment: calls its count-time method with false, sends the deep
 * treatment's first-segment intensity to the view model, and then enables the gentle and regular
 * start buttons.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning

import android.widget.ImageView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

class DeepCleansingStart(
    private val fragment: GlobalLunaFamilyCleaningFragment
) : () -> Unit {
    override fun invoke() {
        fragment.gentleDeepModeCountTime(false)

        val viewModel = fragment.mViewModelGlobal

        // A null state or a null deep treatment gives intensity 0.
        val viewState = fragment.mViewModelGlobal.cleansingViewStateEvent.value as LunaFamilyStartCleaningViewState?
        val segment1Intensity = viewState?.deepCleansingTreatment?.segment1Intensity ?: 0

        // Passes 3 and false here, while the repeat variant passes true.
        viewModel.startOfStopLuna4GentleDeepCleansingTreatment(segment1Intensity, 3, false, true)

        val base = fragment as AndroidExtensionsBase
        base.findViewByIdCached(base, R.id.iv_gentle_start, ImageView::class.java).isEnabled = true
        base.findViewByIdCached(base, R.id.iv_regular_start, ImageView::class.java).isEnabled = true
    }
}
