package com.dorrefen.foreoapp.faqcare.domain.model

import com.dorrefen.common.model.subscription.SubscriptionData
import com.dorrefen.common.model.subscription.toSubscriptionStatus

val SubscriptionData?.toFoodSubscriptionStatusSummary: FoodSubscriptionStatusSummary?
    get() {
        // Attributes are joined with " I ", so ["Red", "M"] gives "Red I M"; null attributes leave
        // skuName null.
        return if (this != null) FoodSubscriptionStatusSummary(
            showName = pv_name,
            showSubscriptionStatus = img_data?.url,
            skuName = pv_attributes?.joinToString(" I "),
            subscriptionStatus = toSubscriptionStatus
        )
        else null
    }
