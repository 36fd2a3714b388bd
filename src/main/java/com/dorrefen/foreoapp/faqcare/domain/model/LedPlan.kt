/*
 * Builds a LedPlan from either a PlanItem or a SubscriptionInfo, each through its own toPlanType
 * extension, and showLed decides from that plan whether the LED settings are shown.
 */
package com.dorrefen.foreoapp.faqcare.domain.model

import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.subscription.SubscriptionInfo
import com.dorrefen.common.model.subscription.toPlanType as toSubscriptionInfoPlanType
import com.dorrefen.common.model.toPlanType
import com.dorrefen.common.model.subscription.PlanType
import com.dorrefen.common.model.subscription.SubscriptionTips

/**
 * The flag must be 1 and led must hold a character that is not whitespace. An empty or blank
 * string hides the settings even when the flag is on.
 */
val LedPlan?.showLed: Boolean
    get() = this != null && showLedSettings == 1 && !led.isNullOrBlank()

val PlanItem?.toPlan: LedPlan?
    get() = if (this != null) LedPlan(showLedSettings, led, tips, showName, toPlanType) else null

/**
 * This has the same name as the PlanItem version, and the receiver type chooses which one runs.
 * The import alias keeps the two toPlanType extensions apart.
 */
val SubscriptionInfo?.toPlan: LedPlan?
    get() = if (this != null) LedPlan(showLedSettings, led, tips, showName, toSubscriptionInfoPlanType) else null

/**
 * The LED light part of a plan; led holds the patterns as JSON.
 */
data class LedPlan(
    val showLedSettings: Int?,
    val led: String?,
    val tips: SubscriptionTips?,
    val showName: String?,
    val planType: PlanType,
)
