package com.dorrefen.common.model

import java.io.Serializable

/**
 * A regulation of a product with its certifications, and the icon shown for it.
 */
data class RegulationData(
    val regulationName: String? = null,
    val displayIcon: String? = null,
    val regulationCertifications: List<RegulationCertification>? = null
) : Serializable

/**
 * One certification: cerType 1 and 3 are text keys (cerKey) localized into cerKeyValue, others
 * show cerKeyValue or cerValue (an image or a link) as given; rank orders them.
 */
data class RegulationCertification(
    val cerType: String? = null,
    val cerKey: String? = null,
    val cerKeyValue: String? = null,
    val cerValue: String? = null,
    val rank: Int? = null
) : Serializable

/**
 * The regulations of the products of one brand.
 */
data class BrandProductRegulationList(
    val brandName: String? = null,
    val productRegulationList: List<RegulationData>? = null
)

data class GetAllProductRegulationListResult(
    val success: Boolean? = null,
    val data: List<RegulationData>? = null
)

data class GetAllBrandProductRegulationListResult(
    val success: Boolean? = null,
    val data: List<BrandProductRegulationList>? = null
)
