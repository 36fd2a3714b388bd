/*
 * Chooses the Bluetooth characteristic UUID for one of four functions on UFO-series devices. The
 * choice depends on whether the device's last revision letter is at or past the letter where its
 * model's command layout changed. getDeviceBluetoothFunctionInfo calls judgeSoftwareIsLatest
 * first, then picks from the newer or the older UUID set. isSupportSoftwareReversion is separate
 * and checks whether a Bear or Bear Mini revision letter is in that model's known list. The object
 * holds only constant tables.
 */
package com.dorrefen.kotlin.utils

import android.text.TextUtils

import com.dorrefen.bleforeo.ble.device.ufo.UFODeviceConstants
import com.dorrefen.foreoasianapp.bean.BleDeviceInfoBean
import com.dorrefen.foreoasianapp.bean.DeviceBluetoothFunctionInfo

/**
 * 文件描述：
 * 1、UFO系列设备版本控制
 * 2、控制不同版本，蓝牙特征
 * 注意：版本从A开始！
 */
object DeviceVersionController {

    /**
     * Versions are compared by their position in these lists, not by letter value. Letters missing
     * from a list, such as E for BEAR, therefore have no position.
     */
    private val BEAR_VERSION_ARRAY = listOf("A", "B", "C", "D", "F", "G")
    private val BEAR_MINI_VERSION_ARRAY = listOf("A", "B", "C", "D", "E", "G", "H")

    private val LUNA3P_VERSION_ARRAY = listOf("A", "B", "C", "D", "E", "F", "I")

    private val LUNA3_VERSION_ARRAY = listOf("A", "B", "C", "D", "E", "F","H","I")

    private val LUNAMINI3_VERSION_ARRAY = listOf("A", "B", "C", "D", "E")

    /**
     * Each change letter must appear in its model's list. If it did not, indexOf would give -1,
     * and every listed revision would count as new.
     */
    private const val BEAR_COMMAND_START_CHANGED_VERSION = "F"
    private const val BEAR_MINI_COMMAND_START_CHANGED_VERSION = "G"


    private const val LUNA3P_COMMAND_START_CHANGED_VERSION = "I"

    private const val LUNA3_COMMAND_START_CHANGED_VERSION = "I"
    private const val LUNAMINI3_COMMAND_START_CHANGED_VERSION = "E"

    @JvmStatic
    fun getDeviceBluetoothFunctionInfo(bleDeviceInfoBean: BleDeviceInfoBean? , bluetoothFunctionType: Int): DeviceBluetoothFunctionInfo? {

        // A null bean is judged not new, so it gets the older UUID set and the name checks are
        // never reached.
        val isNewVersion = judgeSoftwareIsLatest(bleDeviceInfoBean)
        return if (isNewVersion) {
            // Function types 0 to 3 are mapped. Any other value returns null on both branches.
            if (bluetoothFunctionType == 0) {//导向ota蓝牙特征
                // Even when a device is judged new, only names accepted by these three checks get
                // the newer UUIDs. Any other name gets the same UUID as the older set.
                if (UFODeviceConstants.isBearSeries(bleDeviceInfoBean?.name)
                        || UFODeviceConstants.isLuna3Type(bleDeviceInfoBean?.name) || UFODeviceConstants.isLunaMini3Type(bleDeviceInfoBean?.name)) {
                    DeviceBluetoothFunctionInfo("00000a30-0000-1000-8000-00805f9b34fb")
                } else {
                    DeviceBluetoothFunctionInfo("00000a0d-0000-1000-8000-00805f9b34fb")
                }
            } else if (bluetoothFunctionType == 1) {//导向智控模式控制蓝牙特征
                if (UFODeviceConstants.isBearSeries(bleDeviceInfoBean?.name)
                        || UFODeviceConstants.isLuna3Type(bleDeviceInfoBean?.name) || UFODeviceConstants.isLunaMini3Type(bleDeviceInfoBean?.name)) {
                    DeviceBluetoothFunctionInfo("00000a02-0000-1000-8000-00805f9b34fb")
                } else {
                    DeviceBluetoothFunctionInfo("00000a05-0000-1000-8000-00805f9b34fb")
                }
            } else if (bluetoothFunctionType == 2) {//唤醒检测蓝牙特征
                if (UFODeviceConstants.isBearSeries(bleDeviceInfoBean?.name)
                        || UFODeviceConstants.isLuna3Type(bleDeviceInfoBean?.name) || UFODeviceConstants.isLunaMini3Type(bleDeviceInfoBean?.name)) {
                    DeviceBluetoothFunctionInfo("00000a03-0000-1000-8000-00805f9b34fb")
                } else {
                    DeviceBluetoothFunctionInfo("00000a07-0000-1000-8000-00805f9b34fb")
                }
            } else if (bluetoothFunctionType == 3) {//MCU状态监听蓝牙特征
                if (UFODeviceConstants.isBearSeries(bleDeviceInfoBean?.name)
                        || UFODeviceConstants.isLuna3Type(bleDeviceInfoBean?.name) || UFODeviceConstants.isLunaMini3Type(bleDeviceInfoBean?.name)) {
                    DeviceBluetoothFunctionInfo("0000fff2-0000-1000-8000-00805f9b34fb")
                } else {
                    DeviceBluetoothFunctionInfo("0000fff1-0000-1000-8000-00805f9b34fb")
                }
            } else {
                null
            }
        } else {
            // The older set ignores the device name, so every model gets the same four UUIDs.
            if (bluetoothFunctionType == 0) {//导向ota蓝牙特征
                DeviceBluetoothFunctionInfo("00000a0d-0000-1000-8000-00805f9b34fb")
            } else if (bluetoothFunctionType == 1) {//导向智控模式控制蓝牙特征
                DeviceBluetoothFunctionInfo("00000a05-0000-1000-8000-00805f9b34fb")
            } else if (bluetoothFunctionType == 2) {//唤醒检测蓝牙特征
                DeviceBluetoothFunctionInfo("00000a07-0000-1000-8000-00805f9b34fb")
            } else if (bluetoothFunctionType == 3) {//MCU状态监听蓝牙特征
                DeviceBluetoothFunctionInfo("0000fff1-0000-1000-8000-00805f9b34fb")
            } else {
                null
            }
        }
    }


