/*
 * Switches the remote control of a LUNA smart 4 on or off through LUNASmart4Repository. It chooses
 * between two repository calls based on one flag.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.device.lunasmart4

import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.LUNASmart4Repository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Turns the remote control of a LUNA smart 4 on or off.
 */
class LunaSmart4RemoteControlUseCase @Inject constructor(
    private val lunaSmart4Repository: LUNASmart4Repository
) : SuspendUseCase<LunaSmart4RemoteControlUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        // When isOpen is true it calls openRemoteControl, and when false it calls
        // closeRemoteControl. Exactly one of the two runs on each call.
        if (params.isOpen) lunaSmart4Repository.openRemoteControl(params.device) else lunaSmart4Repository.closeRemoteControl(params.device)
    }

    data class Params(
        val device: Device,
        val isOpen: Boolean
    )
}
