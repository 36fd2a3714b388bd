/*
 * Builds analytics parameter bundles for device events and publishes them as LOG_EVENT messages on
 * the common Rx bus. fbDeviceLogEvent gathers location, language, IP, product and user fields
 * through generateNoBleDeviceParamsBundle and generateDeviceCommonParamsBundle. For Bluetooth
 * devices it adds the serial number and MAC, then hands the bundle to logEvent. logEvent sets the
 * userID entry from the configured user before sending and writing a debug log line.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils

import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.CommonLibConfig
import com.dorrefen.foreoasianapp.commonresourcelib.base.CommonEventDisposeUtils
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.location.DorrefenLocation
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonEvent
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.EventType
import com.dorrefen.foreoasianapp.commonresourcelib.rxevent.CommonRxBus

object StatisticsAnalyzeUtils {
    const val TAG = "StatisticsAnalyzeUtils"
    /**
     *   firebase 打点
     */
    fun <T,S>createParamPair(key:T, param:S):Pair<T,S>{

        return Pair.create(key, param)
    }

    fun logEvent(eventName: String, bundle: Bundle){
        // When a configured user ID exists it replaces any userID already in the bundle, so a
        // caller's userId argument only survives when none is configured.
        CommonLibConfig.staticCommonEventDisposeUtils?.commonUserInterface?.userid?.let {
            bundle.putString("userID", it)
        }
        // 19: firebase log event type on the common bus
        CommonRxBus.send(CommonEvent(EventType.LOG_EVENT, eventName, bundle))
        Log.d(TAG, "logEvent: $eventName   $bundle")
    }

    fun concatDeviceFbEventName(deviceName: String, eventName: String): String {
        // Every space is removed, e.g. device "Luna 3" with event "Open" gives
        // "Dorrefen_Luna3_Open".
        val deviceNameConcatBlank = if (deviceName.contains(" "))
            deviceName.replace(" ", "")
        else
            deviceName

        return "Dorrefen_${deviceNameConcatBlank}_$eventName"
    }

    fun generateDeviceCommonParamsBundle(
        longitude: String,
        latitude: String,
        langCode: String,
        ip: String,
        productId: String,
        userId: String
    ): Bundle {
        return bundleOf(
            "Long" to longitude,
            "Latt" to latitude,
            "LangCode" to langCode,
            "IP" to ip,
            "ProductID" to productId,
            "userID" to userId
        )
    }

    /**
     * fb event normal device
     */
    fun fbDeviceLogEvent(
        device: Device,
        location: DorrefenLocation?,
        userId: String?,
        eventName: String?,
        isBluetooth: Boolean
    ) {
        // A null event name sends nothing and leaves the bus untouched.
        eventName?.let {
            val bundle = generateNoBleDeviceParamsBundle(device, location, userId)
            if (isBluetooth) {
                // Null serial number or MAC is stored as an empty string rather than left out, so
                // Bluetooth bundles always carry both keys.
                bundle.putString("DeviceSN", device.serialNumber ?: "")
                bundle.putString("MAC", device.mac ?: "")
            }

            bundle.getString("userID")
            logEvent(it, bundle)
        }
    }
    fun generateNoBleDeviceParamsBundle(
        device: Device?,
        dorrefenLocation: DorrefenLocation?,
        userId: String?
    ): Bundle {
        // A missing user or location becomes an empty string, and the language falls back to "en".
        // productId calls toString on a nullable value, so a null device or osProductId produces
        // the text "null".
        return generateDeviceCommonParamsBundle(
            userId = userId ?: "",
            longitude = dorrefenLocation?.longitude?.toString() ?: "",
            latitude = dorrefenLocation?.latitude?.toString() ?: "",
            langCode = CommonEventDisposeUtils.languageInterface?.languageCode ?: "en",
            ip = DeviceInfoUtils.getNetIp(),
            productId = device?.osProductId.toString()
        )
    }
}
