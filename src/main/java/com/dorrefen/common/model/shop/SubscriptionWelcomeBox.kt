package com.dorrefen.common.model.shop

import java.io.Serializable

/**
 * The welcome box of a shop subscription plan: its image, what it includes, the gifts' value and
 * the price shown for it.
 */
data class SubscriptionWelcomeBox(
    val subscriptionImage: String?,
    val subscriptionIncluded: String?,
    val display: String?,
    val price: String
) : Serializable
