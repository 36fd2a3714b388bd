/*
 * Callback that, when invoked, asks the fragment to load the step-area text and image for its
 * stored phase number.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.faq

private class LoadImageAndJsonFileLoadStepArea(
    private val fragment: FAQCommonTreatmentFragment,
    private val phaseNumber: Int
) : () -> Unit {
    override fun invoke() {
        fragment.loadStepAreaTextImageFile(phaseNumber)
    }
}
