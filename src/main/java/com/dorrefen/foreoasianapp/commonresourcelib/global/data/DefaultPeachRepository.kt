/*
 * Reads and writes settings on a BLE device through a command-and-verify exchange. Each command is
 * written as a hex string, and the device's response is then read back from a characteristic and
 * passed on as a hex string. The read methods go through writeAndReadSetting and the save and
 * write methods go through verifyWriteSetting; both end in the same retrying write-then-read loop
 * launched on GlobalScope. Paths that depend on the firmware version first ask isNewVersion, which
 * decides from the device model or reads the software revision while it is still Empty. The check
 * methods read a current value and write the bean's value only when the response does not already
 * start with it.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.data

import android.content.Context
import android.util.Log
import com.clj.fastble.callback.BleReadCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.dorrefen.bluetooth.BluetoothProvider
import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.bluetooth.SoftwareRevision
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.peach2.Peach2SettingsBean
import com.dorrefen.common.utils.GsonUtil
import com.dorrefen.common.utils.joinToHexadecimalString
import com.dorrefen.common.utils.toHexString
import com.dorrefen.foreoasianapp.commonresourcelib.global.domain.repository.PeachRepository
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.peach.PeachCommandConstants
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.peach.RemovalMode
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.UUID
import javax.inject.Inject
import kotlin.math.max

/**
 * Implements PeachRepository on top of BluetoothProvider. Every result goes to a callback instead
 * of a return value, and callbacks may run on a BLE or coroutine thread.
 */
