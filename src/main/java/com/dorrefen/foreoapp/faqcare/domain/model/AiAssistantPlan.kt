package com.dorrefen.foreoapp.faqcare.domain.model

import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.toPlanType

/**
 * Shown only when the flag is exactly 1 and content exists; a null plan hides it.
 */
val AiAssistantPlan?.showAiAssistant: Boolean
    get() = this != null && isAiAssistant == 1 && aiAssistant != null

val PlanItem?.toAiAssistant: AiAssistantPlan?
    get() = if (this != null) AiAssistantPlan(isAiAssistant, aiAssistant, showName, toPlanType, tips) else null
