package com.dorrefen.common.model

import com.dorrefen.common.model.subscription.SubscriptionErrorItem

/**
 * The trial plans offered for a product bought on a date.
 */
data class GetTrialPlanList(
    val plans: List<PlanItem>? = null
)

data class GetTrialPlanListParametersDto(
    val cart_items_type: String? = null,
    val cart_items_date: Long? = null,
    val cart_items_sn: String? = null
)

data class GetTrialPlanListResponseDto(
    val success: Boolean? = null,
    val data: GetTrialPlanList? = null,
    val errors: List<SubscriptionErrorItem>? = null
)