class DefaultPeachRepository @Inject constructor(
    private val mContext: Context,
    private val bluetoothProvider: BluetoothProvider
) : PeachRepository {

    private val TAG = "DefaultPeachRepository"

    /**
     * Every launch in this class uses this scope, so pending writes and retries are not tied to
     * any caller's lifecycle.
     */
    val scope = GlobalScope

    /**
     * Uses a safe cast, so both a null device and a device that is not a CommonDevice end in
     * IllegalStateException rather than a null result.
     */
    override fun getBleDevice(device: Device): CommonDevice {
        return bluetoothProvider.getDevice(device) as? CommonDevice
            ?: throw IllegalStateException("Failed to get device")
    }

    /**
     * When isShowMotor is false, this returns null without touching the device, so callers can
     * tell "not shown" apart from a real level.
     */
    override fun readMotorLevel(device: Device, isShowMotor: Boolean, callback: (Int?) -> Unit) {
        if (!isShowMotor) {
            callback(null)
            return
        }

        val bleDevice = getBleDevice(device)
        // Parses the first two hex characters of the response as base 16, so a response beginning
        // "0A" gives 10. A failed exchange yields null here and is reported as 0, not null.
        bleDevice.writeAndReadSetting(PeachCommandConstants.CMD_READ_MOTOR_LEVEL) {
            callback(it?.substring(0, 2)?.toInt(16) ?: 0)
        }
    }

    override fun readCoolingLevel(
        device: Device,
        peach2SettingsBean: Peach2SettingsBean,
        callback: (Pair<Boolean, String?>) -> Unit
    ) {
        val bleDevice = getBleDevice(device)

        // The version decides both which read command is sent and how the reply is shaped in the
        // Pair's second value.
        isNewVersion(device) {
            if (it == null) {
                Log.d("readCoolingLevel", "读取版本号发生错误")
                // An unknown version gives (false, null), which callers can tell apart from the
                // old-version result because that result always carries a string.
                callback(false to null)
                return@isNewVersion
            }
            if (it) {
                bleDevice.writeAndReadSetting(PeachCommandConstants.CMD_READ_FAN_NEWVERSION_LEVEL) {
                    // New-version replies are passed through as the raw hex string, or null if the
                    // exchange failed.
                    callback(true to it)
                }
            } else {
                bleDevice.writeAndReadSetting(PeachCommandConstants.CMD_READ_FAN_LEVEL) {
                    // Old-version replies are converted to a decimal string of the first byte. For
                    // example "03..." becomes "3", and a failed exchange becomes "0".
                    callback(false to (it?.substring(0, 2)?.toInt(16) ?: 0).toString())
                }
            }
        }
    }

    override fun readRemovalMode(device: Device, callback: (Int?) -> Unit) {
        val bleDevice = getBleDevice(device)

        bleDevice.writeAndReadSetting(PeachCommandConstants.CMD_READ_FLASH_MODE) {
            callback(it?.substring(0, 2)?.toInt(16) ?: 0)
        }
    }

    override fun readPeach2NewVersionMode(device: Device, callback: (Int?) -> Unit) {
        val bleDevice = getBleDevice(device)

        bleDevice.writeAndReadSetting(PeachCommandConstants.CMD_READ_PEACH2_MODE) {
            callback(it?.substring(0, 2)?.toInt(16) ?: 0)
        }
    }

    override fun saveMotorLevel(
        device: Device,
        level: Int,
        isShowMotor: Boolean,
        callback: (Boolean) -> Unit
    ) {
        // Hidden motor settings count as saved, so the caller sees success without any write.
        if (!isShowMotor) {
            callback(true)
            return
        }

        // The level is sent as hex after the prefix. The exact text comes from toHexString and
        // getCMD.
        val cmd = PeachCommandConstants.getCMD(
            PeachCommandConstants.CMD_PREFIX_WRITE_MOTOR_LEVEL,
            level.toHexString()
        )
        val bleDevice = getBleDevice(device)
        // The read-back value is dropped; only whether the write-and-read finished within the
        // retries reaches the caller.
        bleDevice.verifyWriteSetting(cmd) { result: Boolean, _: String? -> callback(result) }
    }

    override fun saveCoolingLevel(
        device: Device,
        level: Int,
        peach2SettingsBean: Peach2SettingsBean,
        callback: (Boolean) -> Unit
    ) {
        val bleDevice = getBleDevice(device)
        // A missing fan-enable value for this revision returns success at once. So does any value
        // other than 1, on the next check, so nothing is written unless the fan is enabled.
        val isFanEnable =
            peach2SettingsBean.getFanEnable(bleDevice.softwareRevision.value) ?: return callback(
                true
            )
        if (isFanEnable != 1) {
            callback(true)
            return
        }

        isNewVersion(device) {
            if (it == null) {
                Log.d("saveCoolingLevel", "读取版本号发生错误")
                callback(false)
                return@isNewVersion
            }
            if (it) {
                // The device is looked up again here instead of reusing bleDevice. The revision
                // used is the one current after isNewVersion may have read it.
                val autoFan = peach2SettingsBean.getAutoFanSet(
                    getBleDevice(device).softwareRevision.value
                )
                // Each auto-fan entry is turned into a String-to-String map by a JSON round trip,
                // so its keys can be matched against the level as text.
                val autoFanList = autoFan?.map {
                    GsonUtil.jsonToMap(
                        GsonUtil.toJsonString(it),
                        String::class.java,
                        String::class.java
                    )
                }

                val value = level.toString()
                autoFanList?.let {
                    // Takes the first map whose key equals the decimal level. For example, level 2
                    // with [{"1":"x"},{"2":"y"}] sends "y" as the command value. No matching map
                    // and no auto-fan list both report false.
                    val cmdValueMap = it.find { it.containsKey(value) }
                    cmdValueMap?.let {
                        val cmd = PeachCommandConstants.getCMD(
                            PeachCommandConstants.CMD_PREFIX_WRITE_FAN_NEWVERSION_LEVEL,
                            it[value].toString()
                        )
                        bleDevice.verifyWriteSetting(cmd) {result: Boolean, _: String? -> callback(result) }
                    } ?: callback(false)
                    return@isNewVersion
                }
                callback(false)
            } else {
                // Old firmware gets the level itself in hex, with no lookup table.
                val cmd = PeachCommandConstants.getCMD(
                    PeachCommandConstants.CMD_PREFIX_WRITE_FAN_LEVEL,
                    level.toHexString()
                )
                bleDevice.verifyWriteSetting(cmd) {result: Boolean, _: String? -> callback(result) }
            }
        }
    }

    override fun isNewVersion(device: Device, callback: (Boolean?) -> Unit) {
        // These three models are treated as new without reading any revision.
        if (device.isPeach2Duo() || device.isPeach2Go() || device.isPeach2ProMAX()) {
            callback(true)
            return
        }

        val bleDevice = getBleDevice(device)
        // The success branch ignores data and judges bleDevice.softwareRevision. The answer
        // therefore depends on that property having been filled by the read. A failed read reports
        // null, meaning unknown.
        if (bleDevice.softwareRevision == SoftwareRevision.Empty) {
            getBleDevice(device).readSoftwareRevision(object :
                BleReadCallback() {
                override fun onReadSuccess(data: ByteArray) {
                    judgeNewVersion(callback, bleDevice.softwareRevision.value)
                }

                override fun onReadFailure(exception: BleException) {
                    callback(null)
                }
            })
        } else {
            judgeNewVersion(callback, bleDevice.softwareRevision.value)
        }
    }

    // Revisions whose last character is a, b or c are treated as old versions
    private fun judgeNewVersion(function: (Boolean?) -> Unit, value: String) {
        // max keeps the start index at zero or above, so this takes the last character when there
        // is one. For example "1.0.3b" gives "b", which reports false.
        val item = value.substring(max(0, value.length - 1))
        function("abcABC".contains(item).not())
    }

    override fun getShowPeachModeResult(device: Device, callback: (Boolean?) -> Unit) {
        // Model checks take priority: Duo never shows the mode, while Go and ProMAX always show
        // it, before any revision is consulted.
        if (device.isPeach2Duo()) {
            callback(false)
            return
        } else if (device.isPeach2Go() || device.isPeach2ProMAX()) {
            callback(true)
            return
        }

        val bleDevice = getBleDevice(device)
        // Follows the same read-if-Empty pattern as isNewVersion, with its own letter range. A
        // failed read reports null.
        if (bleDevice.softwareRevision == SoftwareRevision.Empty) {
            getBleDevice(device).readSoftwareRevision(object :
                BleReadCallback() {
                override fun onReadSuccess(data: ByteArray) {
                    judgeShowPeachMode(callback, bleDevice.softwareRevision.value)
                }

                override fun onReadFailure(exception: BleException) {
                    callback(null)
                }

            })
        } else {
            judgeShowPeachMode(callback, bleDevice.softwareRevision.value)
        }
    }

    // Revisions whose last character is a to g hide the peach mode
    private fun judgeShowPeachMode(function: (Boolean?) -> Unit, value: String) {
        // Example: "2.1e" ends in "e", so the mode is hidden; "2.1h" ends in "h", so it is shown.
        val item = value.substring(max(0, value.length - 1))
        function("abcdefgABCDEFG".contains(item).not())
    }

    override fun saveRemovalMode(
        device: Device,
        removalMode: RemovalMode,
        callback: (Boolean) -> Unit
    ) {
        // The when covers Basic, Pro and Face with no else branch, so it relies on those being the
        // only RemovalMode subtypes.
        val cmd = when (removalMode) {
            is RemovalMode.Basic -> {
                PeachCommandConstants.CMD_WRITE_FLASH_MODE_BASIC
            }
            is RemovalMode.Pro -> {
                PeachCommandConstants.CMD_WRITE_FLASH_MODE_PRO
            }
            is RemovalMode.Face -> {
                PeachCommandConstants.CMD_WRITE_FLASH_MODE_FACE
            }
        }
        val bleDevice = getBleDevice(device)
        bleDevice.verifyWriteSetting(cmd) { result: Boolean, _: String? -> callback(result) }
    }

    override fun savePeach2NewVersionMode(
        device: Device,
        removalMode: RemovalMode,
        callback: (Boolean) -> Unit
    ) {
        // Only Pro selects the Pro command; Basic, Face and any other mode all write the Basic
        // command.
        val cmd = when (removalMode) {
            is RemovalMode.Pro -> PeachCommandConstants.CMD_WRITE_PEACH2_MODE_PRO
            else -> {
                PeachCommandConstants.CMD_WRITE_PEACH2_MODE_BASIC
            }
        }
        val bleDevice = getBleDevice(device)
        bleDevice.verifyWriteSetting(cmd) { result: Boolean, _: String? -> callback(result) }
    }

    override fun resetNewVersionAutoCoolingSettings(device: Device, callback: () -> Unit) {
        val bleDevice = getBleDevice(device)

        // The callback has no result. It is called on every branch, including an unknown version
        // and a failed write.
        isNewVersion(device) {
            if (it == null) {
                callback()
                return@isNewVersion
            }

            if (it) {
                bleDevice.verifyWriteSetting(PeachCommandConstants.CMD_WRITE_AUTO_FAN) { _, _ ->
                    callback()
                }
            } else {
                callback()
            }
        }
    }

    fun checkTemperatureEnable(
        device: Device,
        bean: Peach2SettingsBean,
        callback: () -> Unit
    ) {
        // Sends "0BB2" and compares the reply as a prefix against the bean's value in hex. A blank
        // or null reply, or a null bean value, skips the write and just finishes.
        getBleDevice(device).writeAndReadSetting("0BB2") {
            if (bean.temperatureEnable != null
                && !it.isNullOrBlank()
                && !it.startsWith(bean.temperatureEnable?.toHexString().toString())
            ) {
                // The write result is dropped; the caller only learns that the check has finished.
                writeTemperatureEnable(device, bean) {
                    callback()
                }
            } else {
                callback()
            }
        }
    }

    fun writeTemperatureEnable(device: Device, bean: Peach2SettingsBean?, callback: (Boolean) -> Unit) {
        // Runs the write in a new coroutine, so this returns at once and the result comes later
        // through callback.
        scope.launch {
            Log.d(TAG, "writeTemperatureEnable")
            getBleDevice(device).verifyWriteSetting(
                "0AB2" + bean?.temperatureEnable?.toHexString()
            ) { result: Boolean, _: String? -> callback(result) }
        }
    }

    fun checkFlashVoltage(device: Device, bean: Peach2SettingsBean, callback: () -> Unit) {
        getBleDevice(device).writeAndReadSetting("0BD1") {
            // Each list element is narrowed to a byte before hex encoding. The expected prefix is
            // therefore built the same way as the command written in writeFlashVoltage.
            val cmd = bean.flashVoltage?.map { it.toByte() }?.toByteArray()
            // The bean.flashVoltage check repeats what cmd != null already implies, because cmd is
            // null whenever flashVoltage is.
            if (cmd != null && bean.flashVoltage != null
                && !it.isNullOrBlank()
                && !it.startsWith(cmd.joinToHexadecimalString())
            ) {
                writeFlashVoltage(device, bean) {
                    callback()
                }
            } else {
                callback()
            }
        }
    }

    fun writeFlashVoltage(device: Device, bean: Peach2SettingsBean?, callback: (Boolean) -> Unit) {
        scope.launch {
            val bleDevice = getBleDevice(device)
            val cmd = bean?.flashVoltage?.map { it.toByte() }?.toByteArray()
            // A missing bean or flashVoltage list reports false without contacting the device.
            if (cmd != null) {
                bleDevice.verifyWriteSetting(
                    "0AD1" + cmd.joinToHexadecimalString()
                ) { result: Boolean, _: String? -> callback(result) }
            } else {
                callback(false)
            }
        }
    }

    fun checkBodyNTCThreshold(
        device: Device,
        bean: Peach2SettingsBean,
        callback: () -> Unit
    ) {
        getBleDevice(device).writeAndReadSetting("0BB5") {
            // Same read-compare-write pattern as checkFlashVoltage, using "0BB5" to read and
            // writeBodyNTCThreshold to write.
            val cmd = bean.bodyNTCThreshold?.map { it.toByte() }?.toByteArray()
            if (cmd != null
                && !it.isNullOrBlank()
                && !it.startsWith(cmd.joinToHexadecimalString())
            ) {
                writeBodyNTCThreshold(device, bean) {
                    callback()
                }
            } else {
                callback()
            }
        }
    }


    fun writeBodyNTCThreshold(device: Device, bean: Peach2SettingsBean?, callback: (Boolean) -> Unit) {
        scope.launch {
            val bleDevice = getBleDevice(device)
            // The bytes come from the same conversion as in the check, so a later check finds the
            // written value as a prefix.
            val cmd = bean?.bodyNTCThreshold?.map { it.toByte() }?.toByteArray()
            if (cmd != null) {
                bleDevice.verifyWriteSetting(
                    "0AB5" + cmd.joinToHexadecimalString()
                ) { result: Boolean, _: String? -> callback(result) }
            } else {
                callback(false)
            }
        }
    }


    fun checkHeadNTCThreshold(device: Device, bean: Peach2SettingsBean, callback: () -> Unit) {
        getBleDevice(device).writeAndReadSetting("0BB4") {
            // Same pattern again, using "0BB4" to read and writeHeadNTCThreshold to write the head
            // threshold.
            val cmd = bean.headNTCThreshold?.map { it.toByte() }?.toByteArray()
            if (cmd != null
                && !it.isNullOrBlank()
                && !it.startsWith(cmd.joinToHexadecimalString())
            ) {
                writeHeadNTCThreshold(device, bean) {
                    callback()
                }
            } else {
                callback()
            }
        }
    }

    fun writeHeadNTCThreshold(device: Device, bean: Peach2SettingsBean?, callback: (Boolean) -> Unit) {
        scope.launch {
            val bleDevice = getBleDevice(device)
            // A null bean or threshold list reports false; otherwise "0AB4" is sent followed by
            // the encoded bytes.
            val cmd = bean?.headNTCThreshold?.map { it.toByte() }?.toByteArray()
            if (cmd != null) {
                bleDevice.verifyWriteSetting(
                    "0AB4" + cmd.joinToHexadecimalString()
                ) { result: Boolean, _: String? -> callback(result) }
            } else {
                callback(false)
            }
        }
    }

    /**
     * Turns the two-value result into a single nullable string, where null means every attempt
     * failed.
     */
    private fun CommonDevice.writeAndReadSetting(
        command: String,
        rewriteCount: Int = 5,
        callback: (String?) -> Unit
    ) {
        verifyWriteSetting(
            command, rewriteCount
        ) { result: Boolean, value: String? ->
            if (result) {
                callback(value)
            } else {
                callback(null)
            }
        }
    }

    /**
     * rewriteCount counts retries, not attempts. The default of 5 allows up to six writes (counts
     * 5 down to 0) before callback(false, null).
     */
    private fun CommonDevice.verifyWriteSetting(
        command: String,
        rewriteCount: Int = 5,
        callback: (Boolean, String?) -> Unit
    ) {
        val bleDevice = this
        // Each attempt, including every retry, launches its own coroutine on scope. The same
        // callback is passed down, so only the final attempt reports.
        scope.launch {
            // Writes the command and reads the response back, retrying while attempts remain
            val retry = {
                if (rewriteCount > 0) {
                    bleDevice.verifyWriteSetting(command, rewriteCount - 1, callback)
                } else {
                    callback(false, null)
                }
            }
            // After a write succeeds, the response is read from the data characteristic. A null or
            // blank read is treated the same as a failed write and triggers a retry.
            bleDevice.write("", command, object : BleWriteCallback() {
                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
                    this@DefaultPeachRepository.read(
                        bleDevice,
                        bleDevice.uuid_data_toiOS_get_flash_get_data
                    ) { value ->
                        if (value.isNullOrBlank()) {
                            retry()
                        } else {
                            // The value handed back is the hex string of the bytes read, which the
                            // read methods then slice and parse.
                            callback(true, value)
                        }
                    }
                }

                override fun onWriteFailure(exception: BleException) {
                    retry()
                }
            })
        }
    }

    /**
     * Reports the bytes as a hex string on success and null on failure. verifyWriteSetting treats
     * that null the same as a blank reply.
     */
    fun read(bleDevice: CommonDevice, uuid_read: UUID, callback: (String?) -> Unit) {
        bleDevice.read(uuid_read, object : BleReadCallback() {
            override fun onReadSuccess(data: ByteArray) {
                callback(data.joinToHexadecimalString())
            }

            override fun onReadFailure(exception: BleException) {
                callback(null)
            }
        })
    }
}
