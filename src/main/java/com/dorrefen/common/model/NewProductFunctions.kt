package com.dorrefen.common.model

import java.io.Serializable

/**
 * A function of a product (a card on the device page): its name key, the page it opens (native
 * or H5, by index) with the page's resources, and the app version it starts from. isNewInsert
 * marks a newly added function until the user opens it.
 */
data class NewProductFunctions(
    val id: String? = null,
    val productTypeId: String? = null,
    val functionNameKey: String = "",
    val functionIcon: String? = null,
    val eventName: String? = null,
    val isBluetooth: String? = null,
    val targetPageIndexAndroid: String = "",
    val targetPageTypeNative: String? = null,
    val targetPageTypeH5: String? = null,
    val targetPageResources: List<TargetPageResource>? = null,
    val appVersionStartFromAndroid: String? = null,
    val sort: Int? = null,
    val createTime: Long? = null,
    var isNewInsert: Boolean = false
) : Serializable {

    /**
     * The value of the "treatments" resource; null without one.
     */
    fun findTargetResourceValue(): String? = targetPageResources?.find { it.key == "treatments" }?.value
}
