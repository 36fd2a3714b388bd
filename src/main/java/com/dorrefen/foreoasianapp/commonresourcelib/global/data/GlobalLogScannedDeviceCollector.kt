/*
 * Collects devices emitted by a global scan flow and ignores null emissions. Each new address is
 * added to globalScanLogDevices and posted as a device record just once. Every emission whose
 * address matches a user's device then rebuilds that device's battery info. The result is stored
 * by address in deviceBatteryInfoHashMap, and its hash code is written to
 * refreshDeviceChargingStatus as a change signal.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.data

import android.util.Log

import com.dorrefen.bluetooth.BaseDevice
import com.dorrefen.common.model.ConnectFunction
import com.dorrefen.common.model.ConnectPage
import com.dorrefen.foreoasianapp.commonresourcelib.bean.DeviceBatteryInfo
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductTypeBeanFromLocal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class GlobalLogScannedDeviceCollector(
    private  val repository: DefaultDevicesRepository,
    private  val scope: CoroutineScope
    ) : FlowCollector<BaseDevice?> {
    override suspend fun emit(value: BaseDevice?) {
        if (value != null) {
            repository.logDebug("Repo:observeGlobalLogScannedDevice device ->${value.name}${value.address}")
            // A linear search by address means a device seen again later is neither added nor
            // posted a second time.
            if(repository.globalScanLogDevices.find {scannedDevice->
                    value.address==scannedDevice.address
                }==null){
                repository.globalScanLogDevices.add(value)
                repository.postDeviceRecordLog(
                    value,
                    DefaultDevicesRepository.search,
                    ConnectFunction.GlobalDeviceSearch.value,
                    ConnectPage.GlobalDeviceSearch
                )
            }
            //如果device 是用户已绑定的设备则解析电池信息
            val device = repository.usersDevices.value?.find {
                value.address==it.mac
            }
            // Parsing runs on every emission for a bound device, so the map entry is replaced with
            // data from the most recently emitted BLE device.
            device?.let {
                //获取设备电量信息
                val DeviceBatteryInfo = DeviceBatteryInfo(value.bleDevice)
                //本地获取产品细节
                val productTypeBean =
                    repository.context.readProductTypeBeanFromLocal(device.osProductId)
                // 获取蓝牙设备的产品信息
                if (productTypeBean != null) {
                    // The firmware entry must match the user's stored firmware string exactly. If
                    // nothing matches, or no local product data exists, parseBatteryInfo is called
                    // with null.
                    val productFirmwareVersionListBean =
                        productTypeBean.productFirmwareVersionList?.find {
                            it.softwareVersion == device.firmware
                        }
                    DeviceBatteryInfo.parseBatteryInfo(productFirmwareVersionListBean)
                } else {
                    DeviceBatteryInfo.parseBatteryInfo(null)
                }
                repository.deviceBatteryInfoHashMap[value.address] = DeviceBatteryInfo
                repository.refreshDeviceChargingStatus.value =DeviceBatteryInfo.hashCode()
                Log.d(
                    repository.TAG,
                    "DeviceBatteryInfo222: ${value.name}:${value.address} ${DeviceBatteryInfo.bleDevice.scanRecord} --- ${DeviceBatteryInfo.batteryPercent }"
                )
            }
        }
    }
}
