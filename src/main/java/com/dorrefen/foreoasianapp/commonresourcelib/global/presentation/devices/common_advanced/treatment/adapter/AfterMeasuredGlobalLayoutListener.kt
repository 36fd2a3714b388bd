/*
 * Applies theme-derived colors to a segment group once its host view has been laid out with a real
 * size. On the first pass where measuredView has positive width and height, the listener removes
 * itself. It then resolves four colors from the adapter's themeResId and hands them to
 * segmentGroup.setupColors. measuredView must be a DynamicSegmentGroup, since its context is
 * reached through that cast.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter

import android.view.View
import android.view.ViewTreeObserver
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getThemeAttrColor

internal class AfterMeasuredGlobalLayoutListener(
    private val measuredView: View,
    private val segmentGroup: DynamicSegmentGroup,
    private val adapter: AITreatmentStepSettingAdapter
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Global layout fires on every layout pass, and early passes can report a zero size, so
        // the colors wait until both dimensions are positive.
        if (measuredView.measuredWidth > 0 && measuredView.measuredHeight > 0) {
            measuredView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            (measuredView as DynamicSegmentGroup).apply {
                segmentGroup.setupColors(
                    context.getThemeAttrColor(
                        R.attr.deviceRadioButtonSelectedBackgroundColor2,
                        adapter.themeResId
                    ),
                    context.getThemeAttrColor(
                        R.attr.deviceRadioButtonUnselectedBackgroundColor2,
                        adapter.themeResId
                    ),
                    context.getThemeAttrColor(
                        R.attr.deviceRadioButtonSelectedTextColor1,
                        adapter.themeResId
                    ),
                    context.getThemeAttrColor(
                        R.attr.deviceRadioButtonUnselectedTextColor1,
                        adapter.themeResId
                    )
                )
            }
        }
    }
}
