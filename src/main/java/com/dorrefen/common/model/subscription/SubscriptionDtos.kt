package com.dorrefen.common.model.subscription

import com.dorrefen.common.model.PlanItem

/*
 * Request and reply bodies of the subscription APIs. Every reply says whether it succeeded, carries
 * its data and the errors.
 */

class SubscriptionInfoListParametersDto

data class SubscriptionInfoListResponseDto(
    val success: Boolean = false,
    val data: SubscriptionBrandList? = null,
    val errors: List<SubscriptionErrorItem>? = null
)

/**
 * The user's subscriptions by brand, and the sample plans recommended to a user who has none.
 */
data class SubscriptionBrandList(
    val subscriptionList: List<ActivitySubscription>? = null,
    val sampleList: List<SubscriptionInfo>? = null
)

data class SubscriptionInfoDetailParametersDto(
    val productPlanId: String? = null,
    val subscriptionId: String? = null
)

data class SubscriptionParametersDto(
    val productPlanId: String? = null,
    val subscriptionId: String? = null
)

data class SubscriptionResponseDto(
    val success: Boolean = false,
    val data: PlanItem? = null,
    val errors: List<SubscriptionErrorItem>? = null
)

data class SubscriptionOffersParametersDto(
    val subscriptionId: String? = null
)

data class SubscriptionOffersResponseDto(
    val success: Boolean = false,
    val data: SubscriptionOffersData? = null,
    val errors: List<SubscriptionErrorItem>? = null
)

data class SubscriptionOffersData(
    val attributes: List<SubscriptionOffers>? = null
)

data class PlanListParametersDto(
    val subscriptionId: String? = null,
    val purchasedDate: Long? = null
)

/**
 * Plans the subscription can change to.
 */
data class PlanListResponse(
    val subscriptionId: String? = null,
    val isPlanPeriod: Int? = null,
    val plans: List<PlanItem>? = null
)

data class PlanListResponseDto(
    val success: Boolean = false,
    val data: PlanListResponse = PlanListResponse(),
    val errors: List<SubscriptionErrorItem>? = null
)

data class SamplePlanParametersDto(
    val productId: String? = null,
    val useType: String? = null
)

data class SamplePlanResponseDto(
    val success: Boolean = false,
    val data: PlanItem? = null,
    val errors: List<SubscriptionErrorItem>? = null
)
