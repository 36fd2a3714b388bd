package com.dorrefen.common.model

import java.io.Serializable

/**
 * How a product group is registered: where its serial number is and how to scan it.
 */
data class RegisterInfo(
    val scanDesc: String?,
    val findDesc: String?,
    val scanErrorDesc: String?,
    val iconList: List<String>?,
    val groupName: String?,
    val brandName: String?
) : Serializable
