/*
 * Carries subscription details between screens as one Serializable value. Every field is nullable
 * and defaults to null, so a caller sets only the fields it needs by name.
 */
package com.dorrefen.foreoapp.faqcare.presentation.subscriptions

import java.io.Serializable

data class SubscriptionNavArguments(
    val productPlanId: String? = null,
    val planName: String? = null,
    val deviceName: String? = null,
    val nextBillingAt: Long? = null,
    val currency: String? = null,
    val unitAmount: Double? = null,
    val showName: String? = null,
    val skuSn: String? = null,
    val canceledSubscriptionSuccessTextKey: String? = null,
    val showStateText: String? = null,
    val price: String? = null,
    val expiresAt: Long? = null,
) : Serializable
