package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import androidx.lifecycle.LiveData
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import javax.inject.Inject

/**
 * The devices added in test mode, newest first, updated whenever one is added or removed.
 */
class ObserveTestDevicesUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository
) : UseCase<Unit, LiveData<List<Device>>>() {

    override fun doWork(params: Unit): LiveData<List<Device>> = devicesRepository.observeTestDevices()
}
