/*
 * Replaces or refreshes the stored device list through the repository, and also exposes a direct
 * path for removing one user device.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.DevicesRepository
import javax.inject.Inject

class RefreshDevicesUseCase @Inject constructor(private val devicesRepository: DevicesRepository) :
    SuspendUseCase<RefreshDevicesUseCase.Params, Unit>() {
    override suspend fun doWork(params: Params) {
        return devicesRepository.refreshDevices(params.list)
    }

    data class Params(val list: List<Device>)

    /**
     * Bypasses doWork and Params and calls the repository directly with the MAC string, so it uses
     * none of the SuspendUseCase flow.
     */
    suspend fun removeUserDevice(mac:String){
        return devicesRepository.removeUserDevice(mac)
    }
}
