/*
 * Invoking it asks the fragment's viewModel to load the subscription for the fragment's
 * subscriptionId, read at call time.
 */
package com.dorrefen.foreoapp.faqcare.presentation.plan.subscription

internal class SubscriptionFragmentRefreshSubscription(
    private val fragment: SubscriptionFragment
) : Function0<Unit> {
    override operator fun invoke() {
        fragment.viewModel.getSubscription(fragment.subscriptionId)
    }
}
