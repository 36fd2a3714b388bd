package com.dorrefen.common.model

import java.io.Serializable

/**
 * How-to-use page (V3): its pages, the old manual key and the new manual.
 */
data class TargetPageSourcesItemV3(
    val data: ArrayList<TargetPageSourcesItemV2>? = null,
    val manual: String? = null,
    val manualNew: ManualNew? = null
) : Serializable

val TargetPageSourcesItemV3?.hasData: Boolean get() = !this?.data.isNullOrEmpty()

val TargetPageSourcesItemV3?.dataSize: Int get() = this?.data?.size ?: 0

val TargetPageSourcesItemV3?.hasManualNew: Boolean get() = this?.manualNew.hasValue
