package com.dorrefen.foreoapp.faqcare.domain.model

import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.subscription.PlanType
import com.dorrefen.common.model.toPlanType

/**
 * False for a null plan, because the safe call yields null.
 */
val BenefitsPlan?.isEssentials: Boolean
    get() = this?.planType is PlanType.Essentials

val PlanItem?.toBenefits: BenefitsPlan?
    get() = if (this != null) BenefitsPlan(benefits, planForm, showName, tips, toPlanType) else null
