/*
 * Handles BLE scan results while looking for one requested device, and picks which scanned device
 * to connect to. A device is accepted on an exact MAC match, on a product Bluetooth name match
 * (subject to the MAC rules below), or, for FAQ1 series devices, on the name TNT. Every accepted
 * path stops scanning and stores the BleDevice on baseDevice. It then launches a main-dispatcher
 * coroutine that sets the product type from the filter rating before calling connect. Scan
 * failures are published to the repository's scan state flow.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.domain.usecases

import android.util.Log
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.dorrefen.common.model.ProductTypeBean
import com.dorrefen.common.state.ScanState
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.constants.OTADeviceConstant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ConnectDevicesScanCallback(
    private val params: ConnectDevicesUseCase.Params,
    private val useCase: ConnectDevicesUseCase,
    private val productType: ProductTypeBean?,
) : BleScanCallback() {
    override fun onScanning(bleDevice: BleDevice) {
        // An exact MAC match is checked first, so the name checks below only run for other
        // devices.
        if (bleDevice.mac == params.device.mac) {
            Log.d(
                "scannedde",
                "onScanning: ${bleDevice.mac}${bleDevice.name}  ------  ${params.device.mac}${params.device.name}"
            )
            useCase.recordLogUseFun(bleDevice.name, bleDevice.mac, params, "search",
                "onScanning", null)
            // Scanning is stopped and the BleDevice stored before the coroutine is launched;
            // inside it, setProductTypeByFilterRating runs ahead of connect.
            useCase.stopScanning()
            useCase.baseDevice?.bleDevice = bleDevice
            useCase.scope.launch(Dispatchers.Main) {
                useCase.setProductTypeByFilterRating(params.device.attr_filter_rating)
                useCase.connect(bleDevice, params)
            }
        } else {
            // A null productType, a null name list or no equal name yields null, and control falls
            // through to the FAQ1 check.
            productType?.productBluetoothName?.find { it == bleDevice.name }?.let {

                useCase.recordLogUseFun(bleDevice.name, bleDevice.mac, params, "search",
                    "onScanning", null)
                when {
                    // With no requested MAC, the first scanned device whose name matches is taken;
                    // e.g. a blank MAC and a listed name connect at once.
                    params.device.mac.isNullOrBlank() -> {
                        Log.d(
                            "scannedde",
                            "onScanning111: ${bleDevice.mac}${bleDevice.name}  ------  ${params.device.mac}${params.device.name}"
                        )
                        useCase.stopScanning()
                        useCase.baseDevice?.bleDevice = bleDevice
                        useCase.scope.launch(Dispatchers.Main) {
                            useCase.setProductTypeByFilterRating(params.device.attr_filter_rating)
                            useCase.connect(
                                bleDevice,
                                params
                            )
                        }
                    }
                    else -> {
                        // Connect only when the scanned MAC is a known OTA MAC of one of the product names
                        productType?.productBluetoothName?.find { productName ->
                            OTADeviceConstant.otaMACListMap[productName]?.find {
                                // The inner find is non-null only when the MAC is listed, so the
                                // outer find stops at the first product name that led to a
                                // connect.
                                it == bleDevice.mac
                            }?.let {
                                useCase.stopScanning()
                                useCase.baseDevice?.bleDevice = bleDevice
                                useCase.scope.launch(Dispatchers.Main) {
                                    useCase.setProductTypeByFilterRating(params.device.attr_filter_rating)
                                    useCase.connect(bleDevice, params)
                                }
                            } != null
                        }
                    }
                }
                // Once the name has matched, the TNT fallback is skipped even if no connect
                // happened.
                return
            }
            // The comparison ignores case, so tnt or Tnt also match.
            if (params.device.isFAQ1Series && "TNT".equals(
                    bleDevice.name,
                    true
                )
            ) {
                useCase.stopScanning()
                useCase.baseDevice?.bleDevice = bleDevice
                useCase.scope.launch(Dispatchers.Main) {
                    useCase.setProductTypeByFilterRating(params.device.attr_filter_rating)

                    useCase.connect(bleDevice, params)
                }
            }
        }
    }

    override fun onScanStarted(success: Boolean) {
    }

    override fun onScanFinished(scanResultList: List<BleDevice>?) {
    }

    override fun onScanFailed(errorCode: Int) {
        useCase.recordLogUseFun(params.device.name, params.device.mac, params, "search",
            "onScanFailed errorCode=$errorCode", "errorCode=$errorCode")

        // Observers of scanStateFlow receive the error code through ScanState.Error.
        useCase.devicesRepository.scanStateFlow.value = ScanState.Error(errorCode)
    }
}
