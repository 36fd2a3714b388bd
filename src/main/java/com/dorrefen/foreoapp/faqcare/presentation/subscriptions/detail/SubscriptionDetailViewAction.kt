/*
 * Lists the requests the detail screen can send: load the billing account, store it, cancel or
 * reactivate a subscription, record the outcome of each, and load one subscription's details.
 */
package com.dorrefen.foreoapp.faqcare.presentation.subscriptions.detail

import com.dorrefen.common.model.GetRecurlyAccountInfoData
import com.dorrefen.common.model.RqDoCancelSubscriptionBean

/**
 * What the subscription detail screen asks of its view model.
 */
sealed class SubscriptionDetailViewAction {
    object GetRecurlyAccountInfo : SubscriptionDetailViewAction()
    data class UpdateAccountInfo(val accountInfo: GetRecurlyAccountInfoData?) : SubscriptionDetailViewAction()
    data class DoCancelSubscription(val request: RqDoCancelSubscriptionBean) : SubscriptionDetailViewAction()
    data class UpdateCancelSubscriptionState(val isCancelSubscriptionSuccess: Boolean) : SubscriptionDetailViewAction()
    data class DoReactivateSubscription(val subscriptionId: String?) : SubscriptionDetailViewAction()
    data class UpdateReactivateSubscriptionState(val isReactivateSubscriptionSuccess: Boolean) : SubscriptionDetailViewAction()
    /**
     * Every field has a default, so the action can be built from just the id that is known.
     * refreshDevices stays false unless it is asked for.
     */
    data class GetSubscriptionInfoDetail(
        val productPlanId: String? = null,
        val subscriptionId: String? = null,
        val refreshDevices: Boolean = false
    ) : SubscriptionDetailViewAction()
}
