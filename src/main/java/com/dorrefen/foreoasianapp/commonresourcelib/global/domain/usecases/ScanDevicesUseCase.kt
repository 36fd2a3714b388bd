package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.common.state.ScanState
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

/**
 * Scans for devices with one of the given Bluetooth names and hands back the scan state.
 */
class ScanDevicesUseCase @Inject constructor(
    private val repository: DevicesRepository
) : SuspendUseCase<ScanDevicesUseCase.Params, StateFlow<ScanState>>() {
    companion object {
        private const val SCAN_TIMEOUT_MILLIS = 30_000L
    }

    override suspend fun doWork(params: Params): StateFlow<ScanState> {
        repository.scanDevices(SCAN_TIMEOUT_MILLIS, params.nameList)
        return repository.scanStateFlow
    }

    data class Params(val nameList: List<String>)
}
