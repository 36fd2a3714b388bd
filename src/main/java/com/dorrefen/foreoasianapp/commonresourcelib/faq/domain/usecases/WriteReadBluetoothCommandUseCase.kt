package com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases

import com.dorrefen.bluetooth.data.BaseResult
import com.dorrefen.bluetooth.utils.UUIDUtils
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Reads settings of a device: each hex "read" command of the resource is written to the
 * characteristic the resource names, and the device's answer is read back from it. The answers
 * are joined in command order. Null when there is no connected device, characteristic or command,
 * or when a write or read fails.
 */
class WriteReadBluetoothCommandUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository
) : SuspendUseCase<WriteReadBluetoothCommandUseCase.Params, ByteArray?>() {

    data class Params(
        val device: Device,
        val writeMethod: String?,
        val uuid: String?,
        val commandList: List<String>?
    )

    override suspend fun doWork(params: Params): ByteArray? {
        val commonDevice = devicesRepository.getCommonDevice(params.device) ?: return null
        val uuid = params.uuid ?: return null
        val commandList = params.commandList ?: return null
        val characteristicUuid = UUIDUtils.characteristicUuid(uuid)
        var answer = byteArrayOf()
        commandList.forEach { command ->
            val isWritten = if (params.writeMethod == WriteBluetoothCommandUseCase.VERIFY_WRITE) {
                commonDevice.writeDataToDeviceAndVerify(characteristicUuid, command)
            } else {
                commonDevice.writeDataToDevice(characteristicUuid, command)
            }
            if (!isWritten) return null
            when (val result = commonDevice.readDataFromDevice(characteristicUuid)) {
                is BaseResult.Success -> answer += result.value
                is BaseResult.Error -> return null
            }
        }
        return answer
    }
}
