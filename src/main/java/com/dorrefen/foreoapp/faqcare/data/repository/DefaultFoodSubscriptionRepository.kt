package com.dorrefen.foreoapp.faqcare.data.repository

import android.content.Context
import com.dorrefen.common.Result
import com.dorrefen.common.model.subscription.BillingSubscriptionList
import com.dorrefen.common.model.subscription.CancelSubscriptionResult
import com.dorrefen.foreoapp.faqcare.domain.repostitory.FoodSubscriptionRepository
import com.dorrefen.network.ApiManager
import javax.inject.Inject
import javax.inject.Named

/**
 * The food (billing) subscriptions of the user through the app's backend. A failed call gives an
 * empty list, or a result that reports no cancellation.
 */
class DefaultFoodSubscriptionRepository @Inject constructor(
    @Named("AppResourceApiAdmin") private val apiManager: ApiManager,
    private val context: Context
) : FoodSubscriptionRepository {

    override suspend fun getBillingSubscriptionListData(): BillingSubscriptionList =
        (apiManager.postRecurly<BillingSubscriptionList>(context, "getBillingSubscriptionList", null)
            as? Result.Success)?.data ?: BillingSubscriptionList()

    override suspend fun doCancelFoodSubscriptions(subscriptionId: String): CancelSubscriptionResult =
        (apiManager.postRecurly<CancelSubscriptionResult>(
            context, "doCancelFoodSubscriptions", mapOf("subscription_id" to subscriptionId)
        ) as? Result.Success)?.data ?: CancelSubscriptionResult()
}
