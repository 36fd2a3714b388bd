package com.dorrefen.common.constants

import com.dorrefen.kotlin.utils.Luna3PDataParseUtils

object ConstantData {

    /**
     * Destination types a push message or recommendation can open.
     */
    val PUSH_KEY_LIST = listOf(
        "collectionDetail",
        "productGroup",
        "productDetail",
        "productBundleDetail",
        "skuDetail",
        "skuDetial"
    )

    /**
     * Temperature in °C whose NTC value is nearest to the one a device reported.
     */
    fun getTemperatureByMap(temperatureValue: Int): Int =
        Luna3PDataParseUtils.getTemperatureByMap(temperatureValue)
}
