package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.ota

import android.content.Context
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductGroupList

object OtaConstants {

    /**
     * The Bluetooth names of every locally stored product of the brand ("DORREFEN", "FAQSwiss"),
     * the brand compared ignoring case.
     */
    fun getBrandBluetoothNameList(context: Context, brandName: String): List<String> =
        context.readProductGroupList()
            .filter { it.brandName.equals(brandName, ignoreCase = true) }
            .flatMap { group -> group.productTypeList.orEmpty().flatMap { it.productBluetoothName } }
            .distinct()
}
