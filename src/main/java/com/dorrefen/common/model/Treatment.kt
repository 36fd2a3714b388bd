package com.dorrefen.common.model

import com.dorrefen.common.model.luna3.MediaContent
import com.dorrefen.common.model.treatment.RegularTreatment
import java.io.Serializable

/**
 * A treatment (routine) of a device: its steps, media, timing and the settings of each function.
 *
 * Older firmware reads [motor]/[motorOld], [ems]/[emsOld], [rf]/[rfOld], [regular] and [advanced];
 * AI treatments keep one set of settings per firmware in [regularList] (free) and [advancedList]
 * (with a plan), see [getAIRegularData] and [getAIAdvancedData].
 */
data class Treatment(
    val id: String? = null,
    val title: String? = null,
    val titleKey: String? = null,
    val description: String? = null,
    val image: String? = null,
    val color: List<String?>? = null,
    val sort: Int? = null,
    val time: Int = 0,
    val introTime: Int? = null,
    val repeatCount: Int? = null,
    val pauseTimeDuringRepeat: Int? = null,
    val modeFlag: Int? = null,
    val imageType: Int? = null,
    val needCameraOn: Int? = null,
    val hasGlasses: String? = null,
    val glassesTipKey: String? = null,
    val membership: Int? = null,
    val isReminder: Int? = null,
    val advanceSettingAvailable: Int? = null,
    val premiumModeAvailable: Int? = null,
    val productTypeId: String? = null,
    val productTypeKey: String? = null,
    val treatmentAreaImage: String? = null,
    val practiceTipsTitle: String? = null,
    val practiceTipsDesc: String? = null,
    val tips_new: List<String>? = null,
    val video: Audio? = null,
    val audio: Audio? = null,
    val subtitle: Audio? = null,
    var steps: List<StepX>? = null,
    val motor: Motor? = null,
    val motorOld: Motor? = null,
    val ems: Ems? = null,
    val emsOld: Ems? = null,
    val rf: RfCmd? = null,
    val rfOld: RfCmd? = null,
    val regular: Regular? = null,
    val advanced: Advanced? = null,
    val regularList: List<TreatmentFirmwareData>? = null,
    val advancedList: List<TreatmentFirmwareData>? = null,
    val startTreatmentCmd: List<CmdParametet>? = null,
    val stopTreatmentCmd: List<CmdParametet>? = null,
    val pauseTreatmentCmd: List<CmdParametet>? = null,
    val continueTreatmentCmd: List<CmdParametet>? = null
) : Serializable {

    val isMembership: Boolean get() = membership == 1

    /**
     * Free settings for the firmware softwareVersion: the entry listing it, else the first one.
     */
    fun getAIRegularData(softwareVersion: String?): RegularTreatment? = regularList.forFirmware(softwareVersion)

    /**
     * Settings with a plan for the firmware softwareVersion: the entry listing it, else the first
     * one.
     */
    fun getAIAdvancedData(softwareVersion: String?): RegularTreatment? = advancedList.forFirmware(softwareVersion)

    /**
     * The media description of the treatment video; null without one.
     */
    fun toMediaContent(): MediaContent? = video?.takeIf { it.fileName != null && it.url != null }?.let {
        MediaContent(fileName = it.fileName.orEmpty(), lang = null, filePath = it.url, updated = null, created = null)
    }

    private fun List<TreatmentFirmwareData>?.forFirmware(softwareVersion: String?): RegularTreatment? =
        (this?.firstOrNull { softwareVersion != null && it.fwVersion?.contains(softwareVersion) == true }
            ?: this?.firstOrNull())?.data
}

/**
 * Settings of a treatment for the firmware versions in fwVersion.
 */
data class TreatmentFirmwareData(
    val fwVersion: List<String>? = null,
    val data: RegularTreatment? = null
) : Serializable

/**
 * Settings with a plan of an older treatment: its function type and the motor and microcurrent
 * (or red LED, laser) settings.
 */
data class Advanced(
    val type: String? = null,
    val motor: Motor? = null,
    val motorOld: Motor? = null,
    val ems: Ems? = null,
    val emsOld: Ems? = null,
    val rf: RfCmd? = null,
    val rfOld: RfCmd? = null
) : Serializable {

    val emsBeanData: Ems? get() = ems

    fun isEmsType(): Boolean = "ems".equals(type, true)

    fun isRedLedType(): Boolean = "redLed".equals(type, true)

    fun isLaserype(): Boolean = "laser".equals(type, true)
}

/**
 * True when a step of the treatment follows the face (AI mode).
 */
fun Treatment?.isSupportAIMode(): Boolean = this?.steps?.any { it.aiMode != null } == true
