package com.dorrefen.foreoapp.faqcare.presentation.subscriptions

import com.dorrefen.common.model.subscription.ActivitySubscription
import com.dorrefen.common.model.subscription.BillingSubscriptionList

/**
 * The user's subscriptions by brand and the food subscriptions of the billing service.
 */
data class SubscriptionList(
    val subscriptionList: List<ActivitySubscription>? = null,
    val billingSubscriptionList: BillingSubscriptionList? = null,
)

/**
 * True when the user has any subscription, of a brand or a food one.
 */
fun SubscriptionList?.getHasList(): Boolean =
    this?.subscriptionList?.any { !it.subscriptionList.isNullOrEmpty() } == true ||
        !this?.billingSubscriptionList?.subscriptions_data.isNullOrEmpty()