    /**
     * 判断版本是否为最新版本(适用于BEAR、BEAR MINI、luna3plus,luna3，lunaMini3)
     * @param bleDeviceInfoBean 设备信息
     * @return true  水果刀指令发送给新版相关指令的蓝牙特征
     * @return false 水果刀指令发送给旧版相关指令的蓝牙特征
     */
    @JvmStatic
    fun judgeSoftwareIsLatest(bleDeviceInfoBean: BleDeviceInfoBean?): Boolean {
        if (bleDeviceInfoBean == null) return false
        val version = bleDeviceInfoBean.version
        if (!TextUtils.isEmpty(version)) {
            // Only the final character is compared, so a version string ending in F yields F.
            val reversion = version!!.substring(version.length - 1) //获取最后一位版本号
            val versionArray: List<String>
            val targetIndex: Int
            // The model checks run in this order and the first match wins.
            if (UFODeviceConstants.isBearType(bleDeviceInfoBean.name)) {
                versionArray = BEAR_VERSION_ARRAY
                targetIndex = versionArray.indexOf(BEAR_COMMAND_START_CHANGED_VERSION)
            } else if (UFODeviceConstants.isBearMiNiType(bleDeviceInfoBean.name)) {
                versionArray = BEAR_MINI_VERSION_ARRAY
                targetIndex = versionArray.indexOf(BEAR_MINI_COMMAND_START_CHANGED_VERSION)
            } else if (UFODeviceConstants.isLuna3PlusType(bleDeviceInfoBean.name)){
                versionArray = LUNA3P_VERSION_ARRAY
                targetIndex = versionArray.indexOf(LUNA3P_COMMAND_START_CHANGED_VERSION)
            } else if (UFODeviceConstants.isLuna3Type(bleDeviceInfoBean.name)) {
                versionArray = LUNA3_VERSION_ARRAY
                targetIndex = versionArray.indexOf(LUNA3_COMMAND_START_CHANGED_VERSION)
            } else if (UFODeviceConstants.isLunaMini3Type(bleDeviceInfoBean.name)) {
                versionArray = LUNAMINI3_VERSION_ARRAY
                targetIndex = versionArray.indexOf(LUNAMINI3_COMMAND_START_CHANGED_VERSION)
            } else {
                // Models outside these five are always treated as old.
                return false //默认旧版本
            }
            // For example, Bear revision D has index 3, below F's index 4, so it is old. G has
            // index 5 and counts as new. E has index -1, so it also counts as new.
            val versionIndex = versionArray.indexOf(reversion);
            //不在版本列表中的版本号也视为新版本
            if (versionIndex == -1 || versionIndex >= targetIndex) {
                return true
            }
        }
        // A null or empty version string is treated as old.
        return false
    }


    /**
     * 判断设备版本是否支持软件版本回退功能
     */
    @JvmStatic
    fun isSupportSoftwareReversion(bleDeviceInfoBean: BleDeviceInfoBean?): Boolean {
        // A null bean returns true, and so does any model other than Bear and Bear Mini.
        if (bleDeviceInfoBean == null) return true
        val versionArray: List<String>
        if (UFODeviceConstants.isBearType(bleDeviceInfoBean.name)) {
            versionArray = BEAR_VERSION_ARRAY
        } else if (UFODeviceConstants.isBearMiNiType(bleDeviceInfoBean.name)) {
            versionArray = BEAR_MINI_VERSION_ARRAY
        } else {
            return true //默认支持
        }
        val version = bleDeviceInfoBean.version
        var isSupport = true
        // An empty version keeps the default of true. Otherwise the last letter must be in the
        // model's list. Bear revision E therefore returns false here, even though
        // judgeSoftwareIsLatest counts it as new.
        if (!TextUtils.isEmpty(version)) {
            val reversion = version!!.substring(version.length - 1) //获取最后一位版本号
            isSupport = versionArray.contains(reversion)
        }
        return isSupport
    }
}
