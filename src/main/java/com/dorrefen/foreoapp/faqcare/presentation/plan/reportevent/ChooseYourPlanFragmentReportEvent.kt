package com.dorrefen.foreoapp.faqcare.presentation.plan.reportevent

import androidx.core.os.bundleOf
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoapp.faqcare.presentation.plan.ChooseYourPlanFragment

/*
 * Events of the plan screen. Each names the source the screen was opened from, the checked plan
 * (null before one is checked) and the device.
 */

fun ChooseYourPlanFragment.reportPlanDisplay() =
    reportPlanEvent("planDetail_display")

fun ChooseYourPlanFragment.reportPlanTreamentClick() =
    reportPlanEvent("planDetail_treament_click")

fun ChooseYourPlanFragment.reportPlanContinueClick() =
    reportPlanEvent("planDetail_continue_click")

fun ChooseYourPlanFragment.reportPlanClose() =
    reportPlanEvent("planDetail_close")

private fun ChooseYourPlanFragment.reportPlanEvent(eventName: String) =
    FbAnalyzeUtils.logEvent(
        eventName, bundleOf(
            "source" to eventSource,
            "plan_name" to checkedPlan?.showName,
            "device_name" to device?.showName
        )
    )
