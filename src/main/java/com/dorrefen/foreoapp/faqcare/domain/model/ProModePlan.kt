/*
 * Maps a PlanItem to a ProModePlan in four ways: the pro mode data, the sleep light list, the
 * single wake-up light, or the sleep list filtered by subType. Each way puts its own on/off flag
 * into isProMode. showProMode then judges every one of them by the same rule.
 */
package com.dorrefen.foreoapp.faqcare.domain.model

import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.toPlanType
import com.dorrefen.common.model.ProModeItem
import com.dorrefen.common.model.subscription.PlanType
import com.dorrefen.common.model.subscription.SubscriptionTips

/**
 * The flag must be 1 and the list must hold at least one item. An empty list, such as a subType
 * filter with no match gives, hides the plan.
 */
val ProModePlan?.showProMode: Boolean
    get() = this != null && isProMode == 1 && !proModeList.isNullOrEmpty()

val PlanItem?.toProMode: ProModePlan?
    get() = if (this != null) ProModePlan(isProMode, this.proMode?.data, tips, toPlanType, showName, productTypeKey) else null

val PlanItem?.toSleep: ProModePlan?
    get() = if (this != null) ProModePlan(isSleepLight, sleepLightList, tips, toPlanType, showName, productTypeKey) else null

val PlanItem?.toWakeUp: ProModePlan?
    get() = if (this != null) {
        // A null wakeupLight gives a null plan even when the item is not null. Otherwise the
        // single light is wrapped in a one-element list so it fits proModeList.
        wakeupLight?.let { ProModePlan(isWakeupLight, listOf(it), tips, toPlanType, showName, productTypeKey) }
    } else null

/**
 * A null or empty subType falls back to the whole sleep list. Any other subType keeps only items
 * whose subType is exactly equal, so "a" over items "a", "b", "a" keeps two.
 */
fun PlanItem?.toSleep(subType: String?) =
    if (subType.isNullOrEmpty()) {
        toSleep
    } else {
        if (this != null) {
            ProModePlan(
                isProMode = isSleepLight,
                proModeList = sleepLightList?.filter { it.subType == subType },
                tips = tips,
                planType = toPlanType,
                showName = showName,
                productTypeKey = productTypeKey
            )
        } else null
    }

/**
 * A list of pro mode items (pro mode, wake-up or sleep light) with the plan they belong to.
 */
data class ProModePlan(
    val isProMode: Int?,
    val proModeList: List<ProModeItem>?,
    val tips: SubscriptionTips?,
    val planType: PlanType,
    val showName: String?,
    val productTypeKey: String?,
)
