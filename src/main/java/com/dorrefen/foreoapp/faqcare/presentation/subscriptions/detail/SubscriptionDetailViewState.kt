package com.dorrefen.foreoapp.faqcare.presentation.subscriptions.detail

import com.dorrefen.common.model.GetRecurlyAccountInfoData
import com.dorrefen.common.model.subscription.SubscriptionInfo

/**
 * What the subscription detail screen shows, and the outcome of its last cancel or reactivate.
 */
data class SubscriptionDetailViewState(
    val subscriptionInfo: SubscriptionInfo? = null,
    val accountInfo: GetRecurlyAccountInfoData? = null,
    val canCancelSubscription: Boolean = false,
    val isCancelSubscriptionSuccess: Boolean = false,
    val isReactivateSubscriptionSuccess: Boolean = false,
)
