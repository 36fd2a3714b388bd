/*
 * Chooses which scanned Bluetooth device the view model should connect to. While scanning, a
 * result is accepted if its MAC matches the bound device's MAC, or if it matches a MAC listed in
 * OTADeviceConstant.otaMACListMap under one of the product's Bluetooth names. A match is stored in
 * viewModel.needConnectDevice, the scan is cancelled and the callback gets true. If the bound
 * device has no MAC, the choice is made when the scan finishes: the strongest-signal result is
 * picked instead.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage

import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.ProductTypeBean
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.constants.OTADeviceConstant

// 扫描需要连接设备的回调
class ScanDeviceCallback(
    private val device: Device,
    private val viewModel: GlobalAllDevicesViewModel,
    private val scanCompleteCallback: ((Boolean) -> Unit)?,
    private val productType: ProductTypeBean?
) : BleScanCallback() {
    override fun onScanStarted(success: Boolean) {
    }

    override fun onScanning(bleDevice: BleDevice) {
        // The MAC comparison ignores case, so "AA:BB" and "aa:bb" match.
        if (device.mac.equals(bleDevice.mac,true)){
            viewModel.needConnectDevice = bleDevice
            BleManager.getInstance().cancelScan()
            scanCompleteCallback?.invoke(true)
        }else{
            // 是否是该产品的ota mac
            productType?.productBluetoothName?.forEach {
                val otaMapList = OTADeviceConstant.otaMACListMap[it]
                val otaMacFirstItem = otaMapList?.firstOrNull { macItem ->
                    macItem == bleDevice.mac
                }
                if (otaMacFirstItem != null) {
                    viewModel.needConnectDevice = bleDevice
                    BleManager.getInstance().cancelScan()
                    scanCompleteCallback?.invoke(true)
                    // Returns at the first product name with a matching MAC, so the scan is
                    // cancelled and the callback invoked only once for this result.
                    return
                }
            }
        }

    }

    override fun onScanFinished(scanResultList: MutableList<BleDevice>?) {
        // This only runs when the bound MAC is null or empty. With a MAC set, finishing the scan
        // reports nothing here.
        if ((device.mac ?: "").isEmpty()) {
            if (scanResultList != null && scanResultList.size > 1) {
                // Sorting by negative RSSI orders strongest first, e.g. -40 comes before -70.
                scanResultList.sortBy { -it.rssi }
            }
            viewModel.needConnectDevice = scanResultList?.firstOrNull()
            // Reports false when the result list is null or empty.
            if (viewModel.needConnectDevice != null) scanCompleteCallback?.invoke(true)
            else scanCompleteCallback?.invoke(false)
        }
    }

    override fun onScanFailed(errorCode: Int) {
    }
}
