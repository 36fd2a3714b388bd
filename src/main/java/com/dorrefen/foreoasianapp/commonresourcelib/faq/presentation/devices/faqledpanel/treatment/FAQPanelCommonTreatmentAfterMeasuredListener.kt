/*
 * Waits until the view has a nonzero size, then runs the fragment's step setup once for the given
 * position.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.treatment

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

class FAQPanelCommonTreatmentAfterMeasuredListener(
    private val view: View,
    private val fragment: FAQPanelCommonTreatmentFragment,
    private val position: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Layout passes can report zero width or height before the view is laid out; those passes
        // are skipped.
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            // Removed first so that later layout passes don't repeat the setup.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            view as RecyclerView
            val adapter: FaqPanelTreatmentStepAdapter? = fragment.treatmentStepAdapter
            adapter?.updateStepData(position)
            fragment.loadImageAndJsonFile(position)
            // Resets the notice text index to 0 before updateTextView redraws the text.
            fragment.noticeColorTextIndex = 0
            fragment.updateTextView()
        }
    }
}
