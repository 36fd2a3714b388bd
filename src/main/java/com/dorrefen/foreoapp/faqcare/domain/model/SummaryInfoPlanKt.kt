/*
 * Converts plan items or subscription data into SummaryInfoPlan and reads state from it. Every
 * function extends a nullable receiver, so null input yields null from the mappers, false from
 * isExpired and an empty string from getDisplayPrice.
 */
package com.dorrefen.foreoapp.faqcare.domain.model

import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.toSubscriptionStatus
import com.dorrefen.common.model.subscription.SubscriptionData
import com.dorrefen.common.model.subscription.SubscriptionStatus
import com.dorrefen.common.model.subscription.toSubscriptionStatus

/**
 * A type check rather than equality, so it holds for any Expired instance.
 */
internal fun SummaryInfoPlan?.isExpired() =
    this?.status is SubscriptionStatus.Expired

internal fun SummaryInfoPlan?.getDisplayPrice(): String =
    this?.run {
        // Needs both parts: "$" with 9.99 gives "$9.99" and 10.0 gives "$10.0"; otherwise the
        // result is empty.
        if (unitAmount != null && !symbol.isNullOrBlank()) {
            "$symbol$unitAmount"
        } else null
    } ?: ""

internal fun PlanItem?.getToSummaryInfoPlan() =
    this?.run {
        SummaryInfoPlan(
            subscriptionId = subscriptionId,
            tips = tips,
            status = toSubscriptionStatus,
            createdAt = createdAt,
            unitAmount = unitAmount,
            symbol = symbol,
            expiresAt = expiresAt,
            nextBillingAt = nextBillingAt,
            showName = showName,
            skuSn = skuSn
        )
    }

/**
 * Fills only the string fields, so the numeric ones and tips stay at their defaults.
 */
internal fun SubscriptionData?.getToFoodSubscriptionSummary() =
    this?.run {
        SummaryInfoPlan(
            subscriptionId = subscription_id,
            price = price,
            createDate = create_date,
            nextBillingDate = next_billing_date,
            expired_date = expired_date,
            cancelled_date = cancelled_date,
            status = toSubscriptionStatus()
        )
    }
