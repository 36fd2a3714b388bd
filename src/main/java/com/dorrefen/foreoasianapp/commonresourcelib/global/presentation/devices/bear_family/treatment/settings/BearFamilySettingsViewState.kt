package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family.treatment.settings

import com.dorrefen.common.model.CommonTreatmentActionDataItem
import com.dorrefen.common.model.CommonTreatmentEmsData
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.luna3.MediaContent
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel

/**
 * The Bear treatment settings being edited. microcurrentIntensityLevel is a var because the
 * view model changes it in place.
 */
data class BearFamilySettingsViewState(
    val device: Device?,
    val batteryLevel: BatteryLevel,
    val isPulsationEnabled: Boolean?,
    var microcurrentIntensityLevel: Int?,
    val preflightEMSLevels: CommonTreatmentEmsData?,
    val treatmentTitle: String?,
    val mediaContent: MediaContent?,
    val actionDataItem: CommonTreatmentActionDataItem?
)
