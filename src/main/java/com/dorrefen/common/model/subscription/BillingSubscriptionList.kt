package com.dorrefen.common.model.subscription

import java.io.Serializable

/**
 * The food (billing) subscriptions of the user and the card they are paid with.
 */
data class BillingSubscriptionList(
    val subscriptions_data: List<SubscriptionData>? = null,
    val billing_data: BillingPaymentInfo? = null
) : Serializable
