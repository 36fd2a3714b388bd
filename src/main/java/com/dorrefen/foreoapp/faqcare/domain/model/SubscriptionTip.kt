package com.dorrefen.foreoapp.faqcare.domain.model

import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.toSubscriptionStatus

/**
 * Arguments are positional, so their order must match SubscriptionTip's constructor.
 */
val PlanItem?.toSubscriptionTip: SubscriptionTip?
    get() = if (this != null) SubscriptionTip(toSubscriptionStatus, expiresAt, nextBillingAt, hasGradeChange, changeDto) else null
