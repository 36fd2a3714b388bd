/*
 * Turns the result of reading the device's firmware revision into a final connection state. A
 * non-empty revision is stored on the use case. On the IO dispatcher, it is then sent with room,
 * region, serial number and MAC to getUpgradeCheckList. The first returned entry is judged by
 * FirmwareUpgradeCheck through isDeviceNeedOtaUpgrade. An empty revision, a read failure or an
 * empty check list each end with DeviceReady and no upgrade data.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.Upgrade
import com.dorrefen.common.state.ConnectionState
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FirmwareRevisionReadCallback(
    private val useCase: ConnectDevicesUseCase,
    private val callback: (state: ConnectionState, firmwareVersionBean: Upgrade?) -> Unit,
    private val device: Device,
    private val bleDevice: BleDevice,
    private val params: ConnectDevicesUseCase.Params,
) : BleReadCallback() {
    override fun onReadSuccess(data: ByteArray) {
        // The bytes are decoded with the platform default charset.
        val firmwareRevision = String(data)
        if (firmwareRevision.isNotEmpty()) { //长度不为0

            useCase.setDeviceFirmwareVersion(firmwareRevision)
            // The upgrade lookup runs off the main thread on the use case's scope.
            useCase.scope.launch(Dispatchers.IO) {

                useCase.getUpgradeCheckList(
                    device,
                    bleDevice,
                    room = device.room ?: "",
                    regionCode = "${Locale.getDefault().country}/${Locale.ENGLISH.country}",
                    firmwareVersion = firmwareRevision,
                    serialNumber = params.serialNumber,
                    mac = params.device.mac,
                )
                {
                    useCase.recordLogUseFun(
                        bleDevice.name,
                        bleDevice.mac,
                        params,
                        "readOta_version",
                        "getUpgradeCheckList " + it.isNullOrEmpty()
                    )
                    try {
                        // first() throws NoSuchElementException on an empty list, and the catch
                        // below turns that into DeviceReady.
                        val firmwareVersionBean = it.first()
                        // The entry carries the revision read from the device to whoever receives
                        // it through the callback.
                        firmwareVersionBean.connectedFirmwareVersion = firmwareRevision
                        FirmwareUpgradeCheck(
                            firmwareVersionBean,
                            callback
                        ).apply {
                            // FirmwareUpgradeCheck is invoked with the OTA decision and maps it to
                            // the final state.
                            useCase.isDeviceNeedOtaUpgrade({ isDeviceNeedOtaUpgrade ->
                                this(isDeviceNeedOtaUpgrade)
                            },
                                firmwareVersionBean
                            )
                        }
                    } catch (e: NoSuchElementException) {
                        callback(ConnectionState.DeviceReady, null)
                        useCase.recordLogUseFun(
                            bleDevice.name,
                            bleDevice.mac,
                            params,
                            "readOta_version",
                            "getUpgradeCheckList " + e.message
                        )
                    }
                }
            }
        } else {
            callback(ConnectionState.DeviceReady, null)
        }
    }

    override fun onReadFailure(exception: BleException) {
        // A failed read does not block the connection; it reports DeviceReady without upgrade
        // data.
        callback(ConnectionState.DeviceReady, null)
    }
}
