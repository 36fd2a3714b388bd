/*
 * Builds Android Bundles of event parameters and passes them to the event interface on
 * CommonConfig's handle, together with the current user ID. Each event is also written to the
 * debug log. Device events start from a common bundle of location, language, IP, product ID and
 * user ID, get serial number and MAC added for Bluetooth devices, and then go through the
 * Bundle-based logEvent. A separate helper maps a detail type to a recommendation subtype.
 */
package com.dorrefen.common.utils

import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import com.dorrefen.common.CommonConfig
import com.dorrefen.common.constants.ConstantData
import com.dorrefen.common.model.Device

object FbAnalyzeUtils {
    const val TAG = "FbAnalyzeUtils"
    fun logEvent(eventName: String, vararg params: Pair<String, String>) {
        val bundle = Bundle()
        if (params.isNotEmpty()) for (pair in params) bundle.putString(pair.first, pair.second)
        // A non-null userId is set on the interface and added as "userID". A null one clears the
        // interface's user ID. If eventInterface is null, the event only reaches the debug log.
        CommonConfig.getHandle().userId?.run {
            CommonConfig.getHandle().eventInterface?.setUserId(this)
            bundle.putString("userID", this)
        } ?: run {
            CommonConfig.getHandle().eventInterface?.setUserId(null)
        }
        CommonConfig.getHandle().eventInterface?.logEvent(eventName, bundle)
        Log.d(TAG, "logEvent: $eventName   $bundle")
    }

    fun logEvent(eventName: String, params: Bundle?) {
        // A given bundle is changed in place, not copied.
        val bundle = params ?: Bundle()
        CommonConfig.getHandle().userId?.run {
            CommonConfig.getHandle().eventInterface?.setUserId(this)
            bundle.putString("userID", this)
        } ?: run {
            CommonConfig.getHandle().eventInterface?.setUserId(null)
        }
        CommonConfig.getHandle().eventInterface?.logEvent(eventName, bundle)
        Log.d(TAG, "logEvent: $eventName   $bundle")
    }

    fun logScreenViewEvent(screenClassName: String) {
        CommonConfig.getHandle().eventInterface?.logScreenViewEvent(screenClassName)
    }

    fun fbDeviceLogEvent(
        device: Device,
        longitude: Double?,
        latitude: Double?,
        eventName: String?,
        isBluetooth: Boolean
    ) {
        // A null event name drops the event without logging anything.
        if (eventName == null) return
        // A null coordinate reaches the helper as the text "null" via toString, not as null.
        val bundle = generateNoBleDeviceParamsBundle(
            device,
            longitude.toString(),
            latitude.toString()
        )
        if (isBluetooth) {
            bundle.putString("DeviceSN", device.serialNumber ?: "")
            bundle.putString("MAC", device.mac ?: "")
        }
        bundle.getString("userID")
        logEvent(eventName, bundle)
    }

    private fun generateNoBleDeviceParamsBundle(
        device: Device?,
        longitude: String?,
        latitude: String?
    ): Bundle {
        val long = longitude ?: ""
        val latt = latitude ?: ""
        // The language code falls back to "en" when none is set. A null device or product ID
        // becomes the text "null".
        val langCode = CommonConfig.getHandle().languageCode ?: "en"
        val ip = CommonConfig.getHandle().ip
        val productID = device?.osProductId.toString()
        val userID = CommonConfig.getHandle().userId ?: ""

        return generateDeviceCommonParamsBundle(long, latt, langCode, ip, productID, userID)
    }

    /**
     * The six values go under fixed keys. logEvent later puts the current user ID over "userID"
     * when one is set.
     */
    fun generateDeviceCommonParamsBundle(
        longitude: String,
        latitude: String,
        langCode: String,
        ip: String,
        productId: String,
        userId: String
    ): Bundle {
        val bundle = bundleOf(
            "Long" to longitude,
            "Latt" to latitude,
            "LangCode" to langCode,
            "IP" to ip,
            "ProductID" to productId,
            "userID" to userId
        )
        return bundle
    }

    fun getRecommendSubType(detailType: String?): String {
        // Only types in PUSH_KEY_LIST get a specific subtype, and both "skuDetail" and "skuDetial"
        // map to "product". Every other value, including null, gives "recommend".
        return if (ConstantData.PUSH_KEY_LIST.contains(detailType)) {
            when (detailType) {
                "collectionDetail" -> "collection"
                "productGroup" -> "newgroup"
                "productDetail" -> "product"
                "productBundleDetail" -> "bundle"
                "skuDetail", "skuDetial" -> "product"
                else -> "recommend"
            }
        } else {
            "recommend"
        }
    }
}
