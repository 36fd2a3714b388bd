/*
 * Layout listener that waits until the view has non-zero measured size, then detaches itself and
 * asks the fragment's step adapter to update the stored position, so the update runs once; until
 * then it retries each layout pass.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.faq

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

private class ScrollToCurrentStepGlobalLayoutListener(
    private val view: View,
    private val fragment: FAQCommonTreatmentFragment,
    private val position: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            with(view as RecyclerView) {
                fragment.treatmentStepAdapter?.updateStepData(position)
            }
        }
    }
}
