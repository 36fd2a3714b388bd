/*
 * Holds a fragment and a phase number so that the step area text image for that phase loads later,
 * when invoked.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.treatment

internal class FAQPanelCommonTreatmentLoadStepAreaText(
    private val fragment: FAQPanelCommonTreatmentFragment,
    private val phaseNumber: Int
) : () -> Unit {

    override fun invoke() {
        fragment.loadStepAreaTextImageFile(phaseNumber)
    }
}
