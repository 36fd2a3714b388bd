package com.dorrefen.common.model

/**
 * Reply of the treatment-region request: the face areas and paths of AI treatments.
 */
data class AllTreatmentRegionListEntity(
    val success: Boolean = false,
    val data: AllTreatmentRegionListEntityData? = null
)

data class AllTreatmentRegionListEntityData(
    val areas: List<Area>? = null,
    val pathes: List<Pathe>? = null
)
