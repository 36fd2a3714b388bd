package com.dorrefen.foreoapp.faqcare.presentation.subscriptions.introduction

import com.dorrefen.common.model.subscription.SubscriptionInfo

/**
 * The sample subscription a plan's introduction shows; null until it has loaded.
 */
data class SubscriptionIntroViewState(
    val subscriptionInfo: SubscriptionInfo? = null,
)
