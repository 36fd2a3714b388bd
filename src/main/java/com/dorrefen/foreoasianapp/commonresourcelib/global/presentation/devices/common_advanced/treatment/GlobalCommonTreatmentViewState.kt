package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.common_advanced.treatment

import com.dorrefen.common.model.Device
import com.dorrefen.common.model.Treatment

/**
 * A running treatment: its device, title and treatment, the sound switch, the countdown before
 * it starts and the time left.
 */
data class GlobalCommonTreatmentViewState(
    val device: Device?,
    val title: String,
    val isVolumeOn: Boolean,
    val preTreatmentCountDownValue: Long,
    val minutesLeft: Long,
    val secondsLeft: Long,
    val treatment: Treatment?,
    val treatmentKey: String? = null,
)
