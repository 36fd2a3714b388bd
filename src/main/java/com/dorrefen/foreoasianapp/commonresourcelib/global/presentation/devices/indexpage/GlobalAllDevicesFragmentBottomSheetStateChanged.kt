/*
 * Updates the device page whenever the bottom sheet's state changes. A hidden sheet is scrolled to
 * the top and set back to collapsed. The expanded state shows the index title and detaches the
 * device touch handling. Every other state restores the device name and the FAQ card.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import android.view.View
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.android.synthetic.main.global_all_devices_fragment.*

private fun GlobalAllDevicesFragment.bottomSheetStateChanged() {
    if (behavior?.state == BottomSheetBehavior.STATE_HIDDEN) {
        bottom_sheet_recycler_view?.scrollToPosition(0)
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }
    setOnRecommendAdapterClick(behavior?.state == BottomSheetBehavior.STATE_EXPANDED)

    if (behavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
        cv_faq_layout.visibility = View.GONE
        device_name_text.text = context?.getString(R.string.premium_skincare_index)
        // Returning false leaves touches unconsumed while the sheet is expanded.
        rl_device_layout.setOnTouchListener { _, _ ->
            false
        }
        onDeviceButtonsClickListener?.let {
            device_buttons_recycler_view.removeOnItemTouchListener(it)
        }
        reportDisplayRecommend(true)
    } else {
        // Only the collapsed state reports the recommend list as not displayed; other non-expanded
        // states report nothing.
        if (behavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
            reportDisplayRecommend(false)
        }
        cv_faq_layout.visibility = if (showPlanEntrance) View.VISIBLE else View.GONE
        device_name_text.text = device.showName
        setOnTouchListener()
    }
}
