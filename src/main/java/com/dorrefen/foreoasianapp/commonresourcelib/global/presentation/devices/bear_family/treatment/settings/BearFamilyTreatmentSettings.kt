package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.bear_family.treatment.settings

import com.dorrefen.common.model.CommonTreatmentActionDataItem
import com.dorrefen.common.model.CommonTreatmentEmsData
import com.dorrefen.common.model.luna3.MediaContent

import java.io.Serializable

/**
 * The settings a Bear treatment starts with, handed to the treatment screen as a navigation
 * argument.
 */
data class BearFamilyTreatmentSettings(
    val isPulsationEnabled: Boolean,
    val microcurrentIntensityLevel: Int,
    val preflightEMSLevels: CommonTreatmentEmsData,
    val treatmentTitle: String,
    val mediaContent: MediaContent,
    val actionDataItem: CommonTreatmentActionDataItem
) : Serializable
