package com.dorrefen.common.model.subscription

import com.dorrefen.common.model.ImageResource
import java.io.Serializable

/**
 * An offer the user can claim with a subscription: its texts and product image, and the ids that
 * claim it.
 */
data class SubscriptionOffers(
    val title: String? = null,
    val heading: String? = null,
    val description: String? = null,
    val image: ImageResource? = null,
    val benefit_mapping_id: String? = null,
    val promotion_id: String? = null
) : Serializable
