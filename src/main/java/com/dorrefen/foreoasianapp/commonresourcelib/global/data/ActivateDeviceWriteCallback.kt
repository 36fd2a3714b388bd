/*
 * Wraps a BLE write callback. After a successful write, it runs the repository's
 * initializationFormat for the device. It then forwards the success to the wrapped callback, using
 * the original write arguments, but only from that call's completion lambda. Failures skip the
 * repository and go straight to the wrapped callback. With a null callback, neither outcome
 * reaches the caller.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.data

import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.InitializationFormatState

class ActivateDeviceWriteCallback(
    private val repository: DefaultDevicesRepository,
    private val device: Device,
    private val fromRegister: Boolean,
    private val bleDevice: CommonDevice,
    private val callback: BleWriteCallback?
    ) : BleWriteCallback() {
    override fun onWriteSuccess(
        current: Int,
        total: Int,
        justWrite: ByteArray?
    ) {
        repository.initializationFormat(
            device,
            if (fromRegister) {
                InitializationFormatState.Register
            } else if (bleDevice.isActivate) {
                InitializationFormatState.Link
            } else {
                InitializationFormatState.LinkDeactivate
            },
            bleDevice.softwareRevision.value
        ) {
            callback?.onWriteSuccess(current, total, justWrite)
        }
    }

    override fun onWriteFailure(exception: BleException?) {
        callback?.onWriteFailure(exception)
    }
}
