/*
 * Callback that finds the fragment's Lottie view through the kace cached lookup and passes it,
 * with the stored JSON string, to the fragment's setComposition.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.faq

import com.airbnb.lottie.LottieAnimationView
import com.dorrefen.foreoasianapp.commonresourcelib.R
import com.kanyun.kace.AndroidExtensionsBase

private class LoadImageAndJsonFileSetComposition(
    private val fragment: FAQCommonTreatmentFragment,
    private val jsonString: String
) : () -> Unit {
    override fun invoke() {
        // cached view lookup through the kace extensions base
        val base = fragment as AndroidExtensionsBase
        // The fragment must implement AndroidExtensionsBase and hold ivImageView; if the view is
        // missing, the non-null assertion throws.
        val imageView = base.findViewByIdCached(
            base,
            R.id.ivImageView,
            LottieAnimationView::class.java
        )!!
        fragment.setComposition(jsonString, imageView)
    }
}
