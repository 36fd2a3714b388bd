/*
 * Declares the callbacks a host app implements to act on the shared library's events, plus a cache
 * of shop attributes that any caller can read or fill. The cache lives in the companion object, so
 * every implementation and caller uses the same map for the life of the process. findAttribute
 * only reads that map, so a product's attributes must be stored under its id before a lookup can
 * find them. Several callbacks take nullable payloads, so implementers must allow for a null bean.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.base

import android.content.Context
import android.os.Bundle
import com.dorrefen.common.model.Attributes
import com.dorrefen.common.model.Device
import com.dorrefen.common.model.FqcBleDeviceInFoModel
import com.dorrefen.common.model.Variation
import com.dorrefen.common.model.registerdevice.RequestAddProductRegisterBean
import com.dorrefen.foreoasianapp.commonresourcelib.bean.GetRecommendListRequestEntity
import com.dorrefen.foreoasianapp.commonresourcelib.bean.JumpToProductDetailEntity
import com.dorrefen.foreoasianapp.commonresourcelib.bean.UserDeviceRegisterBean
import com.dorrefen.foreoasianapp.commonresourcelib.bean.WarrantyBean

/**
 * What the host app does for the shared library's CommonRxBus events; CommonEventDisposeUtils
 * calls one member per event type.
 */
interface CommonEventInterface {

    /**
     * Nothing here locks the map, so writes from several threads are not coordinated by this code.
     */
    companion object {
        /**
         * Shop attributes of each product, by product id.
         */
        val attributeMap: MutableMap<String, List<Attributes>> = mutableMapOf()

        /**
         * The attributes entry of the product whose id matches the variation's attribute id.
         */
        fun findAttribute(productId: String, variation: Variation): Attributes? =
            attributeMap[productId]?.firstOrNull {
                // Both ids are compared through toString, so an attribute id of 12 matches an
                // attributeId of "12". A null attributeId matches nothing, and an unknown
                // productId gives null. If several entries match, the first one in list order
                // wins.
                variation.attributeId != null && it.id.toString() == variation.attributeId.toString()
            }
    }

    fun contactUs(context: Context)

    fun jumpToMyDevice(context: Context)

    fun requestGetDeviceInfoBySn(context: Context, sn: String)

    fun requestGetDeviceInfoByMac(context: Context, mac: String)

    fun requestRegisterDevice(context: Context, userDeviceRegisterBean: UserDeviceRegisterBean?)

    fun addProductRegister(context: Context, bean: RequestAddProductRegisterBean?)

    fun requestUnRegisterDevice(context: Context, device: Device?)

    fun requestUpdateDeviceInfo(context: Context, userDeviceRegisterBean: UserDeviceRegisterBean?)

    fun logEvent(context: Context, eventName: String, bundle: Bundle?)

    fun chatWithUs(context: Context, questionDesc: String?)

    fun requestFqcHotFix(context: Context, fqcBleDeviceInFoModel: FqcBleDeviceInFoModel?)

    fun getProductInfoByIds(context: Context, productIds: List<String?>?)

    fun viewWarranty(context: Context, warrantyBean: WarrantyBean?)

    fun requestUpdateDeviceVersionBySn(context: Context, device: Device?)

    fun requestScanScratchCard(context: Context, serialNumber: String)

    fun jumpToPdfReader(context: Context, url: String?)

    fun requestRecommendList(context: Context, getRecommendListRequestEntity: GetRecommendListRequestEntity?)

    fun jumpToProductDetail(context: Context, jumpToProductDetailEntity: JumpToProductDetailEntity?)
}
