/*
 * Logs plan-editing analytics events through FbAnalyzeUtils.logEvent, each built from the
 * PlanEditFragment's current plan. Every function is a plan?.let, so nothing is logged and null is
 * returned when plan is null. Cancel events carry the plan name, productTypeKey as device_name,
 * and eventSource. Upgrade and downgrade events put the plan under current_plan_name and add
 * getCheckedPlan()'s showName as new_plan_name, read at the moment of the call.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.reportevent

import androidx.core.os.bundleOf
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoapp.faqcare.presentation.plan.edit.PlanEditFragment

/**
 * The caller picks the event name, and only plan_name is attached, with no device or source.
 */
fun PlanEditFragment.reportEvent(eventName: String) = plan?.let {
    FbAnalyzeUtils.logEvent(
        eventName, bundleOf("plan_name" to it.showName)
    )
}

fun PlanEditFragment.reportCancelClick() = plan?.let {
    FbAnalyzeUtils.logEvent(
        "myPlan_cancel_click", bundleOf(
            "plan_name" to it.showName,
            "device_name" to it.productTypeKey,
            "source" to eventSource
        )
    )
}

/**
 * Same payload as the cancel click; only the event name differs.
 */
fun PlanEditFragment.reportCancelSuccess() = plan?.let {
    FbAnalyzeUtils.logEvent(
        "myPlan_cancelSuccess", bundleOf(
            "plan_name" to it.showName,
            "device_name" to it.productTypeKey,
            "source" to eventSource
        )
    )
}

/**
 * If no plan is checked, new_plan_name goes into the bundle as null and the event is still logged.
 */
fun PlanEditFragment.reportUpgradeDisplay() = plan?.let {
    FbAnalyzeUtils.logEvent(
        "myPlan_upgrade_display", bundleOf(
            "current_plan_name" to it.showName,
            "new_plan_name" to getCheckedPlan()?.showName,
            "device_name" to it.productTypeKey,
            "source" to eventSource
        )
    )
}

fun PlanEditFragment.reportUpgradeClick() = plan?.let {
    FbAnalyzeUtils.logEvent(
        "myPlan_upgrade_click", bundleOf(
            "current_plan_name" to it.showName,
            "new_plan_name" to getCheckedPlan()?.showName,
            "device_name" to it.productTypeKey,
            "source" to eventSource
        )
    )
}

fun PlanEditFragment.reportUpgradeSuccess() = plan?.let {
    FbAnalyzeUtils.logEvent(
        "myPlan_upgrade_success", bundleOf(
            "current_plan_name" to it.showName,
            "new_plan_name" to getCheckedPlan()?.showName,
            "device_name" to it.productTypeKey,
            "source" to eventSource
        )
    )
}

/**
 * Downgrade events share the upgrade payload keys, so the two differ only by event name.
 */
fun PlanEditFragment.reportDowngradeDisplay() = plan?.let {
    FbAnalyzeUtils.logEvent(
        "myPlan_downgrade_display", bundleOf(
            "current_plan_name" to it.showName,
            "new_plan_name" to getCheckedPlan()?.showName,
            "device_name" to it.productTypeKey,
            "source" to eventSource
        )
    )
}

fun PlanEditFragment.reportDowngradeClick() = plan?.let {
    FbAnalyzeUtils.logEvent(
        "myPlan_downgrade_click", bundleOf(
            "current_plan_name" to it.showName,
            "new_plan_name" to getCheckedPlan()?.showName,
            "device_name" to it.productTypeKey,
            "source" to eventSource
        )
    )
}

/**
 * As elsewhere here, device_name comes from the current plan, not the checked one.
 */
fun PlanEditFragment.reportDowngradeSuccess() = plan?.let {
    FbAnalyzeUtils.logEvent(
        "myPlan_downgrade_success", bundleOf(
            "current_plan_name" to it.showName,
            "new_plan_name" to getCheckedPlan()?.showName,
            "device_name" to it.productTypeKey,
            "source" to eventSource
        )
    )
}
