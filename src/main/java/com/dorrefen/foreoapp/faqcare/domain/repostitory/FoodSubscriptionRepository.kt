/*
 * Declares the suspending contract for fetching billing subscription list data and for cancelling
 * one subscription by its identifier string.
 */
package com.dorrefen.foreoapp.faqcare.domain.repostitory

import com.dorrefen.common.model.subscription.BillingSubscriptionList
import com.dorrefen.common.model.subscription.CancelSubscriptionResult

interface FoodSubscriptionRepository {
    suspend fun getBillingSubscriptionListData(): BillingSubscriptionList
    suspend fun doCancelFoodSubscriptions(subscriptionId: String): CancelSubscriptionResult
}
