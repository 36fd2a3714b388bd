package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.faqledpanel.treatment

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.Treatment

/**
 * A running LED panel treatment: its device, title and treatment, the sound switch and the
 * seconds run so far.
 */
data class FAQPanelCommonTreatmentViewState(
    val device: Device?,
    val title: String,
    val isVolumeOn: Boolean,
    val currentSeconds: Long,
    val treatment: Treatment?,
) {
    /**
     * The title shown in the toolbar.
     */
    val treatmentTitle: String
        get() = title
}
