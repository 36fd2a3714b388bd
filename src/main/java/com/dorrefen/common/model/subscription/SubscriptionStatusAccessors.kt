package com.dorrefen.common.model.subscription

/*
 * Function forms of the subscription status properties, and the status of a food (billing)
 * subscription, which comes from its state: "active", "future", "paused", "cancelled" or
 * "expired".
 */

fun SubscriptionInfo?.toSubscriptionStatus(): SubscriptionStatus = toSubscriptionStatus

fun SubscriptionInfo?.isExpiredStatus(): Boolean = isExpiredStatus

fun SubscriptionData?.toSubscriptionStatus(): SubscriptionStatus = when (this?.state?.lowercase()) {
    "active" -> SubscriptionStatus.Active
    "future" -> SubscriptionStatus.Future
    "paused" -> SubscriptionStatus.Paused
    "cancelled", "canceled" -> SubscriptionStatus.Cancelled
    "expired" -> SubscriptionStatus.Expired
    else -> SubscriptionStatus.Unknown
}

fun SubscriptionData?.isActiveStatus(): Boolean = toSubscriptionStatus() == SubscriptionStatus.Active

fun SubscriptionData?.isFutureStatus(): Boolean = toSubscriptionStatus() == SubscriptionStatus.Future

fun SubscriptionData?.isPausedStatus(): Boolean = toSubscriptionStatus() == SubscriptionStatus.Paused

fun SubscriptionData?.isCancelledStatus(): Boolean = toSubscriptionStatus() == SubscriptionStatus.Cancelled

fun SubscriptionData?.isExpiredStatus(): Boolean = toSubscriptionStatus() == SubscriptionStatus.Expired
