/*
 * Runs the firmware-specific BLE initialization writes for a device and reports completion through
 * a callback. doWork first sets the shared baseDevice field, either by MAC address or by trying
 * the product's Bluetooth names in order. initializationFormat then reads the locally stored
 * product data, picks the format entries for the given firmware revision and state, and writes
 * each one to the device. The finish callback is tied to the last list entry, so it fires once
 * that entry's write reports success or failure, or at once when the list is empty.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import android.content.Context
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.bluetooth.BaseDevice
import com.dorrefen.bluetooth.BluetoothProvider
import com.dorrefen.bluetooth.utils.UUIDUtils
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ProductFirmwareVersionListBean
import com.dorrefen.common.utils.hexStringToByteArray
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductTypeBeanFromLocal
import javax.inject.Inject

/**
 * Device Initialization
 */
class InitializationFormatUseCase @Inject constructor(
    private val bluetoothProvider: BluetoothProvider,
    private val context: Context
) : SuspendUseCase<InitializationFormatUseCase.Params, Unit>() {
    /**
     * Device that initializationFormat writes to; doWork sets it before calling
     * initializationFormat, and it stays null if no device is found.
     */
    var baseDevice: BaseDevice? = null

    override suspend fun doWork(params: Params) {
        // A null or blank MAC sends the lookup to the product's Bluetooth names, read from local
        // product data by osProductId.
        if (!params.device.mac.isNullOrBlank()) {
            baseDevice = bluetoothProvider.getDevice(params.device)
        } else {
            context.readProductTypeBeanFromLocal(osProductId= params.device.osProductId)
                ?.productBluetoothName?.also { productBluetoothName ->
                    for (bluetoothName in productBluetoothName) {
                        // The first name, in list order, that the provider resolves to a device
                        // wins; the loop stops there.
                        val bleDeviceByName = bluetoothProvider.getBleDeviceByName(bluetoothName)
                        if (bleDeviceByName != null) {
                            baseDevice = bleDeviceByName
                            break
                        }
                    }
                }
        }
        initializationFormat(params)
    }

    private fun initializationFormat(params: Params) {
        // Uses the first firmware entry whose softwareVersion equals firmwareRevision. It keeps
        // only entries with both register and link set, then keeps register == 1 for Register or
        // LinkDeactivate, or link == 1 for any other state.
        val initializationList =
            context.readProductTypeBeanFromLocal(osProductId= params.device.osProductId)
            ?.productFirmwareVersionList?.firstOrNull { firmwareVersionListBean ->
                firmwareVersionListBean.softwareVersion == params.firmwareRevision
            }?.initializationFormat?.filter { format ->
                !(format.register == null || format.link == null)
            }?.filter { format ->
                when (params.initializationFormatState) {
                    is InitializationFormatState.Register,
                    is InitializationFormatState.LinkDeactivate -> format.register == 1
                    else -> format.link == 1
                }
            }
         // A null result (no product data, no matching firmware or no formats) and an empty result
         // both end in an immediate finishCallback.
         if (!initializationList.isNullOrEmpty()) {
             initializationList.forEachIndexed { index, format ->
                 if (baseDevice != null) {
                     // Every write is started in this loop without waiting for the previous one;
                     // validate == 1 has the value read back and rewritten up to 5 times.
                     baseDevice?.write(
                         UUIDUtils.characteristicUuid(format.uuid).toString(),
                         format.value.hexStringToByteArray(),
                         true,
                         initializationFormatCallback(index, initializationList, params),
                         noResponse = false,
                         verifyWriteCount = if (format.validate == 1) 5 else 0
                     )
                 } else {
                     // With no device, finishCallback runs once, at the last entry in the list.
                     finishInitialization(index, initializationList, params)
                 }
             }
        } else {
             params.finishCallback()
         }
    }

    /**
     * Builds one callback per entry, bound to that entry's index, so only the last entry's
     * callback can end the initialization.
     */
    private fun initializationFormatCallback(
        index: Int,
        initializationList: List<ProductFirmwareVersionListBean.InitializationFormat>,
        params: Params
    ) =
        object :
            BleWriteCallback() {
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                // Success and failure are handled the same way, so a failed write still counts
                // toward completion.
                finishInitialization(index, initializationList, params)
            }

            override fun onWriteFailure(exception: BleException?) {
                finishInitialization(index, initializationList, params)
            }
        }

    private fun finishInitialization(
        index: Int,
        initializationList: List<ProductFirmwareVersionListBean.InitializationFormat>,
        params: Params
    ) {
        // Completion depends only on the position in the list, not on earlier writes. With 3
        // entries, only index 2 calls finishCallback.
        if (index == initializationList.size - 1) {
            params.finishCallback()
        }
    }

    data class Params(
        val device: Device,
        val initializationFormatState: InitializationFormatState,
        val firmwareRevision: String,
        val finishCallback: () -> Unit
    )
}
