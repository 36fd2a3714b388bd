/*
 * Sends analytics events for the subscription plan screen. Each function reads the fragment's
 * current subscription through getSubscription() and passes an event name and a Bundle of plan
 * details to FbAnalyzeUtils.logEvent. If getSubscription() returns null, nothing is logged and the
 * function returns null; otherwise it returns Unit. Inside run the subscription is the receiver,
 * so showName, productTypeKey and changeDto are read from it.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.reportevent

import androidx.core.os.bundleOf
import com.dorrefen.common.utils.FbAnalyzeUtils
import com.dorrefen.foreoapp.faqcare.presentation.plan.subscription.SubscriptionFragment

/**
 * Generic variant: the caller picks the event name, and only plan_name and source are sent, so
 * callers must pass a non-empty name themselves.
 */
fun SubscriptionFragment.reportEvent(eventName: String): Unit? =
    getSubscription()?.run {
        FbAnalyzeUtils.logEvent(
            eventName = eventName, params = bundleOf(
                "plan_name" to this.showName, "source" to eventSource
            )
        )
    }

/**
 * Same two parameters as reportEvent, with the copy-click event name fixed.
 */
fun SubscriptionFragment.reportCopyClick(): Unit? =
    getSubscription()?.run {
        FbAnalyzeUtils.logEvent(
            eventName = "myPlan_copy_click", params = bundleOf(
                "plan_name" to this.showName, "source" to eventSource
            )
        )
    }

/**
 * Like reportCopyClick, but logs the billing-click event.
 */
fun SubscriptionFragment.reportBillingClick(): Unit? =
    getSubscription()?.run {
        FbAnalyzeUtils.logEvent(
            eventName = "myPlan_billing_click", params = bundleOf(
                "plan_name" to this.showName, "source" to eventSource
            )
        )
    }

/**
 * The caller's type is sent unchanged next to the plan and device keys, so one event name covers
 * several view-more targets told apart by that value.
 */
fun SubscriptionFragment.reportViewMore(type: String): Unit? =
    getSubscription()?.run {
        FbAnalyzeUtils.logEvent(
            eventName = "myPlan_viewMore", params = bundleOf(
                "plan_name" to this.showName,
                "device_name" to this.productTypeKey,
                "type" to type,
                "source" to eventSource
            )
        )
    }

/**
 * Adds device_name from productTypeKey to the plan_name and source pair used by the simpler
 * events.
 */
fun SubscriptionFragment.reportEditClick(): Unit? =
    getSubscription()?.run {
        FbAnalyzeUtils.logEvent(
            eventName = "myPlan_edit_click", params = bundleOf(
                "plan_name" to this.showName,
                "device_name" to this.productTypeKey,
                "source" to eventSource
            )
        )
    }

/**
 * Click and success below are separate calls with identical parameters, so only the event name
 * tells the tap from the finished renewal.
 */
fun SubscriptionFragment.reportActiveRenewalClick(): Unit? =
    getSubscription()?.run {
        FbAnalyzeUtils.logEvent(
            eventName = "myPlan_activeRenewal_click", params = bundleOf(
                "plan_name" to this.showName,
                "device_name" to this.productTypeKey,
                "source" to eventSource
            )
        )
    }

/**
 * Same parameters as reportActiveRenewalClick.
 */
fun SubscriptionFragment.reportActiveRenewalSuccess(): Unit? =
    getSubscription()?.run {
        FbAnalyzeUtils.logEvent(
            eventName = "myPlan_activeRenewal_success", params = bundleOf(
                "plan_name" to this.showName,
                "device_name" to this.productTypeKey,
                "source" to eventSource
            )
        )
    }

/**
 * Omits plan_name and reports the plan change as a from/to pair. When changeDto is null, both plan
 * keys are still added, with null values.
 */
fun SubscriptionFragment.reportCancelUpgradeClick(): Unit? =
    getSubscription()?.run {
        FbAnalyzeUtils.logEvent(
            eventName = "myPlan_cancelUpgrade_click",
            params = bundleOf(
                "device_name" to this.productTypeKey,
                "source" to eventSource,
                "current_plan_name" to this.changeDto?.planTypeFrom,
                "new_plan_name" to this.changeDto?.planTypeTo,
            )
        )
    }

/**
 * Same parameters as reportCancelUpgradeClick, including null plan names when changeDto is absent.
 */
fun SubscriptionFragment.reportCancelUpgradeSuccess(): Unit? =
    getSubscription()?.run {
        FbAnalyzeUtils.logEvent(
            eventName = "myPlan_cancelUpgrade_success",
            params = bundleOf(
                "device_name" to this.productTypeKey,
                "source" to eventSource,
                "current_plan_name" to this.changeDto?.planTypeFrom,
                "new_plan_name" to this.changeDto?.planTypeTo,
            )
        )
    }

/**
 * Downgrade counterpart of the upgrade events, with the same changeDto-based from/to keys.
 */
fun SubscriptionFragment.reportCancelDowngradeClick(): Unit? =
    getSubscription()?.run {
        FbAnalyzeUtils.logEvent(
            eventName = "myPlan_cancelDowngrade_click",
            params = bundleOf(
                "device_name" to this.productTypeKey,
                "source" to eventSource,
                "current_plan_name" to this.changeDto?.planTypeFrom,
                "new_plan_name" to this.changeDto?.planTypeTo,
            )
        )
    }

/**
 * Same parameters as reportCancelDowngradeClick.
 */
fun SubscriptionFragment.reportCancelDowngradeSuccess(): Unit? =
    getSubscription()?.run {
        FbAnalyzeUtils.logEvent(
            eventName = "myPlan_cancelDowngrade_success",
            params = bundleOf(
                "device_name" to this.productTypeKey,
                "source" to eventSource,
                "current_plan_name" to this.changeDto?.planTypeFrom,
                "new_plan_name" to this.changeDto?.planTypeTo,
            )
        )
    }

/**
 * type is nullable and is put into the Bundle as given, so a null type is logged as a null value,
 * not left out.
 */
fun SubscriptionFragment.reportAddPlanClick(type: String?): Unit? =
    getSubscription()?.run {
        FbAnalyzeUtils.logEvent(
            eventName = "myPlan_addPlan_click", params = bundleOf(
                "plan_name" to this.showName,
                "device_name" to this.productTypeKey,
                "source" to eventSource,
                "type" to type
            )
        )
    }

/**
 * Click and success for cancelling differ only in event name, and both need a non-null
 * subscription to log.
 */
fun SubscriptionFragment.reportCancelClick(): Unit? =
    getSubscription()?.run {
        FbAnalyzeUtils.logEvent(
            eventName = "myPlan_cancel_click", params = bundleOf(
                "plan_name" to this.showName,
                "device_name" to this.productTypeKey,
                "source" to eventSource
            )
        )
    }

/**
 * Same parameters as reportCancelClick.
 */
fun SubscriptionFragment.reportCancelSuccess(): Unit? =
    getSubscription()?.run {
        FbAnalyzeUtils.logEvent(
            eventName = "myPlan_cancelSuccess", params = bundleOf(
                "plan_name" to this.showName,
                "device_name" to this.productTypeKey,
                "source" to eventSource
            )
        )
    }
