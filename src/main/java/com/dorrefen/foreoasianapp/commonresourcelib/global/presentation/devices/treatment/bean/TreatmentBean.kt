package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.treatment.bean

import com.dorrefen.common.model.CommonTreatmentEmsData
import com.dorrefen.common.model.Treatment

/**
 * A row of the treatment list: its images, title, length (minutes, as text), description key,
 * background, the EMS levels checked before it, its LED colours, whether it needs a plan
 * (membership 1), and how many phases it has.
 */
data class TreatmentBean(
    val id: String? = null,
    val portraitImageUrl: String? = null,
    val title: String? = null,
    val titleKey: String? = null,
    val time: String = "",
    val describeResId: String? = null,
    val landscapeImageUrl: String? = null,
    val bgImagePath: String? = null,
    val preflightEMSLevels: CommonTreatmentEmsData? = null,
    val color: String? = null,
    val membership: Int? = null,
    val colors: List<String?>? = null,
    val treatment: Treatment? = null,
    val imageType: Int? = null,
    val modeFlag: Int? = null,
    val phasesNum: Int? = null,
    val hasAdvanceData: Boolean? = null
) {
    val bgImage: String?
        get() = bgImagePath

    val isMembership: Boolean
        get() = membership == 1
}
