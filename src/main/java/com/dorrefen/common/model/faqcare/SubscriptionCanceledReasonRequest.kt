package com.dorrefen.common.model.faqcare

/**
 * The reason the user gives when cancelling a subscription: free text and the chosen options.
 */
data class SubscriptionCanceledReasonRequest(
    val desc: String?,
    val optionIdList: List<String>?,
    val productId: String?,
    val skuSn: String?,
    val subscriptionId: String?
)
