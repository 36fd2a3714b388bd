/*
 * Turns the callback-based battery read into one suspending call. It looks up the CommonDevice,
 * starts readBatteryLevel, and suspends until one of the read callbacks resumes it with a
 * BatteryLevel. No read starts when the lookup gives null.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.domain.usecases

import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases.SuspendUseCase
import com.dorrefen.foreoasianapp.widget.battery.BatteryLevel
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Reads the battery level characteristic of the connected device once. Unknown when there is no
 * connected device or the read fails.
 */
class ReadBatteryLevelUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository
) : SuspendUseCase<ReadBatteryLevelUseCase.Params, BatteryLevel>() {

    data class Params(val device: Device)

    override suspend fun doWork(params: Params): BatteryLevel {
        val commonDevice = devicesRepository.getCommonDevice(params.device) ?: return BatteryLevel.Unknown
        /**
         * No cancellation handler is registered, so cancelling the caller does not stop the read
         * already sent to the device.
         */
        return suspendCancellableCoroutine { continuation ->
            commonDevice.readBatteryLevel(object : BleReadCallback() {
                override fun onReadSuccess(data: ByteArray?) {
                    // A second resume would throw. The isActive guard ignores any answer that
                    // arrives after the first one or after cancellation.
                    if (continuation.isActive) continuation.resume(BatteryLevel.from(data))
                }

                override fun onReadFailure(exception: BleException?) {
                    if (continuation.isActive) continuation.resume(BatteryLevel.Unknown)
                }
            })
        }
    }
}
