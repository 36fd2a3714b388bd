/*
 * Three request and reply pairs, where each reply has the same shape of success, data and errors
 * and only the type of data changes: a Boolean for the change and the delete, and a tip object for
 * the tip query. The change and tip requests take the same two fields, while the delete names its
 * target by recurly_plan_id alone.
 */
package com.dorrefen.common.model

import com.dorrefen.common.model.subscription.SubscriptionChangePlanTip
import com.dorrefen.common.model.subscription.SubscriptionErrorItem

/*
 * Request and reply bodies of a plan (grade) change of a subscription: performing it, its tips
 * and deleting a pending change.
 */

data class SubscriptionChangePlanParametersDto(
    val subscriptionID: String? = null,
    val productPlancode: String? = null
)

data class SubscriptionChangePlanResponseDto(
    val success: Boolean? = null,
    val data: Boolean? = null,
    val errors: List<SubscriptionErrorItem>? = null
)

data class SubscriptionChangePlanTipParametersDto(
    val subscriptionID: String? = null,
    val productPlancode: String? = null
)

data class SubscriptionChangePlanTipResponseDto(
    val success: Boolean? = null,
    val data: SubscriptionChangePlanTip? = null,
    val errors: List<SubscriptionErrorItem>? = null
)

data class SubscriptionChangePlanDeleteParametersDto(
    val recurly_plan_id: String? = null
)

data class SubscriptionChangePlanDeleteResponseDto(
    val success: Boolean? = null,
    val data: Boolean? = null,
    val errors: List<SubscriptionErrorItem>? = null
)
