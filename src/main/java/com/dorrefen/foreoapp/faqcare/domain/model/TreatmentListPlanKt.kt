/*
 * Maps a plan item into a TreatmentListPlan and tells whether a treatment list has the Essentials
 * plan type; a null receiver yields null or false.
 */
package com.dorrefen.foreoapp.faqcare.domain.model

import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.toPlanType
import com.dorrefen.common.model.toSubscriptionStatus
import com.dorrefen.common.model.subscription.PlanType

internal fun TreatmentListPlan?.isEssentials() =
    this?.planType is PlanType.Essentials

internal fun PlanItem?.getToTreatmentList(): TreatmentListPlan? = this?.run {
    TreatmentListPlan(
        treatments = treatments,
        status = toSubscriptionStatus,
        planForm = planForm,
        tips = tips,
        isTrial = isTrial,
        planType = toPlanType,
        productTypeKey = productTypeKey
    )
}
