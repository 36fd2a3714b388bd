package com.dorrefen.foreoapp.faqcare.presentation.subscriptions

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dorrefen.common.model.subscription.SubscriptionData
import com.dorrefen.common.model.subscription.SubscriptionInfo

/**
 * One row of the subscription list: type 1 a food (billing) subscription, type 2 a device or
 * activity subscription.
 */
data class SubscriptionItem(
    override val itemType: Int,
    val billingSubscription: SubscriptionData? = null,
    val subscription: SubscriptionInfo? = null,
) : MultiItemEntity
