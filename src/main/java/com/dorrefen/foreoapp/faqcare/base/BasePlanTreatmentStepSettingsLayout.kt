package com.dorrefen.foreoapp.faqcare.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.dorrefen.common.model.Device

/**
 * The treatment settings preview of a plan, supplied by the app through
 * FaqCareHelperHandler.getPlanTreatmentStepSettingsLayout.
 */
abstract class BasePlanTreatmentStepSettingsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Fills the layout for the device's product; returns the view to show, or null when the
     * product has no treatment settings to preview.
     */
    abstract fun render(device: Device?, productTypeId: String?, productTypeName: String?): View?

    /**
     * Told whether the layout is on screen, so it can run or stop its animation.
     */
    abstract fun onViewVisible(isVisible: Boolean)
}
