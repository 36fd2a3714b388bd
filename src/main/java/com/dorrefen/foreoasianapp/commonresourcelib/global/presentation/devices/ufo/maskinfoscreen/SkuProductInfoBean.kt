package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ufo.maskinfoscreen

import java.io.Serializable

/**
 * A shop product (SKU) of a mask: its id, the price it sells at and its short text.
 */
data class SkuProductInfoBean(
    val id: String?,
    val price: String,
    val mallSkuSmallText: String?
) : Serializable
