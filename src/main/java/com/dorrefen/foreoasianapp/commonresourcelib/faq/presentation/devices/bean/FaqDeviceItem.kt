/*
 * Carries one FAQ device entry's display data: an optional name, drawable and color resource ids,
 * and two mutable fields.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.faq.presentation.devices.bean

import com.dorrefen.common.model.Device

data class FaqDeviceItem(
    val showName:String? = null,
    val productDrawableRes:Int? = null,
    val productLogoDrawableRes:Int? = null,
    val contentBgDrawableRes:Int? = null,
    val textColorRes:Int? = null,
    var testing:Int? = null,
    var devide:Device? = null
)
