package com.dorrefen.foreoapp.faqcare.customview

import com.dorrefen.common.model.subscription.SubscriptionInfo
import com.dorrefen.foreoapp.faqcare.domain.model.SubscriptionPageType

/**
 * The screen a treatment settings view is shown on, with what that screen tells it: the plan name,
 * whether to show the title and the card height.
 */
sealed class FaqCarePage {

    data class Manager(
        val name: String?,
        val showTitle: Boolean = true
    ) : FaqCarePage()

    data class Order(
        val name: String?,
        val showTitle: Boolean,
        val height: Float,
        val fromAdvancedSetting: Boolean = false,
        val treatmentKey: String? = null
    ) : FaqCarePage()

    data class Subscription(
        val subscriptionInfo: SubscriptionInfo?,
        val pageType: SubscriptionPageType,
        val height: Float = 0f,
        val showTitle: Boolean = true,
        val subtitleColor: Int? = null
    ) : FaqCarePage() {

        /**
         * 0 on a subscription's detail page, 1 on a plan's introduction.
         */
        fun isSubscriptionPageType(): Int = if (pageType is SubscriptionPageType.Detail) 0 else 1
    }
}
