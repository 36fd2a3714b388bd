package com.dorrefen.foreoapp.faqcare.domain.usecase

import com.dorrefen.common.Error
import com.dorrefen.common.Result
import com.dorrefen.common.model.PlanItem
import com.dorrefen.common.model.subscription.SubscriptionParametersDto
import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepositoryV2
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Loads one subscribed plan, by subscription id or by plan id. A reply whose success flag is false
 * becomes a Failure with its first error message; any other failure becomes "Invalid Data.".
 */
class GetSubscriptionUseCase @Inject constructor(
    private val recurlyRepositoryV2: RecurlyRepositoryV2
) : SuspendUseCase<GetSubscriptionUseCase.Params, Result<PlanItem?>>() {

    data class Params(
        val productPlanId: String? = null,
        val subscriptionId: String? = null
    )

    override suspend fun doWork(params: Params): Result<PlanItem?> {
        val result = recurlyRepositoryV2.getSubscription(
            SubscriptionParametersDto(
                productPlanId = params.productPlanId,
                subscriptionId = params.subscriptionId
            )
        )
        return if (result is Result.Success) {
            if (result.data.success) {
                Result.Success(result.data.data)
            } else {
                Result.Failure(Error.InvalidDataError(result.data.errors?.firstOrNull()?.message))
            }
        } else {
            Result.Failure(Error.InvalidDataError("Invalid Data."))
        }
    }
}
