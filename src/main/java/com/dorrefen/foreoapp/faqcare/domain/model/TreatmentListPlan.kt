package com.dorrefen.foreoapp.faqcare.domain.model

import com.dorrefen.common.model.PlanItemTreatment
import com.dorrefen.common.model.subscription.PlanType
import com.dorrefen.common.model.subscription.SubscriptionStatus
import com.dorrefen.common.model.subscription.SubscriptionTips

/**
 * The treatments of a plan with its status, form, tips and trial flag.
 */
data class TreatmentListPlan(
    val treatments: List<PlanItemTreatment>?,
    val status: SubscriptionStatus,
    val planForm: String?,
    val tips: SubscriptionTips?,
    val isTrial: Int?,
    val planType: PlanType,
    val productTypeKey: String?,
)
