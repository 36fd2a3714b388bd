/*
 * Turns the current firmware version, MAC address and Bluetooth name of a device into the
 * repository's upgrade-target query, and returns the repository's Result unchanged.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.dorrefen.common.Result
import com.dorrefen.common.model.FirmwareVersionBean
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.OtaRepository
import javax.inject.Inject

/**
 * Asks the backend which firmware a device running currentFirmwareVersion can upgrade to.
 */
class GetFirmwareVersionUseCase @Inject constructor(
    private val otaRepository: OtaRepository
) : SuspendUseCase<GetFirmwareVersionUseCase.Params, Result<FirmwareVersionBean>>() {

    /**
     * The three values go to the repository in this order, and any of them may be null.
     */
    override suspend fun doWork(params: Params): Result<FirmwareVersionBean> =
        otaRepository.getTargetVersionByCurrent(params.currentFirmwareVersion, params.mac, params.bluetoothName)

    data class Params(
        val currentFirmwareVersion: String?,
        val mac: String?,
        val bluetoothName: String?
    )
}
