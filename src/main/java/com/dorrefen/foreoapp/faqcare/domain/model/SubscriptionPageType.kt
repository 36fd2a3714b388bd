package com.dorrefen.foreoapp.faqcare.domain.model

/**
 * The subscription page a shared layout is rendered on: a subscription's detail or the
 * introduction of a plan.
 */
sealed class SubscriptionPageType {
    object Detail : SubscriptionPageType()
    object Introduction : SubscriptionPageType()
}
