package com.dorrefen.foreoapp.faqcare.presentation.plan.adapter

import com.dorrefen.common.model.subscription.SubscriptionOffers

/**
 * An offer in the claim-your-offer list and whether it is the chosen one.
 */
data class SubscriptionOffersOption(
    val option: SubscriptionOffers,
    var isSelected: Boolean = false,
)
