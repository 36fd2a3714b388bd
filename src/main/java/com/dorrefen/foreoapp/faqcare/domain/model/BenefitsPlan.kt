/*
 * Copies a PlanItem's benefits, form, name and tips, with its PlanType, into a BenefitsPlan. A
 * null item gives a null plan, and the plan can be asked whether it is the Essentials type.
 */
package com.dorrefen.foreoapp.faqcare.domain.model

import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.subscription.PlanType
import com.dorrefen.common.model.toPlanType
import com.dorrefen.common.model.PlanItemBenefit
import com.dorrefen.common.model.subscription.SubscriptionTips

/**
 * A null plan gives false, because the safe call yields null and null is no PlanType.Essentials.
 */
val BenefitsPlan?.isEssentials: Boolean
    get() = this?.planType is PlanType.Essentials

val PlanItem?.toBenefits: BenefitsPlan?
    get() = if (this != null) BenefitsPlan(benefits, planForm, showName, tips, toPlanType) else null

/**
 * The benefits of a plan with the plan's form, name and tips.
 */
data class BenefitsPlan(
    val benefits: List<PlanItemBenefit>?,
    val planForm: String?,
    val showName: String?,
    val tips: SubscriptionTips?,
    val planType: PlanType,
)
