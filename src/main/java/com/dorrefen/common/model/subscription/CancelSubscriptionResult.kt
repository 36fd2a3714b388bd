package com.dorrefen.common.model.subscription

/**
 * Reply to cancelling a food subscription.
 */
data class CancelSubscriptionResult(
    val success: Boolean = false,
    val message: String? = null
)
