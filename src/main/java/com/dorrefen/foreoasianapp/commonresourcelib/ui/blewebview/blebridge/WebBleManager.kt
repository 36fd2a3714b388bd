/*
 * Dispatches named requests, each carrying a method name, JSON params and a callbackId, to
 * Bluetooth LE operations on one connected device, and returns a response tagged with the same
 * callbackId. Device work is delegated to CommonDevice and the FastBle BleManager singleton, and
 * most reads and writes are bounded by a per-request timeout. Results and failures are reported in
 * the response data rather than thrown, except for a malformed characteristic UUID. Unsolicited
 * events go out through eventListener, which the host must set before any emit call, or the events
 * are dropped. Two flags hold state between calls: whether notifications are enabled and whether
 * back presses are intercepted.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.ui.blewebview.blebridge

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import com.clj.fastble.BleManager
import com.dorrefen.bluetooth.CommonDevice
import com.dorrefen.bluetooth.data.BaseResult
import com.dorrefen.bluetooth.utils.UUIDUtils
import com.dorrefen.bluetooth.utils.Utils
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.appresourcelib.data.repository.language.AppResourcePhilologyRepositoryFactory
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.utils.AppUtils
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import java.util.UUID

/**
 * Both constructor values are nullable; each handler checks for null and reports false or null
 * values instead of failing.
 */
