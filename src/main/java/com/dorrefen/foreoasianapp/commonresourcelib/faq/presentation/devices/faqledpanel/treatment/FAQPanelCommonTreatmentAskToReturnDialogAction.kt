package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.treatment

/**
 * A no-op callback for places that require a dialog action function.
 */
internal object FAQPanelCommonTreatmentAskToReturnDialogAction : () -> Unit {

    // Intentionally does nothing.
    override fun invoke() {
    }
}
