package com.dorrefen.foreoapp.faqcare.presentation.plan.subscription

import com.dorrefen.common.model.GetRecurlyAccountInfoData
import com.dorrefen.common.model.PlanItem

/**
 * What the subscription screen shows: the billing account and the subscribed plan. The account is
 * var because a new payment method is written into the held state.
 */
data class SubscriptionViewState(
    var account: GetRecurlyAccountInfoData? = null,
    val subscription: PlanItem? = null,
)
