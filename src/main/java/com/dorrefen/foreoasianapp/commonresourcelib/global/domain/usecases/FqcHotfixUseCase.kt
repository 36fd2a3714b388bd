package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.DevicesRepository
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.EventType
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.MySubscriber
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Repairs a device with the FQC fault: its Bluetooth info is read and sent to the backend (event
 * 21) for the hotfix check. When the backend accepts it (event 22) the serial number is written
 * to the device and the callback gets the repaired device; a refusal (event 23) or a failed write
 * gives null.
 */
class FqcHotfixUseCase @Inject constructor(
    private val devicesRepository: DevicesRepository
) : SuspendUseCase<FqcHotfixUseCase.Params, Unit>() {

    override suspend fun doWork(params: Params) {
        devicesRepository.readBleDeviceInfo(params.device) { fqcBleDeviceInFoModel ->
            CommonRxBus.addCallback(hashCode(), object : MySubscriber<CommonEvent>() {
                override fun invoke(commonEvent: CommonEvent) {
                    when (commonEvent.eventType) {
                        EventType.FQC_HOTFIX_SUCCESS -> {
                            unsubscribe(this@FqcHotfixUseCase.hashCode())
                            writeSerialNumber(params)
                        }

                        EventType.FQC_HOTFIX_FAIL -> {
                            unsubscribe(this@FqcHotfixUseCase.hashCode())
                            params.callback(null)
                        }
                    }
                }
            })
            CommonRxBus.send(CommonEvent(EventType.REQUEST_FQC_HOTFIX, fqcBleDeviceInFoModel))
        }
    }

    private fun writeSerialNumber(params: Params) {
        GlobalScope.launch {
            devicesRepository.writeSerialNumber(params.device, params.serialNumber, object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    params.device.serialNumber = params.serialNumber
                    params.device.isFQCProblemDevice = false
                    params.callback(params.device)
                }

                override fun onWriteFailure(exception: BleException?) {
                    params.callback(null)
                }
            })
        }
    }

    data class Params(
        val device: Device,
        val serialNumber: String,
        val callback: (Device?) -> Unit
    )
}
