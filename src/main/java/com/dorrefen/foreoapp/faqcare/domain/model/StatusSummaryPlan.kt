package com.dorrefen.foreoapp.faqcare.domain.model

import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.toPlanType
import com.dorrefen.common.model.toSubscriptionStatus

/**
 * Names change here: createdAt becomes startAt, expiresAt becomes endAt, totalMonth becomes
 * totalMonths.
 */
val PlanItem?.toStatusSummary: StatusSummaryPlan?
    get() = if (this != null) StatusSummaryPlan(
        showName = showName,
        productTypeKey = productTypeKey,
        subscriptionStatus = toSubscriptionStatus,
        tips = tips,
        planType = toPlanType,
        skuSn = skuSn,
        startAt = createdAt,
        endAt = expiresAt,
        totalMonths = totalMonth,
        hasGradeChange = hasGradeChange,
        isTrial = isTrial,
        trialStartTime = trialStartTime,
        trialEndTime = trialEndTime,
    ) else null
