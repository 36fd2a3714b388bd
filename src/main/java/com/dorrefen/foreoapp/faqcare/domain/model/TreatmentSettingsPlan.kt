package com.dorrefen.foreoapp.faqcare.domain.model

import com.dorrefen.common.model.subscription.PlanType
import com.dorrefen.common.model.subscription.SubscriptionTips

/**
 * The treatment settings part of a plan and the product it is for.
 */
data class TreatmentSettingsPlan(
    val isTreatmentSettings: Int?,
    val planType: PlanType,
    val tips: SubscriptionTips?,
    val showName: String?,
    val productTypeKey: String?,
    val productTypeName: String?,
)
