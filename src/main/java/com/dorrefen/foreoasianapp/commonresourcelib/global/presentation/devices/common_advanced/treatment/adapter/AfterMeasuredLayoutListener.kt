/*
 * Applies four theme-resolved colours to a DynamicSegmentGroup once the observed view has been
 * laid out with a real size. The listener is registered on the view's tree observer. It waits for
 * the first pass where both measured dimensions are positive, unregisters itself, and then
 * resolves each colour attribute against the adapter's themeResId.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.adapter

import android.view.View
import android.view.ViewTreeObserver
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.segmentgroup.DynamicSegmentGroup
import com.dorrefen.foreoasianapp.commonresourcelib.utils.getThemeAttrColor

class AfterMeasuredLayoutListener(
    private val viewToObserve: View,
    private val segmentView: DynamicSegmentGroup,
    private val adapter: AITreatmentStepSettingAdapter
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // 檢查視圖是否已測量
        if (viewToObserve.measuredWidth > 0 && viewToObserve.measuredHeight > 0) {
            viewToObserve.viewTreeObserver.removeOnGlobalLayoutListener(this) // 移除監聽器防止多次調用

            // The colours are passed in this order: selected background, unselected background,
            // selected text, unselected text.
            segmentView.setupColors(
                viewToObserve.context.getThemeAttrColor(
                    R.attr.deviceRadioButtonSelectedBackgroundColor2,
                    adapter.themeResId
                ),
                viewToObserve.context.getThemeAttrColor(
                    R.attr.deviceRadioButtonUnselectedBackgroundColor2,
                    adapter.themeResId
                ),
                viewToObserve.context.getThemeAttrColor(
                    R.attr.deviceRadioButtonSelectedTextColor1,
                    adapter.themeResId
                ),
                viewToObserve.context.getThemeAttrColor(
                    R.attr.deviceRadioButtonUnselectedTextColor1,
                    adapter.themeResId
                )
            )
        }
    }
}
