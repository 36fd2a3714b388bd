/*
 * Starts a name-filtered device scan and returns the repository's scan-state flow, which callers
 * collect for progress and results.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.usecases

import com.dorrefen.common.state.ScanState
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import com.dorrefen.foreoasianapp.commonresourcelib.lelo.domain.repository.DevicesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

class ScanDevicesUseCase @Inject constructor(
    private val repository: DevicesRepository
) : SuspendUseCase<ScanDevicesUseCase.Params, StateFlow<ScanState>>() {
    companion object {
        /**
         * Passed as the timeout of every scan; 30_000 ms is 30 seconds.
         */
        private const val SCAN_TIMEOUT_MILLIS = 30_000L
    }

    override suspend fun doWork(params: Params): StateFlow<ScanState> {
        // The scan call is awaited first, so the flow is fetched and returned only after
        // scanDevices returns; an exception there means no flow is returned.
        repository.scanDevices(SCAN_TIMEOUT_MILLIS,params.nameList)
        return repository.getScanStateFlow()
    }

    data class Params(val nameList: List<String>)
}
