package com.dorrefen.foreoasianapp.commonresourcelib.bean

import android.content.Context
import com.dorrefen.common.model.Device
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.utils.DeviceUtils
import java.io.Serializable

/**
 * Reply of the device-info calls (by MAC, by serial number, by scratch card). code "00" is
 * success; returnData holds the registered device and, for a scratch card, its coupon and
 * registration state.
 */
data class GetDeviceInfoResponse(
    val result: Boolean,
    val code: String?,
    val returnMsg: String?,
    val returnData: ReturnData?
) : Serializable {

    data class ReturnData(
        val device: DeviceInfo?,
        val scratchCardCouponUsed: Boolean?,
        val snRegisted: Boolean?
    ) : Serializable

    /**
     * The device as the server stores it; productId is the device's osProductId. canRegister is 1
     * for a device that may be registered, status 2 for one registered already, and mail names
     * whoever registered it.
     */
    data class DeviceInfo(
        val id: Int?,
        val productId: String?,
        val name: String?,
        val fullName: String?,
        val imgUrl: String?,
        val mac: String?,
        val sn: String?,
        val lastConnectDeviceVersion: String?,
        val registerDate: Long?,
        val buyChannel: String?,
        val osSalesChannel: String?,
        val warrantyId: String?,
        val warrantyPeriod: String?,
        val existWarranty: Boolean?,
        val isSupportWarranty: Int?,
        val canRegister: Int?,
        val status: Int?,
        val mail: String?
    ) : Serializable {

        /**
         * The app's Device for this server device, completed from the local product data.
         */
        fun toDevice(context: Context): Device {
            val device = Device(
                name = name,
                registrationDate = registerDate,
                photo = imgUrl,
                mac = mac,
                serialNumber = sn,
                purchaseSource = buyChannel,
                osProductId = productId,
                firmware = lastConnectDeviceVersion,
                id = id?.toString(),
                osSalesChannel = osSalesChannel,
                isSupportWarranty = isSupportWarranty,
                isExistWarranty = existWarranty,
                warrantyId = warrantyId,
                warrantyFullName = fullName,
                warrantyPeriod = warrantyPeriod,
                canRegister = canRegister,
                status = status,
                mail = mail
            )
            return DeviceUtils.transform4Result(context, listOf(device))[0]
        }
    }
}
