package com.dorrefen.common.model.common

import com.dorrefen.common.model.Audio
import java.io.Serializable

/**
 * "About the LED indicator" pop-up of the EMS mode: its label and the animations per product.
 */
data class EmsModeLedIndicatorPopup(
    val emsMode_ledIndicator_popup_label: String?,
    val emsMode_ledIndicator_popup_desc: String? = null,
    val emsMode_ledIndicator_popup_json_url: List<ProductJsonFile>?
) : Serializable {

    /**
     * Animation file of one product.
     */
    data class ProductJsonFile(
        val product_id: String?,
        val jsonFile: Audio?
    ) : Serializable
}
