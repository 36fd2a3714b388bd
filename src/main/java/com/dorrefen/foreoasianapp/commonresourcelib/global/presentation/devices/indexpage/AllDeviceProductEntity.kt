package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import com.chad.library.adapter.base.entity.SectionEntity
import com.dorrefen.common.model.Variation
import java.io.Serializable

/**
 * A row of the recommended products list, sent by the host app: either a section header (its
 * title key or name) or a product variation with its average review rating.
 */
data class AllDeviceProductEntity(
    override val isHeader: Boolean = false,
    val headerTitle: String? = null,
    val name: String? = null,
    val variation: Variation,
    val averageOverallRating: Float? = null
) : SectionEntity, Serializable
