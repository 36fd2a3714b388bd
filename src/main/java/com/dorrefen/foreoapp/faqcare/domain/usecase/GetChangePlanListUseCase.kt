/*
 * Fetches the plans a subscription can change to and flattens the repository's nested reply into a
 * Result that carries only the inner PlanListResponse. A Success comes out only when the
 * repository returns Success and the body's success flag is true.
 */
package com.dorrefen.foreoapp.faqcare.domain.usecase

import com.dorrefen.common.Error
import com.dorrefen.common.Result
import com.dorrefen.common.model.subscription.PlanListParametersDto
import com.dorrefen.common.model.subscription.PlanListResponse
import com.dorrefen.common.model.subscription.PlanListResponseDto
import com.dorrefen.foreoapp.faqcare.domain.repostitory.RecurlyRepositoryV2
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

class GetChangePlanListUseCase @Inject constructor(
    private val recurlyRepositoryV2: RecurlyRepositoryV2,
) : SuspendUseCase<GetChangePlanListUseCase.Params, Result<PlanListResponse>>() {

    /**
     * Both fields default to null and are copied unchanged into PlanListParametersDto.
     */
    data class Params(
        val subscriptionId: String? = null,
        val purchasedDate: Long? = null,
    )

    override suspend fun doWork(params: Params): Result<PlanListResponse> {
        val res = recurlyRepositoryV2.getChangePlanList(
            PlanListParametersDto(
                subscriptionId = params.subscriptionId,
                purchasedDate = params.purchasedDate,
            )
        )

        return if (res is Result.Success) {
            // A delivered response with success false becomes a Failure carrying the first error's
            // message, or null when the errors list is null or empty.
            if (res.data.success.not()) {
                Result.Failure(
                    Error.InvalidDataError(
                        res.data.errors?.getOrNull(0)?.message,
                    )
                )
            } else {
                Result.Success(res.data.data)
            }
        } else {
            // Any non-Success repository result is replaced by a fixed message, so the original
            // error does not reach the caller.
            Result.Failure(
                Error.InvalidDataError(
                    "Invalid Data.",
                )
            )
        }
    }
}
