/*
 * Adds derived views to nullable PlanItem values for use in the UI. These extensions map planForm
 * to a PlanType, and state with payState to a SubscriptionStatus. They also format the price and
 * test the entrance lists. Each one accepts a null receiver and falls back to Unknown, false or an
 * empty string.
 */
@file:JvmName("GetRegisterPlanListEntityKt")

package com.dorrefen.common.model

import com.dorrefen.common.model.subscription.PlanType
import com.dorrefen.common.model.subscription.SubscriptionStatus
import java.math.BigDecimal
import java.util.Locale

val PlanItem?.toPlanType: PlanType get() = PlanType.toPlanType(this?.planForm)

/**
 * State is compared after lowercasing with the ROOT locale. For example, "ACTIVE" with payState
 * "Paid" gives Renewing, and "active" with "processing" gives Pending.
 */
val PlanItem?.toSubscriptionStatus: SubscriptionStatus
    get() = when(this?.state?.lowercase(Locale.ROOT)) {
        "active" -> {
            when(this?.payState?.lowercase(Locale.ROOT)) {
                "processing" -> SubscriptionStatus.Pending
                "paid" -> SubscriptionStatus.Renewing
                else -> SubscriptionStatus.Unknown
            }
        }

        "renewing" -> SubscriptionStatus.Renewing
        "canceled" -> SubscriptionStatus.Cancelled
        "expired" -> SubscriptionStatus.Expired
        else -> SubscriptionStatus.Unknown
    }


fun PlanItem?.isCarePlus(): Boolean = this.toPlanType is PlanType.CarePlus

fun PlanItem?.isCare(): Boolean  = this.toPlanType is PlanType.Care

fun PlanItem?.isEssentials(): Boolean  = this.toPlanType is PlanType.Essentials

/**
 * Trailing zeros are stripped and the number is printed without an exponent. For example,
 * unitAmount 10.0 becomes "10" and 9.90 becomes "9.9", each prefixed with the symbol.
 */
val PlanItem?.displayPrice: String
    get() = if (this != null && unitAmount != null && !symbol.isNullOrBlank()) {
        "$symbol${BigDecimal.valueOf(unitAmount).stripTrailingZeros().toPlainString()}"
    } else {
        ""
    }

fun PlanItem?.showPurchaseEntrance(entranceSource: String?): Boolean =
    this?.purchaseEntranceList?.find { it.equals(entranceSource, ignoreCase = true) } != null

/**
 * This uses entrancePlanList, while showPurchaseEntrance uses purchaseEntranceList; both match the
 * source ignoring case.
 */
fun PlanItem?.showPlan(entranceSource: String?): Boolean =
    this?.entrancePlanList?.find { it.equals(entranceSource, ignoreCase = true) } != null

/**
 * This is false for a null item, a null id or an empty id.
 */
val PlanItem?.hasSubscriptionId: Boolean get() = !this?.subscriptionId.isNullOrEmpty()
