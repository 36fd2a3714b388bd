package com.dorrefen.common.model.subscription

import java.io.Serializable

/**
 * What changes when the plan is upgraded or downgraded: the new plan and the tips (JSON list).
 */
data class SubscriptionChangePlanTip(
    val subscriptionId: String? = null,
    val productPlanId: String? = null,
    val showName: String? = null,
    val showPrice: String? = null,
    val planFrom: String? = null,
    val tips: SubscriptionTips? = null,
    val changeTips: String? = null,
    val purchaseDate: Long? = null,
    val planForm: String? = null
) : Serializable
