package com.dorrefen.foreoapp.faqcare.domain.model

import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.toPlanType
import com.dorrefen.common.model.ProModeItem
import com.dorrefen.common.model.subscription.PlanType
import com.dorrefen.common.model.subscription.SubscriptionTips

/**
 * Shown only when the flag is exactly 1 and content exists; a null plan hides it.
 */
val AiAssistantPlan?.showAiAssistant: Boolean
    get() = this != null && isAiAssistant == 1 && aiAssistant != null

val PlanItem?.toAiAssistant: AiAssistantPlan?
    get() = if (this != null) AiAssistantPlan(isAiAssistant, aiAssistant, showName, toPlanType, tips) else null

/**
 * The AI assistant part of a plan: its on/off flag, the content and the plan it belongs to.
 */
data class AiAssistantPlan(
    val isAiAssistant: Int?,
    val aiAssistant: ProModeItem?,
    val showName: String?,
    val planType: PlanType,
    val tips: SubscriptionTips?,
)
