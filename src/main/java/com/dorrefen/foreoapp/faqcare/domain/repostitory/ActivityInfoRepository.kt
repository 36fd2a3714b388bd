package com.dorrefen.foreoapp.faqcare.domain.repostitory

import com.dorrefen.common.Result
import com.dorrefen.common.model.subscription.SubscriptionInfoDetailParametersDto
import com.dorrefen.foreoapp.faqcare.domain.model.SubscriptionInfoDetailResponseDto

/**
 * Subscriptions and sample plans as the app's backend describes them for its screens.
 */
interface ActivityInfoRepository {

    /**
     * A subscription by its id, or the sample of a plan by the plan's id.
     */
    suspend fun getSubscriptionInfo(parameters: SubscriptionInfoDetailParametersDto): Result<SubscriptionInfoDetailResponseDto>
}