class WebBleManager(
    val device: Device?,
    val commonDevice: CommonDevice?
) {

    /**
     * Receives every outgoing event; a null listener makes every emit function a no-op.
     */
    var eventListener: ((BleBridgeEvent) -> Unit)? = null
    /**
     * Host-supplied callbacks; their presence alone decides the reported result of
     * openSystemSettings and closePage.
     */
    var openSettingsAction: (() -> Unit)? = null
    var closePageAction: (() -> Unit)? = null
    /**
     * Written by setNotify before it branches, and read only by that branch.
     */
    private var notifyEnabled = false
    /**
     * Set by setBackPressIntercept and read by the host through shouldInterceptBackPress.
     */
    private var backPressInterceptEnabled = false


    /**
     * Suspends on device I/O; callers must run it from a coroutine, and the result always echoes
     * request.callbackId.
     */
    suspend fun handle(request: BleBridgeRequest): BleBridgeResponse {
        return when (request.method) {
            "writeData" -> {
                // Timeout is in milliseconds, 3000 when the param is missing.
                val timeout = request.params.optInt("timeout", 3000)
                val rawHexData = request.params.optString("hexData", "")
                val charUuid = getCharUuid(request)

                // withTimeoutOrNull yields null both on timeout and when commonDevice is null, so
                // both cases report result false.
                val result = withTimeoutOrNull(timeout.toLong()) {
                    commonDevice?.writeDataToDevice(
                        charUuid, rawHexData
                    )
                }

                success(request, jsonOf("result" to (result ?: false)))
            }

            "readData" -> {
                val timeout = request.params.optInt("timeout", 3000)
                val charUuid = getCharUuid(request)

                // A timeout, a null device or a non-Success result all make resultSuccess false.
                val result: BaseResult<ByteArray>? = withTimeoutOrNull(timeout.toLong()) {
                    commonDevice?.readDataFromDevice(
                        charUuid
                    )
                }

                val resultSuccess = result is BaseResult.Success
                // On failure hexData is null, and because jsonOf passes it to JSONObject.put, the
                // key is left out of the response rather than sent as null.
                val hexData = if (resultSuccess) {
                    Utils.byte2String((result as BaseResult.Success).value)
                } else {
                    null
                }

                success(
                    request,
                    jsonOf(
                        "result" to resultSuccess, "hexData" to hexData
                    )
                )
            }

            "readRssi" -> {
                // No timeout wraps this call, unlike the read and write handlers.
                val result = commonDevice?.readRssi()
                val success = result is BaseResult.Success
                val rssi = if (success) (result as BaseResult.Success).value else null

                success(
                    request,
                    jsonOf(
                        "result" to success, "rssi" to rssi
                    )
                )
            }

            "clearCache" -> {
                val device = commonDevice?.bleDevice
                // True only means a device existed and the clear was requested; the call itself
                // reports nothing back.
                val clearResult = if (device != null) {
                    BleManager.getInstance().clearCharacterCallback(device)
                    true
                } else {
                    false
                }
                success(request, jsonOf("result" to clearResult))
            }

            "verifyWriteData" -> {
                val timeout = request.params.optInt("timeout", 3000)
                val rawHexData = request.params.optString("hexData", "")
                val charUuid = getCharUuid(request)

                val result = withTimeoutOrNull(timeout.toLong()) {
                    commonDevice?.writeDataToDeviceAndVerify(
                        uuid = charUuid,
                        hexData = rawHexData
                    )
                }

                success(
                    request,
                    jsonOf(
                        "result" to (result ?: false)
                    )
                )
            }

            "getConnectionStatus" -> {
                // A null device counts as disconnected; only STATE_CONNECTED is true, so
                // connecting or disconnecting states read as false.
                val connected = commonDevice?.bleDevice?.let {
                    BleManager.getInstance().getConnectState(it) == BluetoothProfile.STATE_CONNECTED
                } ?: false
                success(
                    request,
                    jsonOf("connected" to connected)
                )
            }

            "openSystemSettings" -> {
                // The result reflects whether a callback was set, not whether the settings screen
                // actually opened.
                openSettingsAction?.invoke()
                success(request, jsonOf("result" to (openSettingsAction != null)))
            }

            "closePage" -> {
                closePageAction?.invoke()
                success(request, jsonOf("result" to (closePageAction != null)))
            }

            "requestMtu" -> {
                // Capped at 247 with no lower bound: a request for 512 asks for 247, and a missing
                // param asks for 23.
                val requestedMtu = request.params
                    .optInt("mtu", 23)
                    .coerceAtMost(247)

                val mtuResult = commonDevice?.setMtu(requestedMtu)
                val success = mtuResult is BaseResult.Success
                // On failure currentMtu is null, so the key is omitted from the response.
                val currentMtu = if (success) (mtuResult as BaseResult.Success).value else null

                success(
                    request,
                    jsonOf(
                        "result" to success,
                        "currentMtu" to currentMtu
                    )
                )
            }

            "disconnectDevice" -> {
                val bleDevice = commonDevice?.bleDevice
                val result = if (bleDevice != null) {
                    BleManager.getInstance().disconnect(bleDevice)
                    // The connection-state event is emitted before this response is returned, so
                    // the listener sees it first.
                    emitConnectionState(
                        connected = false,
                        code = 3001,
                        message = "Disconnected by Android."
                    )
                    true
                } else {
                    false
                }
                success(request, jsonOf("result" to result))
            }

            "setNotify" -> {
                // A missing enable param means false, which stops notifications.
                notifyEnabled = request.params.optBoolean("enable", false)
                val charUuid = getCharUuid(request)

                if (notifyEnabled) {
                    // Each notification from the device is converted to hex and pushed as an
                    // onCharacteristicNotify event for as long as the subscription lasts.
                    val result = commonDevice?.notifyDataFromDevice(
                        characteristicUuid = charUuid.toString()
                    ) { receivedData ->
                        val hexData = Utils.byte2String(receivedData)
                        emitCharacteristicNotify(
                            request = request,
                            hexData = hexData
                        )
                    }

                    success(
                        request,
                        jsonOf(
                            "result" to (result is BaseResult.Success)
                        )
                    )
                } else {
                    // Reports true whenever a device exists, since stopNotify returns nothing to
                    // check.
                    val stopResult = if (commonDevice != null) {
                        commonDevice.stopNotify(charUuid.toString())
                        true
                    } else false

                    success(
                        request,
                        jsonOf(
                            "result" to stopResult
                        )
                    )
                }
            }

            "getDeviceInfo" -> {
                val bleDevice = commonDevice?.bleDevice

                // Any of these values may be null, and each null key is dropped from the response
                // by jsonOf.
                val name = bleDevice?.name
                val mac = bleDevice?.mac
                val chipId = mac?.let { Utils.macToChipID(it) }
                success(
                    request,
                    jsonOf(
                        "name" to name,
                        "mac" to mac,
                        "chipId" to chipId,
                        "serialNumber" to device?.serialNumber,
                        "softwareVersion" to commonDevice?.softwareRevision?.value
                    )
                )
            }

            "setBackPressIntercept" -> {
                // Always succeeds; a missing enable param turns interception off.
                backPressInterceptEnabled = request.params.optBoolean("enable", false)
                success(request, jsonOf("result" to true))
            }

            "getPlatformInfo" -> {
                val version = AppUtils.getVersionName(BleManager.getInstance().context)
                // Falls back to an empty string when no group version value is available.
                val companyId = CommonLibConfig.groupVersion.value ?: ""
                val language = AppResourcePhilologyRepositoryFactory.getLanguage()
                success(
                    request,
                    jsonOf(
                        "companyId" to companyId,
                        "platform" to "android",
                        "version" to version,
                        "languageCode" to language
                    )
                )
            }

            "getBluetoothStatus" -> {
                // Only STATE_ON counts as enabled, so turning-on and turning-off states report
                // false.
                val enabled = BleManager.getInstance().bluetoothAdapter.state ==
                        BluetoothAdapter.STATE_ON
                success(
                    request,
                    jsonOf("enabled" to enabled)
                )
            }

            else -> BleBridgeResponse(
                callbackId = request.callbackId,
                success = false,
                code = 4004,
                message = "Unknown method: ${request.method}"
            )
        }
    }

    /**
     * Any length other than four goes to UUID.fromString, which throws IllegalArgumentException
     * for text not in the standard form, so a missing or malformed charUuid makes handle throw
     * instead of returning a response.
     */
    private fun getCharUuid(request: BleBridgeRequest): UUID {
        val charUuidRaw = request.params.optString("charUuid", "")
        // A 4-character value is a short characteristic id
        return if (charUuidRaw.length == 4) {
            UUIDUtils.characteristicUuid(charUuidRaw.uppercase())
        } else UUID.fromString(charUuidRaw)
    }

    /**
     * Sends an event with an empty data object; the host decides when it is called.
     */
    fun emitBridgeReady() {
        eventListener?.invoke(
            BleBridgeEvent(
                event = "onBridgeReady", data = JSONObject()
            )
        )
    }

    /**
     * Maps the boolean to the strings poweredOn or poweredOff in the event data.
     */
    fun emitBluetoothPowerState(enabled: Boolean) {
        val state = if (enabled) "poweredOn" else "poweredOff"
        eventListener?.invoke(
            BleBridgeEvent(
                event = "onBluetoothPowerState",
                data = jsonOf("state" to state)
            )
        )
    }

    /**
     * Lets the host ask whether to consume a back press, then report it with emitBackPress.
     */
    fun shouldInterceptBackPress(): Boolean {
        return backPressInterceptEnabled
    }

    fun emitBackPress(source: String) {
        eventListener?.invoke(
            BleBridgeEvent(
                event = "onBackPress",
                data = jsonOf(
                    "source" to source
                )
            )
        )
    }

    /**
     * code and message are added only when non-null, so a plain state change carries just the
     * connected flag.
     */
    fun emitConnectionState(
        connected: Boolean,
        code: Int? = null,
        message: String? = null
    ) {
        val data = jsonOf("connected" to connected)

        code?.let { data.put("code", it) }
        message?.let { data.put("message", it) }

        eventListener?.invoke(
            BleBridgeEvent(
                event = "onConnectionStateChange", data = data
            )
        )
    }

    /**
     * Called from the notification callback registered in setNotify, once for every value the
     * device sends.
     */
    private fun emitCharacteristicNotify(
        request: BleBridgeRequest,
        hexData: String
    ) {
        // Re-parses the UUID from the original request on every notification instead of reusing
        // the parsed value.
        val charUuid = getCharUuid(request)
        eventListener?.invoke(
            BleBridgeEvent(
                event = "onCharacteristicNotify",
                data = jsonOf(
                    "charUuid" to charUuid,
                    "hexData" to hexData
                )
            )
        )
    }

    /**
     * Every handled method goes through here, so success is true even when data.result is false;
     * only unknown methods produce success false.
     */
    private fun success(
        request: BleBridgeRequest,
        data: JSONObject
    ): BleBridgeResponse {
        return BleBridgeResponse(
            callbackId = request.callbackId, success = true, data = data
        )
    }

    /**
     * Pairs are added in order, so a repeated key keeps the last value, and JSONObject.put with a
     * null value removes the key instead of storing it.
     */
    private fun jsonOf(vararg values: Pair<String, Any?>): JSONObject {
        return JSONObject().apply {
            values.forEach { (key, value) -> put(key, value) }
        }
    }
}
