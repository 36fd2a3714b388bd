package com.dorrefen.common.model.subscription

/**
 * State of a subscription as the plan screens show it.
 */
sealed class SubscriptionStatus {
    object Active : SubscriptionStatus()
    object Future : SubscriptionStatus()
    object Pending : SubscriptionStatus()
    object Renewing : SubscriptionStatus()
    object Paused : SubscriptionStatus()
    object Cancelled : SubscriptionStatus()
    object Expired : SubscriptionStatus()
    object Unknown : SubscriptionStatus()
}
