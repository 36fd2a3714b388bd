package com.dorrefen.foreoapp.faqcare.presentation.subscriptions

import com.dorrefen.common.model.GetRecurlyAccountInfoData
import com.dorrefen.common.model.subscription.BillingSubscriptionList
import com.dorrefen.foreoapp.faqcare.domain.model.FetchState

/**
 * What the subscription list screen shows: how far the fetch got, the lists and the account.
 */
data class SubscriptionListViewState(
    val fetchState: FetchState = FetchState.NonFetched,
    val subscriptionList: SubscriptionList? = null,
    val billingSubscriptions: BillingSubscriptionList? = null,
    val recurlyAccount: GetRecurlyAccountInfoData? = null,
)
