package com.dorrefen.bluetooth.luna3

import android.content.Context
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.bluetooth.device.AllVersionDeviceUUIDAndCommand
import com.dorrefen.bluetooth.device.DeviceUUIDAndCommand
import com.dorrefen.bluetooth.device.DeviceUUIDAndCommandFactory

/**
 * The LUNA 3 family: LUNA 3, LUNA mini 3 and LUNA 3 plus. The command set is chosen from the
 * software revision when the device connects.
 */
open class Luna3Common(context: Context, bleDevice: BleDevice) : CommonDevice(context, bleDevice) {

    /**
     * Null until the software revision is read, or when no command set knows it.
     */
    protected var deviceUUIDAndCommand: DeviceUUIDAndCommand? = null

    /**
     * An unknown revision tells hintUserUpdateAppListener; the device is paired either way.
     */
    override fun getSecurityAccessSuspend() {
        readSoftwareRevision(object : BleReadCallback() {
            override fun onReadSuccess(data: ByteArray?) {
                deviceUUIDAndCommand = DeviceUUIDAndCommandFactory.createBeanFromVersion(
                    "command_type_luna3_series",
                    softwareRevision.value
                )
                if (deviceUUIDAndCommand == null) {
                    hintUserUpdateAppListener?.invoke(softwareRevision.value)
                }
                pairAndReady()
            }

            override fun onReadFailure(exception: BleException?) {
                hintUserUpdateAppListener?.invoke("")
                pairAndReady()
            }
        })
    }

    /**
     * The second LUNA 3 protocol runs on the Telink chip.
     */
    fun isTelinkVersion(): Boolean =
        deviceUUIDAndCommand == AllVersionDeviceUUIDAndCommand.LUNA_SERIES_SECOND
}
