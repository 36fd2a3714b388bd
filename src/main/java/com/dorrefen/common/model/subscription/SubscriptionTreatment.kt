package com.dorrefen.common.model.subscription

import java.io.Serializable

/**
 * A treatment included in a subscription (imageType 2 shows the image over a background).
 */
data class SubscriptionTreatment(
    val titleKey: String? = null,
    val image: String? = null,
    val imageType: Int? = null,
    val bgImage: String? = null
) : Serializable
