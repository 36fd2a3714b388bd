package com.dorrefen.foreoapp.faqcare.domain.model

import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.productcoupon.SubscriptionCouponEntity
import com.dorrefen.common.model.subscription.PlanExclusive

val ExclusivePlan?.showExclusive: Boolean
    get() = this != null && isExclusive == 1 && exclusive != null

/**
 * Matches the source ignoring case; a null plan, list or source gives false.
 */
fun ExclusivePlan?.showEntrance(entranceSource: String?) = this?.entranceExclusiveList?.find { it.equals(entranceSource, true) } != null

/**
 * Missing plusMonth becomes -1 and coupon fields 0; exclusiveDisplay 1 gives opacity 1, anything
 * else 0.1.
 */
val PlanItem?.toExclusive: ExclusivePlan?
    get() =
        if (this != null) ExclusivePlan(
            isExclusive = isExclusive,
            exclusive = exclusive,
            exclusiveDisplay = exclusiveDisplay,
            plusMonth = plusMonth?.toInt() ?: -1,
            opacity = if (exclusiveDisplay != null && exclusiveDisplay == 1) 1f else 0.1f,
            entranceExclusiveList = entranceExclusiveList,
            isCoupon = canChangeNew?.toInt() ?: 0,
            hasCoupon = hasCouponNew?.toInt() ?: 0,
            couponValid = couponValidNew?.toInt() ?: 0,
            coupon = couponNew,
        )
        else null

/**
 * The exclusive privilege of a plan and its coupon. isVisible is false until a screen decides to
 * show it.
 */
data class ExclusivePlan(
    val isExclusive: Int?,
    val exclusive: PlanExclusive?,
    val exclusiveDisplay: Int?,
    val plusMonth: Int,
    val opacity: Float,
    val entranceExclusiveList: List<String>?,
    val isCoupon: Int,
    val hasCoupon: Int,
    val couponValid: Int,
    val coupon: SubscriptionCouponEntity?,
    val isVisible: Boolean = false,
) {
    /**
     * The privilege adds months to the plan (to two years) only when plusMonth was given.
     */
    val show2Years: Boolean
        get() = plusMonth > 0
}
