/*
 * Carries one subscription plan summary as an immutable value; every field defaults to null, and
 * status to Unknown, so callers set only what their source holds.
 */
package com.dorrefen.foreoapp.faqcare.domain.model

import com.dorrefen.common.model.subscription.SubscriptionStatus
import com.dorrefen.common.model.subscription.SubscriptionTips

/**
 * The numeric fields and the string price and date fields are filled by separate mappers.
 */
internal data class SummaryInfoPlan(
    val subscriptionId: String? = null,
    val status: SubscriptionStatus = SubscriptionStatus.Unknown,
    val tips: SubscriptionTips? = null,
    val createdAt: Long? = null,
    val unitAmount: Double? = null,
    val symbol: String? = null,
    val expiresAt: Long? = null,
    val nextBillingAt: Long? = null,
    val showName: String? = null,
    val skuSn: String? = null,
    val price: String? = null,
    val createDate: String? = null,
    val nextBillingDate: String? = null,
    val expired_date: String? = null,
    val cancelled_date: String? = null,
)
