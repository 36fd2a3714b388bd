/*
 * Describes one user subscription as returned by the service, and adds nullable-receiver extension
 * properties that turn its raw string and number fields into flags, a price label and a status.
 * Each extension accepts a null SubscriptionInfo and then yields a default such as false, an empty
 * string or Unknown. The status helpers all go through toSubscriptionStatus, so changing its
 * mapping also changes the status text and the expired, renewing and canceled checks.
 */
package com.dorrefen.common.model.subscription

import java.io.Serializable
import java.math.BigDecimal

/**
 * Delegates to PlanType.toPlanType with planForm, passing null when the receiver is null.
 */
val SubscriptionInfo?.toPlanType: PlanType
    get() = PlanType.toPlanType(this?.planForm)

/**
 * A null receiver or a null or empty id gives false.
 */
val SubscriptionInfo?.hasSubscriptionId: Boolean
    get() = !this?.subscriptionId.isNullOrEmpty()

/**
 * Support Pro Plan Mode
 */
val SubscriptionInfo?.showProMode: Boolean
    get() = this?.isProMode == 1 && !this.proMode?.data.isNullOrEmpty()


/**
 * 包含Benefit列表或者包含treatment列表数据
 */
val SubscriptionInfo?.hasBenefitsOrTreatments: Boolean
    get() = !this?.benefits.isNullOrEmpty() || !this?.treatments.isNullOrEmpty()

/**
 * Belong Activity Type
 */
val SubscriptionInfo?.isActivityType: Boolean
    get() = this?.useType.equals("activity", true)

/**
 * Belong device type
 */
val SubscriptionInfo?.isDeviceType: Boolean
    get() = this?.useType.equals("device", true)

/**
 * Care Plan Type
 */
val SubscriptionInfo?.isCarePlan: Boolean
    get() = this?.planType.equals("care", true)

/**
 * Essentials Plan Type
 */
val SubscriptionInfo?.isEssentialsPlan: Boolean
    get() = this?.planType.equals("essentials", true)

/**
 * Joins symbol and unitAmount with trailing zeros dropped, e.g. "$" and 12.50 give "$12.5"; a
 * missing amount or a null or blank symbol gives an empty string.
 */
val SubscriptionInfo?.displayPrice: String
    get() {
        return this?.let {
            val symbol = it.symbol
            // toPlainString keeps 100.0 as "100" rather than the "1E+2" that stripTrailingZeros
            // alone would print.
            if (it.unitAmount != null && symbol != null && symbol.isNotBlank()) it.symbol + BigDecimal.valueOf(it.unitAmount).stripTrailingZeros().toPlainString() else ""
        }.orEmpty()
    }


/**
 * 是否是foreo的brand
 */
val SubscriptionInfo?.isDorrefenType: Boolean
    get() = "DORREFEN".equals(this?.brandName, true)

/**
 * 是否是faq的brand
 */
val SubscriptionInfo?.isFaqType: Boolean
    get() = "FAQSwiss".equals(this?.brandName, true)


/**
 * Maps the state (and, for active subscriptions, the pay state) to a status
 */
val SubscriptionInfo?.toSubscriptionStatus: SubscriptionStatus
    get() {
        // state is lowercased first, so "ACTIVE" and "active" match alike; an active subscription
        // is Pending while payState is processing, Renewing once paid, and Unknown for any other
        // pay state, while a null receiver or an unlisted state gives Unknown.
        return when (this?.state?.lowercase()) {
            "active" -> if (this.payState.equals("processing", true)) SubscriptionStatus.Pending else if (this.payState.equals(
                    "paid",
                    true
                )
            ) SubscriptionStatus.Renewing else SubscriptionStatus.Unknown

            "expired" -> SubscriptionStatus.Expired
            "renewing" -> SubscriptionStatus.Renewing
            "canceled" -> SubscriptionStatus.Cancelled
            else -> SubscriptionStatus.Unknown
        }
    }


/**
 * Turns the status into a lowercase key; Unknown and a null receiver both give an empty string,
 * and Cancelled maps to the one-l spelling "canceled".
 */
val SubscriptionInfo?.toSubscriptionStatusText: String
    get() {
        val status = this?.toSubscriptionStatus
        return when (status) {
            SubscriptionStatus.Renewing -> "renewing"
            SubscriptionStatus.Expired -> "expired"
            SubscriptionStatus.Cancelled -> "canceled"
            SubscriptionStatus.Pending -> "pending"
            else -> ""
        }
    }

/**
 * 是否是已经过期
 */
val SubscriptionInfo?.isExpiredStatus: Boolean
    get() = this?.toSubscriptionStatus is SubscriptionStatus.Expired

/**
 * 是否是续期中
 */
val SubscriptionInfo?.isRenewingStatus: Boolean
    get() = this?.toSubscriptionStatus is SubscriptionStatus.Renewing

/**
 * 订阅是否已取消
 */
val SubscriptionInfo?.isCanceledStatus: Boolean
    get() = this?.toSubscriptionStatus is SubscriptionStatus.Cancelled

/**
 * A subscription of the user (to a device plan or an activity), as the subscription APIs return
 * it.
 */
data class SubscriptionInfo(
    val subscriptionId: String? = null,
    val orderId: String? = null,
    val productPlanId: String? = null,
    val productId: String? = null,
    val productTypeName: String? = null,
    val productTypeKey: String? = null,
    val brandName: String? = null,
    val useType: String? = null,
    val planName: String? = null,
    val showName: String? = null,
    val description: String? = null,
    val icon: String? = null,
    val planType: String? = null,
    val planForm: String? = null,
    val drupalType: String? = null,
    val skuSn: String? = null,
    val currency: String? = null,
    val symbol: String? = null,
    val unitAmount: Double? = null,
    val state: String? = null,
    val payState: String? = null,
    val createdAt: Long? = null,
    val nextBillingAt: Long? = null,
    val expiresAt: Long? = null,
    val benefitDay: Int? = null,
    val tips: SubscriptionTips? = null,
    val isProMode: Int? = null,
    val proMode: com.dorrefen.common.model.ProMode? = null,
    val showLedSettings: Int? = null,
    val led: String? = null,
    val benefits: List<com.dorrefen.common.model.PlanItemBenefit>? = null,
    val treatments: List<SubscriptionTreatment>? = null
) : Serializable
