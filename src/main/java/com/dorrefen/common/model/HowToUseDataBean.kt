package com.dorrefen.common.model

import java.io.Serializable

/**
 * How-to-use picture page (V3): its pictures, the old manual key and the new manual.
 */
data class HowToUseDataBean(
    val data: List<TargetPageSourcesItemV2>? = null,
    val manual: String? = null,
    val manualNew: ManualNew? = null
) : Serializable

val HowToUseDataBean?.hasData: Boolean get() = !this?.data.isNullOrEmpty()

val HowToUseDataBean?.hasManualNew: Boolean get() = this?.manualNew.hasValue
