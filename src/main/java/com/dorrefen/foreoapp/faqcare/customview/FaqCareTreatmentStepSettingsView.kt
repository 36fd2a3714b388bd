package com.dorrefen.foreoapp.faqcare.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The treatment settings card of a plan, supplied by the app through
 * FaqCareHelperHandler.createFaqCareTreatmentStepSettingsView.
 */
abstract class FaqCareTreatmentStepSettingsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Whether the device's product has a treatment to show.
     */
    abstract fun hasTreatments(): Boolean

    /**
     * Told whether the card is on screen, so it can run or stop its animation.
     */
    abstract fun onViewVisible(isVisible: Boolean)

    /**
     * Fills the card for the screen it is shown on.
     */
    abstract fun setFaqCarePage(faqCarePage: FaqCarePage)
}
