package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.common.Result
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.GetRecurlyListEntityData
import com.dorrefen.common.model.RqGetRecurlyListBean
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.GlobalApiRepository
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * Fetches the subscription of each device and writes it onto the device objects passed in, so
 * the caller reads the result from its own list. What was fetched is kept by serial number, so
 * loadCacheRecerlyList can fill in devices later without asking the backend again.
 */
class GetRecurlyListUseCase @Inject constructor(
    private val globalApiRepository: GlobalApiRepository
) : SuspendUseCase<GetRecurlyListUseCase.Params, Result<List<GetRecurlyListEntityData>>>() {

    companion object {
        private val recurlyCache = ConcurrentHashMap<String, GetRecurlyListEntityData>()

        /**
         * Gives each device the subscription last fetched for its serial number; devices never
         * fetched are left as they are.
         */
        fun loadCacheRecerlyList(devices: List<Device>?) {
            devices?.forEach { device ->
                val serialNumber = device.serialNumber ?: return@forEach
                recurlyCache[serialNumber]?.let { applyTo(device, it, true) }
            }
        }

        private fun applyTo(device: Device, data: GetRecurlyListEntityData, getPlans: Boolean) {
            device.isSubscription = data.isSubscription
            device.subscription = data.subscription
            if (getPlans) {
                device.plans = data.plans
            }
        }
    }

    override suspend fun doWork(params: Params): Result<List<GetRecurlyListEntityData>> {
        val serialNumbers = params.devices.mapNotNull { it.serialNumber }
        return when (val result = globalApiRepository.getRecurlyList(RqGetRecurlyListBean(params.userId, serialNumbers))) {
            is Result.Success -> {
                val dataList = result.data.data ?: emptyList()
                dataList.forEach { data ->
                    data.skuSn?.let { recurlyCache[it] = data }
                }
                params.devices.forEach { device ->
                    dataList.firstOrNull { it.skuSn == device.serialNumber }?.let {
                        applyTo(device, it, params.getPlans)
                    }
                }
                Result.Success(dataList)
            }

            is Result.Failure -> result
        }
    }

    /**
     * getPlans also copies the plans each device can take, not only its subscription.
     */
    data class Params(
        val userId: String,
        val devices: List<Device>,
        val getPlans: Boolean
    )
}
