package com.dorrefen.foreoapp.faqcare.presentation.subscriptions

import com.dorrefen.common.model.subscription.BillingSubscriptionList
import com.dorrefen.common.model.subscription.SubscriptionBrandList
import com.dorrefen.common.model.subscription.hasSubscriptionList

/**
 * The user's subscriptions by brand and the food subscriptions of the billing service.
 */
data class SubscriptionList(
    val subscriptionBrandList: SubscriptionBrandList? = null,
    val billingSubscriptionList: BillingSubscriptionList? = null,
)

/**
 * True when the user has any subscription, of a brand or a food one.
 */
fun SubscriptionList?.getHasList(): Boolean =
    this?.subscriptionBrandList.hasSubscriptionList ||
        !this?.billingSubscriptionList?.subscriptions_data.isNullOrEmpty()
