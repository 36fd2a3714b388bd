package com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases

import com.dorrefen.bluetooth.utils.UUIDUtils
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import javax.inject.Inject

/**
 * Writes the hex commands of a device resource, in order, to the characteristic the resource names.
 * A "VERIFY_WRITE" command is read back after writing; any other write method is a plain write.
 * True once every command is written; false as soon as one fails, or when there is no connected
 * device, characteristic or command.
 */
class WriteBluetoothCommandUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository
) : SuspendUseCase<WriteBluetoothCommandUseCase.Params, Boolean>() {

    data class Params(
        val device: Device,
        val writeMethod: String?,
        val uuid: String?,
        val commandList: List<String>?
    )

    override suspend fun doWork(params: Params): Boolean {
        val commonDevice = devicesRepository.getCommonDevice(params.device) ?: return false
        val uuid = params.uuid ?: return false
        val commandList = params.commandList ?: return false
        val characteristicUuid = UUIDUtils.characteristicUuid(uuid)
        commandList.forEach { command ->
            val isSuccess = if (params.writeMethod == VERIFY_WRITE) {
                commonDevice.writeDataToDeviceAndVerify(characteristicUuid, command)
            } else {
                commonDevice.writeDataToDevice(characteristicUuid, command)
            }
            if (!isSuccess) return false
        }
        return true
    }

    companion object {
        const val VERIFY_WRITE = "VERIFY_WRITE"
    }
}
