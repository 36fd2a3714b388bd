/*
 * Holds a snapshot of a running Bear treatment for display; every field is a constructor value, so
 * a change means a new copy. The two getters at the end return minutesLeft and secondsLeft
 * unchanged, giving the same values under a second name.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family.treatment

import com.dorrefen.common.model.CommonTreatmentActionDataItem
import com.dorrefen.common.model.CommonTreatmentEmsData
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna3.MediaContent

/**
 * The running Bear treatment: its settings, the volume, the pre-treatment countdown (seconds) and
 * the time left (minutes and seconds).
 */
data class BearFamilyTreatmentViewState(
    val device: Device?,
    val treatmentTitle: String?,
    val isPulsationEnabled: Boolean?,
    val microcurrentIntensityLevel: Int?,
    val preflightEMSLevels: CommonTreatmentEmsData?,
    val isVolumeOn: Boolean,
    val preTreatmentCountDownValue: Long,
    val minutesLeft: Long,
    val secondsLeft: Long,
    val mediaContent: MediaContent?,
    val actionDataItem: CommonTreatmentActionDataItem?
) {
    /**
     * Returns minutesLeft unchanged.
     */
    val treatmentMinutesUntilFinished: Long
        get() = minutesLeft

    val treatmentSecondsUntilFinished: Long
        get() = secondsLeft
}
