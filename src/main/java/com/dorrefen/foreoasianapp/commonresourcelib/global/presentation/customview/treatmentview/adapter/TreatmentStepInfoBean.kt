package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.customview.treatmentview.adapter

/**
 * One page of the treatment step info; type is one of the AITreatmentStepInfoMultiTypeDelegate
 * types.
 */
data class TreatmentStepInfoBean(
    val type: Int,
    var srtContent: String? = null
)
