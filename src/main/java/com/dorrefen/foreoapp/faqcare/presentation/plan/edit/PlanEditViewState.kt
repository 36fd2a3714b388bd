package com.dorrefen.foreoapp.faqcare.presentation.plan.edit

import com.dorrefen.common.model.PlanItem

/**
 * The plans a subscription can change to, the subscription and whether it is in its plan period.
 */
data class PlanEditViewState(
    val planList: List<PlanItem>? = null,
    val subscriptionId: String? = null,
    val isPlanPeriod: Int? = null,
)
