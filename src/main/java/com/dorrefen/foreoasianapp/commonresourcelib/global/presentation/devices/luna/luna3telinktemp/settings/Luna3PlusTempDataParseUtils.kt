/*
 * Reads the locally stored function list for product code "F1238", filters it with
 * GlobalAllDevicesFragment.filterFunctions, and pulls page resources from the first entry that
 * matches an Android page index. Each public method reads and filters the list again on every
 * call, so nothing is kept between calls. One method returns the settings "data" value as a
 * string. The other returns a whole resource chosen by parseActionData.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.luna.luna3telinktemp.settings

import android.content.Context
import com.dorrefen.common.model.NewProductFunctions
import com.dorrefen.common.model.TargetPageResource
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.devices.indexpage.GlobalAllDevicesFragment
import com.dorrefen.foreoasianapp.commonresourcelib.global.presentation.utils.DeviceNavigateUtils
import com.dorrefen.foreoasianapp.commonresourcelib.utils.readProductFunctionsListFromLocal

object Luna3PlusTempDataParseUtils {

    /**
     * Returns an empty string when the filtered list is null, when no entry has the settings page
     * index, or when that entry has no "data" resource.
     */
    fun getLuna4PlusDefaultData(context: Context): String {
        var data = ""
        val globalProductList =
            context.readProductFunctionsListFromLocal("F1238")
        val filteredGlobalProductList = GlobalAllDevicesFragment.filterFunctions(globalProductList) ?: return data
        // Only the first entry with the settings page index is searched, even if later entries
        // share it.
        filteredGlobalProductList.firstOrNull { it.targetPageIndexAndroid == DeviceNavigateUtils.PAGE_SETTINGS_LUNA_4_PLUS }
            ?.targetPageResources?.forEach {
                // The loop does not stop at a match, so if several resources use the key "data",
                // the last one's value wins.
                if (it.key == "data") {
                    data = it.value
                }
            }
        return data
    }

    /**
     * Returns null if the filtered list is null, if no entry has the given page index, or if
     * parseActionData finds nothing.
     */
    fun getLuna4PlusData(context: Context, targetPageIndexAndroid: String): TargetPageResource? {
        val globalProductList =
            context.readProductFunctionsListFromLocal("F1238")
        val filteredGlobalProductList = GlobalAllDevicesFragment.filterFunctions(globalProductList)
        return filteredGlobalProductList?.let {
            it.firstOrNull { it -> it.targetPageIndexAndroid == targetPageIndexAndroid }
                ?.let { item -> parseActionData(item) }
        }
    }

    // Returns the last resource whose key is one of the known action keys.
    private fun parseActionData(item: NewProductFunctions): TargetPageResource? {
        var targetPageResource: TargetPageResource? = null
        // Only native page type "1" is searched; any other type yields null whatever its
        // resources.
        if (item.targetPageTypeNative == "1") {
            if (item.targetPageResources != null) {
                for (resource in item.targetPageResources!!) {
                    // For example, resources keyed [data, other, treatments] give the "treatments"
                    // resource, and [other] gives null.
                    if (resource.key == "android_start_massage" || resource.key == "android_treatments" || resource.key == "android_setting" || resource.key == "data" || resource.key == "treatments") {
                        targetPageResource = resource
                        continue
                    }
                }
            }
        }
        return targetPageResource
    }
}
