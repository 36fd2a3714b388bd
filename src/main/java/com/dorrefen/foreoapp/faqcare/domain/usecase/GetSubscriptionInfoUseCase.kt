/*
 * Fetches subscription details for an optional plan id and subscription id and unwraps the API
 * envelope into a Result. A true success flag returns the inner data. A false flag becomes an
 * InvalidDataError carrying the first server error message, which may be null.
 */
package com.dorrefen.foreoapp.faqcare.domain.usecase

import com.dorrefen.common.Error
import com.dorrefen.common.Result
import com.dorrefen.common.model.subscription.SubscriptionInfo
import com.dorrefen.common.model.subscription.SubscriptionInfoDetailParametersDto
import com.dorrefen.foreoapp.faqcare.domain.repostitory.ActivityInfoRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

class GetSubscriptionInfoUseCase @Inject constructor(
    private val activityInfoRepository: ActivityInfoRepository
) : SuspendUseCase<GetSubscriptionInfoUseCase.Params, Result<SubscriptionInfo>>() {

    data class Params(
        val productPlanId: String? = null,
        val subscriptionId: String? = null
    )

    override suspend fun doWork(params: Params): Result<SubscriptionInfo> {
        val parameter = SubscriptionInfoDetailParametersDto(
            productPlanId = params.productPlanId,
            subscriptionId = params.subscriptionId
        )
        /**
         * Any repository result other than Success becomes an InvalidDataError with the fixed text
         * "Invalid Data.", so the repository's own error is discarded.
         */
        return when (val apiResult = activityInfoRepository.getSubscriptionInfo(parameter)) {
            is Result.Success -> {
                if (apiResult.data.success)
                    Result.Success(apiResult.data.data)
                else
                    Result.Failure(
                        Error.InvalidDataError(apiResult.data.errors?.firstOrNull()?.message)
                    )
            }

            else -> Result.Failure(Error.InvalidDataError("Invalid Data."))
        }
    }
}
