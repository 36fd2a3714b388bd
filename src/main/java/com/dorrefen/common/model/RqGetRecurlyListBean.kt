package com.dorrefen.common.model

/**
 * Body of the subscription-list request: the user and the serial numbers of the devices whose
 * subscriptions and plans are wanted.
 */
data class RqGetRecurlyListBean(
    val userId: String?,
    val skuSnList: List<String>?
)
