/*
 * Scans for the OTA target and connects as soon as a match appears. A match is the device at
 * address, or one whose MAC is listed in otaMACListMap under any entry of nameList. A match sets
 * the shared isConnecting flag, connects through the view model and cancels the scan. When the
 * scan ends, an empty result marks ConnectFail, while results with no earlier match go to
 * connectAAAA.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota

import android.util.Log
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.scan.BleScanRuleConfig
import com.dorrefen.common.state.ConnectionState
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.constants.OTADeviceConstant
import com.dorrefen.foreoasianapp.commonresourcelib.utils.AppUtils
import kotlin.jvm.internal.Ref

/**
 * isConnecting is a Ref, so the flag set in onScanning is also seen by onScanFinished and by
 * whoever passed it in.
 */
internal class GlobalOtaScanCallback(
    private val isConnecting: Ref.BooleanRef,
    private val model: GlobalOtaViewModel,
    private val scanRuleConfig: BleScanRuleConfig,
    private val nameList: List<String>,
    private val address: String
) : BleScanCallback() {
    override fun onScanFinished(scanResultList: List<BleDevice>) {
        Log.d("OtaViewModel", "onScanFinished: " + isConnecting.element + "----" + scanResultList.size)
        if (scanResultList.isEmpty()) {
            model.deviceConnectStatus.value =
                ConnectionState.ConnectFail
            if (model.isChangeA2BFlag) {
                model.addProductOtaUpgradeLog(
                    "0",
                    "2",
                    "Reconnect device(upgrading mac address)",
                    "cannot find the device" + "," + scanRuleConfig.deviceMac + "," + AppUtils.getVersionName(
                        model.context
                    ) + "," + model.comeFrom
                )
            }
        } else if (!isConnecting.element) {
            // This is reached only when onScanning never connected; the whole result list and
            // nameList go to connectAAAA.
            model.connectAAAA(scanResultList, nameList)
        }
    }

    override fun onScanStarted(success: Boolean) {}
    override fun onScanning(bleDevice: BleDevice) {
        // The address test ignores case, but the otaMACListMap check below compares MACs exactly.
        if (!address.equals(bleDevice.mac, ignoreCase = true)) {
            for (item in nameList) {
                val firstOrNull = OTADeviceConstant.otaMACListMap[item]
                if (firstOrNull != null) {
                    firstOrNull.firstOrNull { it == bleDevice.mac }?.let {
                        isConnecting.element = true
                        model.connect(bleDevice)
                        // 找到后停止扫描
                        BleManager.getInstance().cancelScan()
                        // Returning stops the name loop after the first match, so there is at most
                        // one connect call per scanned device.
                        return
                    }
                }
            }
        } else {
            Log.d("OtaViewModel", "onScanning: " + bleDevice.mac)
            isConnecting.element = true
            model.connect(bleDevice)
            // 找到后停止扫描
            BleManager.getInstance().cancelScan()
        }
    }

    override fun onScanFailed(errorCode: Int) {
        model.deviceConnectStatus.value =
            ConnectionState.ConnectFail
        // This branch tests otaStatus for CHANGE_A_TO_B rather than isChangeA2BFlag, and it also
        // moves the status to DISCONNECTED.
        if (model.otaStatus.value == OtaStatus.CHANGE_A_TO_B) {
            model.otaStatus.value = OtaStatus.DISCONNECTED
            model.addProductOtaUpgradeLog(
                "0",
                "2",
                "Reconnect device(upgrading mac address)",
                "cannot find the device" + "," + scanRuleConfig.deviceMac + "," + AppUtils.getVersionName(
                    model.context
                ) + "," + model.comeFrom
            )
        }
    }

}
