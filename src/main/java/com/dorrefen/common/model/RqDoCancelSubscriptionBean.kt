package com.dorrefen.common.model

/**
 * Body of the cancel-subscription request with the reason the user gave.
 */
data class RqDoCancelSubscriptionBean(
    val cancelReason: String?,
    val cancelOptionId: List<String>?,
    val productId: String?,
    val skuSn: String?,
    val subscriptionId: String?,
    val uuid: String? = null
)
