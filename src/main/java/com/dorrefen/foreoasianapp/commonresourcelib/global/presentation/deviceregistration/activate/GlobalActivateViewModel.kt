package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.deviceregistration.activate

import com.dorrefen.common.Result
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.RqGetRegisterPlanListBean
import com.dorrefen.foreoasianapp.commonresourcelib.base.BaseViewModel
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.GetRegisterPlanListUseCase
import javax.inject.Inject

class GlobalActivateViewModel @Inject constructor(
    private val getRegisterPlanListUseCase: GetRegisterPlanListUseCase
) : BaseViewModel() {

    /**
     * Loads the plans offered on registration into the device. finishCallBack runs exactly once
     * whatever the result; the device changes only on success with data.
     */
    suspend fun getRegisterPlanList(
        device: Device,
        rqBean: RqGetRegisterPlanListBean,
        finishCallBack: () -> Unit
    ) {
        val result = getRegisterPlanListUseCase.invoke(GetRegisterPlanListUseCase.Params(rqBean))
        if (result is Result.Success) {
            result.data.data?.let {
                device.planPeriod = it.isPlanPeriod
                device.isSubscription = it.isSubscription
                device.plans = it.plans
            }
        }
        finishCallBack()
    }
}
