package com.dorrefen.common.model

import com.dorrefen.common.model.subscription.SubscriptionErrorItem

/**
 * Reply of the account-info request.
 */
data class GetRecurlyAccountInfoEntity(
    val success: Boolean? = null,
    val data: GetRecurlyAccountInfoData? = null,
    val errors: List<SubscriptionErrorItem>? = null
)
