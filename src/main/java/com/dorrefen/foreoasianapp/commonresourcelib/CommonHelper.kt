/*
 * Opens device registration for an optional product id: when no registration entity matches, it
 * starts the registration list screen; otherwise it starts the navigation host on the global
 * registration graph, passing the entity in a bundle and picking a mode number and background
 * color from the entity's product code.
 */
package com.dorrefen.foreoasianapp.commonresourcelib

import android.content.Context
import androidx.core.os.bundleOf
import com.dorrefen.foreoasianapp.commonresourcelib.ui.NavHostActivity
import com.dorrefen.foreoasianapp.commonresourcelib.ui.deviceregistration.RegisterDeviceListActivity
import com.dorrefen.foreoasianapp.commonresourcelib.utils.RegisterCategoryListUtils

object CommonHelper {
    fun navigateToDeviceRegistration(context: Context, productId: String? = null) {
        val registerdeviceEntity =
            RegisterCategoryListUtils.getRegisterDeviceEntityByProductId(context, productId)
        if (registerdeviceEntity == null) {
            RegisterDeviceListActivity.start(context, 0)
        } else {
            val (productCode, deviceEntity) = registerdeviceEntity
            NavHostActivity.Companion.start(
                context,
                R.id.jump_to_global_device_registration_graph,
                when (productCode) {
                    "FAQSwiss" -> 1
                    "LELO" -> 2
                    else -> 0
                },
                bundleOf("device_entity" to deviceEntity),
                bgColorRes = when (productCode) {
                    "FAQSwiss" -> R.color.black
                    "LELO" -> R.color.black
                    else -> R.color.white
                }

            )

        }
    }


}
