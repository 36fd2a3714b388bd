package com.dorrefen.foreoapp.faqcare.presentation.subscriptions

/**
 * What the subscription list screen asks of its view model.
 */
sealed class SubscriptionListViewAction {
    data class GetSubscriptionList(val isRefresh: Boolean) : SubscriptionListViewAction()
}
