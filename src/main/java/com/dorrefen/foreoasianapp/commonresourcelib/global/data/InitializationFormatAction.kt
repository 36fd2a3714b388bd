/*
 * Wraps a follow-up function so it runs at once for an activated BLE device. For a device that is
 * not activated, the local default-code initialization use case runs first, and the function is
 * called from its completion lambda.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.data

import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.InitializationLocalDefaultCodeUseCase

class InitializationFormatAction(
    private val bleDevice: CommonDevice,
    private val function: () -> Unit,
    private val repository: DefaultDevicesRepository,
    private val device: Device,
) : () -> Unit {
    override fun invoke() {
        if (bleDevice.isActivate) {
            function.invoke()
        } else {
            repository.initializationLocalDefaultCodeUseCase(InitializationLocalDefaultCodeUseCase
                .Params(device) {
                function.invoke()
            })
        }
    }
}
