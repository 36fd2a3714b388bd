package com.dorrefen.foreoapp.faqcare.domain.model

import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.toSubscriptionStatus
import com.dorrefen.common.model.ChangeDto
import com.dorrefen.common.model.subscription.SubscriptionStatus

/**
 * Arguments are positional, so their order must match SubscriptionTip's constructor.
 */
val PlanItem?.toSubscriptionTip: SubscriptionTip?
    get() = if (this != null) SubscriptionTip(toSubscriptionStatus, expiresAt, nextBillingAt, hasGradeChange, changeDto) else null

/**
 * What the tip of a subscription is built from: its status, dates and a pending grade change.
 */
data class SubscriptionTip(
    val status: SubscriptionStatus,
    val expiresAt: Long?,
    val nextBillingAt: Long?,
    val hasGradeChange: Int?,
    val changeDto: ChangeDto?,
)
