package com.dorrefen.foreoasianapp.commonresourcelib.global.data

import com.dorrefen.bluetooth.BluetoothProvider
import com.dorrefen.bluetooth.luna3.lunasmart2.LunaSmart4
import com.dorrefen.common.model.Device
import com.dorrefen.common.utils.hexStringToByteArray
import com.dorrefen.foreoasianapp.commonresourcelib.data.ExecutionDispatchers
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.LUNASmart4Repository
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DefaultLUNASmart4Repository @Inject constructor(
    @Named("Common") private val dispatchers: ExecutionDispatchers,
    private val bluetoothProvider: BluetoothProvider
) : LUNASmart4Repository {

    private fun getConnectedDevice(device: Device): LunaSmart4? {
        // Null when the provider has no device or it isn't a LunaSmart4, which makes the calls do
        // nothing.
        return bluetoothProvider.getDevice(device) as? LunaSmart4
    }

    override suspend fun openRemoteControl(device: Device) {
        withContext(dispatchers.io) {
            getConnectedDevice(device)?.writeRemoteModeControlMode("01".hexStringToByteArray(), null)
        }
    }

    override suspend fun closeRemoteControl(device: Device) {
        withContext(dispatchers.io) {
            val connectedDevice = getConnectedDevice(device)
            // As on the LUNA play smart 2: the motor stop command is written 500 ms later.
            delay(500L)
            connectedDevice?.writeModeControlMode("040000".hexStringToByteArray(), null)
        }
    }
}
