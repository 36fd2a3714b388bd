/*
 * Passes a plan-list request that the caller has already built to the repository, and hands back
 * its Result without any checks or mapping of its own.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.common.Result
import com.dorrefen.common.model.GetRegisterPlanListEntity
import com.dorrefen.common.model.RqGetRegisterPlanListBean
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.GlobalApiRepository
import javax.inject.Inject

/**
 * The subscription plans a device can take when it is registered.
 */
class GetRegisterPlanListUseCase @Inject constructor(
    private val globalApiRepository: GlobalApiRepository
) : SuspendUseCase<GetRegisterPlanListUseCase.Params, Result<GetRegisterPlanListEntity>>() {

    /**
     * Success or failure reaches the caller just as the repository gives it.
     */
    override suspend fun doWork(params: Params): Result<GetRegisterPlanListEntity> =
        globalApiRepository.getRegisterPlanList(params.rqBean)

    data class Params(val rqBean: RqGetRegisterPlanListBean)
}
