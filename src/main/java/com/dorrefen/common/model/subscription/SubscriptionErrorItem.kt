package com.dorrefen.common.model.subscription

/**
 * An error a subscription API reports.
 */
data class SubscriptionErrorItem(
    val code: String? = null,
    val message: String? = null
)
