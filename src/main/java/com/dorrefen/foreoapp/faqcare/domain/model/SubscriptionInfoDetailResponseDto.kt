package com.dorrefen.foreoapp.faqcare.domain.model

import com.dorrefen.common.model.subscription.SubscriptionErrorItem
import com.dorrefen.common.model.subscription.SubscriptionInfo

/**
 * Reply of the subscription detail API: whether it succeeded, the subscription and the errors.
 */
data class SubscriptionInfoDetailResponseDto(
    val success: Boolean = false,
    val data: SubscriptionInfo = SubscriptionInfo(),
    val errors: List<SubscriptionErrorItem>? = null
)
