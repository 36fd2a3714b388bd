/*
 * Starts gentle cleansing: calls the fragment's count-time method with true, sends the gentle
 * treatment's first-segment intensity to the view model, and then enables the deep and regular
 * start buttons, mirroring the deep start with gentle values.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.startcleaning

import android.widget.ImageView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

class GentleCleansingStart(
    private val fragment: GlobalLunaFamilyCleaningFragment
) : () -> Unit {
    override fun invoke() {
        fragment.gentleDeepModeCountTime(true)

        val viewModel = fragment.mViewModelGlobal

        val viewState = fragment.mViewModelGlobal.cleansingViewStateEvent.value as LunaFamilyStartCleaningViewState?
        val segment1Intensity = viewState?.gentleCleansingTreatment?.segment1Intensity ?: 0

        // Passes 2 where the deep variants pass 3, and false here where the repeat variant passes
        // true.
        viewModel.startOfStopLuna4GentleDeepCleansingTreatment(segment1Intensity, 2, false, true)

        val base = fragment as AndroidExtensionsBase
        base.findViewByIdCached(base, R.id.iv_deep_start, ImageView::class.java).isEnabled = true
        base.findViewByIdCached(base, R.id.iv_regular_start, ImageView::class.java).isEnabled = true
    }
}
