/*
 * Handles the one-shot result of a device info request that arrives as a CommonEvent during
 * scanning. On success, it stops the scan, sets the shared BooleanRef to true and publishes the
 * device to scannedDevices. On failure, it logs an API record, sets the flag to false and picks a
 * recovery step by tag. Both branches unsubscribe, keyed by the repository's hash code. Events of
 * any other type leave the subscriber attached.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.data

import android.text.TextUtils

import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.common.Error
import com.dorrefen.common.Result
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.utils.DeviceUtils
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.MySubscriber

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class DeviceInfoRequestSubscriber(
    private  val repository: DefaultDevicesRepository,
    private val requestSuccessFlag: Ref.BooleanRef,
    private val bleDevice: CommonDevice,
    private val macAddress: String,
    ) : MySubscriber<CommonEvent>() {
    override fun invoke(commonEvent: CommonEvent) {
        when (commonEvent.getEventType()) {
            // device info request succeeded
            14 -> {
                repository.cancelScan()
                requestSuccessFlag.element = true
                // A payload that is not a Device becomes null, and that null is published as is.
                // Otherwise the first element of transform4Result, run on a one-item list, is
                // published.
                val device = if (commonEvent.`object` is Device) {
                    commonEvent.`object` as Device
                } else {
                    null
                }
                repository.scannedDevices.value = device?.let {
                    (DeviceUtils.transform4Result(repository.context, listOf(it))[0])
                } ?: device
                repository.logDebug("Repo: Scanned device checked on API and added: ${bleDevice.name}====${bleDevice.address}")
                unsubscribe(repository.hashCode())
            }

            // device info request failed
            15 -> {
                repository.postApiRecordLog(
                    "api",
                    macAddress,
                    "Get_device_info",
                    Result.Failure(Error.InvalidDataError(commonEvent.getTag())),
                )
                requestSuccessFlag.element = false
                // A "422" tag still publishes a minimal Device built from the BLE name and
                // address, with audioStatus true, and then stops the scan.
                if ("422" == commonEvent.tag) {
                    val device = Device(
                        bleDevice.name, mac = bleDevice.address, audioStatus = true
                    )
                    repository.scannedDevices.value = device
                    repository.cancelScan()
                } else if ("DeviceError" == commonEvent.getTag()) {
                    // For DeviceError, the failing MAC is posted. initializationHandOff then runs
                    // on the io dispatcher in GlobalScope, which is not tied to any lifecycle.
                    repository.getDeviceInfoDeviceError.value = macAddress
                    GlobalScope.launch(repository.dispatchers.io) {
                        repository.initializationHandOff()
                    }
                    repository.cancelScan()
                } else {
                    // Any other tag disconnects the BLE device. TextUtils.isEmpty is also true for
                    // a null tag, so both a null and an empty tag track the analytics event.
                    if (TextUtils.isEmpty(commonEvent.getTag())) {
                        GlobalScope.launch(repository.dispatchers.io) {
                            repository.appAnalytics?.trackTrackEvent(name = "connect_status_readDeviceInfo_failed")
                        }
                    }
                    bleDevice.disconnect()
                }
                unsubscribe(repository.hashCode())
            }
        }
    }
}
