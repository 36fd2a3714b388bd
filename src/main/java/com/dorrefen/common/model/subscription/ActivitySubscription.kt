package com.dorrefen.common.model.subscription

import java.io.Serializable

/**
 * The subscriptions of one brand (DORREFEN or FAQSwiss).
 */
data class ActivitySubscription(
    val brandName: String? = null,
    val subscriptionList: List<SubscriptionInfo>? = null
) : Serializable

/**
 * The list holds at least one subscription.
 */
val List<ActivitySubscription>?.hasSubscriptionList: Boolean
    get() = this?.any { !it.subscriptionList.isNullOrEmpty() } == true

fun ActivitySubscription?.getHasSubscriptionList(): Boolean = !this?.subscriptionList.isNullOrEmpty()

fun getDorrefenActivitySubscription(list: List<ActivitySubscription>?): ActivitySubscription? =
    list?.firstOrNull { "DORREFEN".equals(it.brandName, true) }

fun getFaqActivitySubscription(list: List<ActivitySubscription>?): ActivitySubscription? =
    list?.firstOrNull { "FAQSwiss".equals(it.brandName, true) }
