package com.dorrefen.common.model

fun Device?.isTesting() = this?.testing == 1

/**
 * 是否是FAQ类型
 */
fun Device?.isFaqType() = "FAQSwiss".equals(this?.brandName, true)

/**
 * 是否是FOREO类型
 */
fun Device?.isDorrefenType() = "DORREFEN".equals(this?.brandName, true)

/**
 * 是否存在可购买的支持的订阅类型
 */
val Device?.hasPlanList: Boolean
    get() {
        val planList = this?.plans
        // Unlike hasPlanList(entranceSource), plans are not filtered by showPlan.
        return !(planList == null || planList.isEmpty())
    }

/**
 * 订阅生效时取订阅的图标，否则取方案列表中对应项的图标
 */
fun Device?.getPlanIconUrl(index: Int = 0) = if (this?.isSubscriptionActive == true) {
    // With an active subscription, index is ignored.
    this.subscription?.tips?.careImage
} else {
    this?.plans?.getOrNull(index)?.tips?.careImage
}

/**
 * 订阅生效时取订阅的类型，否则取方案列表中对应项的类型
 */
fun Device?.getPlanType(index: Int = 0) = if (this?.isSubscriptionActive == true) {
    this.subscription?.planForm
} else {
    this?.plans?.getOrNull(index)?.planForm
}

/**
 * 获取列表中第一项可展示购买入口的订阅方案的下标，没有则返回-1
 */
fun Device?.planIndexOfFirst(entranceSource: String?): Int {
    if (this == null) return -1

    this.plans?.forEachIndexed { index, plan ->
        if (plan.showPurchaseEntrance(entranceSource) && plan.showPlan(entranceSource)) {
            // Returns from the whole function, so the first plan passing both checks wins.
            return index
        }
    }
    return -1
}

/**
 * 是否展示购买触发器
 */
fun Device?.showPlanPurchaseEntrance(entranceSource: String?): Boolean {
    var planItem: PlanItem? = null
    this?.plans?.firstOrNull {
        it.showPurchaseEntrance(entranceSource) && it.showPlan(entranceSource)
    }?.let {
        planItem = it
    }
    return planItem != null
}

/**
 * 获取需要展示的订阅方案列表
 */
fun Device?.getPlanList(entranceSource: String?) =
    this?.plans?.filter { it.showPlan(entranceSource) }

/**
 * 是否存在需要展示的订阅方案
 */
fun Device?.hasPlanList(entranceSource: String?) = !getPlanList(entranceSource).isNullOrEmpty()

/**
 * 保修期年数，未知类型返回-1
 */
val Device?.warrantyYears: Int
    get() = when (this?.warranty?.firstOrNull()) {
        // Only the first warranty code counts: 1 gives 2 years, 2 gives 10, 3 gives 3; a null
        // device, null or empty list, or any other code gives -1.
        1 -> 2
        2 -> 10
        3 -> 3
        else -> -1
    }
