package com.dorrefen.common.model.subscription

/**
 * Reply to cancelling a food subscription.
 */
data class CancelSubscriptionResult(
    val result: String? = null,
    val error: String? = null
)
