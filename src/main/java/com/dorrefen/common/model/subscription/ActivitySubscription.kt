/*
 * Groups subscriptions by brand and picks them out of a SubscriptionBrandList: the brand lookups
 * return the first entry whose brandName matches, ignoring case, or null when the list is missing
 * or nothing matches.
 */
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
val SubscriptionBrandList?.hasSubscriptionList: Boolean
    get() = this?.subscriptionList?.any { !it.subscriptionList.isNullOrEmpty() } == true

/**
 * True when this brand's list holds at least one subscription; a null receiver gives false.
 */
fun ActivitySubscription?.getHasSubscriptionList(): Boolean = !this?.subscriptionList.isNullOrEmpty()

fun getDorrefenActivitySubscription(list: SubscriptionBrandList?): ActivitySubscription? =
    list?.subscriptionList?.firstOrNull { "DORREFEN".equals(it.brandName, true) }

fun getFaqActivitySubscription(list: SubscriptionBrandList?): ActivitySubscription? =
    list?.subscriptionList?.firstOrNull { "FAQSwiss".equals(it.brandName, true) }
