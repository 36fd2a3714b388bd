package com.dorrefen.foreoapp.faqcare.presentation.plan.subscription

import com.dorrefen.common.model.GetRecurlyAccountInfoData
import com.dorrefen.common.model.PlanItem

/**
 * A subscribed plan together with the user's billing account.
 */
data class SubscriptionEntity(
    val subscription: PlanItem? = null,
    val account: GetRecurlyAccountInfoData? = null,
)
