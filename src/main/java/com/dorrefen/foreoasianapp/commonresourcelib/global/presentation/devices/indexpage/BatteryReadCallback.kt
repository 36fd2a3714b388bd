/*
 * Reads the software revision, then gets the battery level by subscribing to notifications, and
 * reports both through block. If the device has no service with the battery characteristic, block
 * gets the revision with a null level. A read failure gives block null.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.bluetooth.BaseDevice
import com.dorrefen.bluetooth.utils.UUIDUtils
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota.GlobalOtaViewModel
import kotlin.jvm.internal.Ref

class BatteryReadCallback(
    private val device: Device,
    private val model: GlobalAllDevicesViewModel,
    private val block: (Pair<String, String?>?) -> Unit
) : BleReadCallback() {
    override fun onReadSuccess(data: ByteArray) {
        val softwareRevision = String(data, Charsets.UTF_8)
        // Short battery characteristic UUID; UFO devices use a vendor-specific one
        val batteryUuid: String = if (device.isUFO()) {
            "0a00"
        } else {
            "2a19"
        }
        val bleDevice = model.devicesRepository.getBleDevice(device)
        val serviceUUID =
            BaseDevice.getServiceUUID(
                bleDevice?.bleDevice,
                UUIDUtils.characteristicUuid(batteryUuid).toString()
            )
        // Without a matching service no notification can arrive, so the revision is reported now
        // and the subscription is skipped.
        if (serviceUUID.isNullOrBlank()) {
            block(Pair(softwareRevision, null))
            return
        }
        // BATTERY is reset before subscribing. A new empty holder for each read makes the listener
        // accept only the first notification of this subscription.
        GlobalOtaViewModel.BATTERY = 0
        val batteryLevel = Ref.ObjectRef<String>()
        model.devicesRepository.notifyBatteryInfo(
            device,
            batteryUuid,
            BatteryNotifyListener(batteryLevel, block, softwareRevision, model, device, batteryUuid)
        )
    }

    override fun onReadFailure(bleException: BleException) {
        block(null)
    }
}
