package com.dorrefen.foreoapp.faqcare.domain.model

import com.dorrefen.common.model.PlanItem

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
