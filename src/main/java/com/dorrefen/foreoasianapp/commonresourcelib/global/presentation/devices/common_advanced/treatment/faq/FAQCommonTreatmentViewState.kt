package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment.faq

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.Treatment

/**
 * A running FAQ treatment: its device, title and treatment, the sound switch, the countdown before
 * it starts and the time left.
 */
data class FAQCommonTreatmentViewState(
    val device: Device?,
    val treatmentTitle: String,
    val isVolumeOn: Boolean,
    val preTreatmentCountDownValue: Long,
    val treatmentMinutesUntilFinished: Long?,
    val treatmentSecondsUntilFinished: Long,
    val treatment: Treatment?,
)
