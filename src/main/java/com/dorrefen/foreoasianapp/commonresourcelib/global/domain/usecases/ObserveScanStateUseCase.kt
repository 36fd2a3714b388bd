/*
 * Exposes the repository's scan state flow; because it is a StateFlow, each new collector gets the
 * current state, and calling this use case starts no scan.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.common.state.ScanState
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

class ObserveScanStateUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository
) : UseCase<Unit, StateFlow<ScanState>>() {

    override fun doWork(params: Unit): StateFlow<ScanState> = devicesRepository.scanStateFlow
}
