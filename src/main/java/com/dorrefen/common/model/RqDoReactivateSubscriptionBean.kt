package com.dorrefen.common.model

/**
 * Body of the reactivate-subscription request.
 */
data class RqDoReactivateSubscriptionBean(
    val subscriptionId: String,
    val uuid: String
)
