/*
 * A callback that finds the fragment's ivImageView Lottie view and passes the stored JSON string
 * to the fragment's setComposition.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.treatment

import com.airbnb.lottie.LottieAnimationView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

internal class FAQPanelCommonTreatmentSetComposition(
    private val fragment: FAQPanelCommonTreatmentFragment,
    private val jsonString: String
) : () -> Unit {

    override fun invoke() {
        // The cast throws at runtime unless the fragment implements AndroidExtensionsBase, which
        // provides the cached view lookup.
        val base = fragment as AndroidExtensionsBase
        val view: LottieAnimationView =
            base.findViewByIdCached(base, R.id.ivImageView, LottieAnimationView::class.java)
        fragment.setComposition(jsonString, view)
    }
}
