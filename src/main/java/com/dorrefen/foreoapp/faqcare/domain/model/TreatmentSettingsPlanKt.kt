/*
 * Maps a plan item into a TreatmentSettingsPlan and decides whether treatment settings are shown.
 */
package com.dorrefen.foreoapp.faqcare.domain.model

import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.toPlanType

/**
 * Only the flag value 1 shows settings; 0, any other value or a null plan gives false.
 */
internal fun TreatmentSettingsPlan?.getShowTreatmentSettings(): Boolean =
    this?.isTreatmentSettings == 1

internal fun PlanItem?.getToTreatmentSettings(): TreatmentSettingsPlan? = this?.run {
    TreatmentSettingsPlan(
        isTreatmentSettings = showTreatmentSettings,
        planType = toPlanType,
        tips = tips,
        showName = showName,
        productTypeKey = productTypeId,
        productTypeName = productTypeName
    )
}
