package com.dorrefen.foreoapp.faqcare.domain.model

import com.dorrefen.common.model.subscription.SubscriptionData
import com.dorrefen.common.model.subscription.toSubscriptionStatus
import com.dorrefen.common.model.subscription.SubscriptionStatus

val SubscriptionData?.toFoodSubscriptionStatusSummary: FoodSubscriptionStatusSummary?
    get() {
        // Attributes are joined with " I ", so ["Red", "M"] gives "Red I M"; null attributes leave
        // description null.
        return if (this != null) FoodSubscriptionStatusSummary(
            name = pv_name,
            imageUrl = img_data?.url,
            description = pv_attributes?.joinToString(" I "),
            status = toSubscriptionStatus()
        )
        else null
    }

/**
 * What the status area of a food subscription shows: image, name, description and status.
 */
data class FoodSubscriptionStatusSummary(
    val name: String?,
    val imageUrl: String?,
    val description: String?,
    val status: SubscriptionStatus,
)
