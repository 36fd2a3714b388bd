/*
 * Copies the status-area fields of a PlanItem into a StatusSummaryPlan. The item's
 * SubscriptionStatus and PlanType come from the imported extensions, and every other field keeps
 * its raw nullable value. A null item gives a null summary.
 */
package com.dorrefen.foreoapp.faqcare.domain.model

import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.toPlanType
import com.dorrefen.common.model.toSubscriptionStatus
import com.dorrefen.common.model.subscription.PlanType
import com.dorrefen.common.model.subscription.SubscriptionStatus
import com.dorrefen.common.model.subscription.SubscriptionTips

/**
 * Three fields are renamed on the way: createdAt becomes startAt, expiresAt becomes endAt and
 * totalMonth becomes totalMonths. Flags such as isTrial and hasGradeChange stay as raw Ints and
 * are not turned into Booleans.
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

/**
 * The status area of a subscribed plan: its name, status, dates and trial.
 */
data class StatusSummaryPlan(
    val showName: String?,
    val productTypeKey: String?,
    val subscriptionStatus: SubscriptionStatus,
    val tips: SubscriptionTips?,
    val planType: PlanType,
    val skuSn: String?,
    val startAt: Long?,
    val endAt: Long?,
    val totalMonths: Int?,
    val hasGradeChange: Int?,
    val isTrial: Int?,
    val trialStartTime: Long?,
    val trialEndTime: Long?,
)
