package com.dorrefen.common.model

import java.io.Serializable

/**
 * A product group (series) of a brand with its product types and how it is found and registered.
 */
data class NewProductGroup(
    val id: String? = null,
    val brandName: String = "",
    val groupTitle: String? = null,
    val groupSubTitle: String? = null,
    val groupImg: String? = null,
    val scanType: String? = null,
    val bluetoothType: String? = null,
    val powerOnVideo: String? = null,
    val order: Int = 0,
    val scanDesc: String? = null,
    val findDesc: String? = null,
    val scanErrorDesc: String? = null,
    val iconList: List<String>? = null,
    val productTypeList: List<ProductTypeBean>? = null
) : Serializable
