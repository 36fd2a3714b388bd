package com.dorrefen.common.model

import java.io.Serializable

/**
 * A product type of the product catalogue (the local product files and the product APIs).
 */
data class ProductTypeBean(
    val id: String? = null,
    val productGroupId: String? = null,
    val productTypeName: String = "",
    val productTypeShowName: String? = null,
    val typeShortKey: String? = null,
    val productTypeImage: String? = null,
    val productTypeRegistrationImage: String? = null,
    val productIndexPageSymbol: String? = null,
    val productBluetoothName: List<String> = emptyList(),
    val productFunctions: List<ProductFunction>? = null,
    val productFirmwareVersionList: List<ProductFirmwareVersionListBean>? = null,
    val powerOnVideo: String? = null,
    val activeVideo: String? = null,
    @get:JvmName("isBluetoothValue")
    val isBluetooth: String? = null,
    val groupTitle: String? = null,
    val groupOrder: Int? = null,
    val rank: Int? = null,
    val createTime: Long? = null,
    val isDeleted: Int? = null,
    val brandName: String? = null,
) : Serializable {
    /**
     * "1" for a Bluetooth product.
     */
    fun isBluetooth(): String? = isBluetooth
}

/**
 * 是否是FAQ类型
 */
fun ProductTypeBean?.isFaqType() = "FAQSwiss".equals(this?.brandName, true)

/**
 * 是否是DORREFEN类型
 */
fun ProductTypeBean?.isDorrefenType() = "DORREFEN".equals(this?.brandName, true)
