package com.dorrefen.common.model

import com.dorrefen.common.model.common.SaveCommand
import java.io.Serializable

/**
 * The commands that make a device show itself (find my device), the texts shown while searching
 * and when it is found, and the picture or animation of the found device per product.
 */
data class FindMyDeviceEntity(
    val commands: List<SaveCommand>? = null,
    val start_find_desc: String? = null,
    val found_title: String? = null,
    val found_desc: String? = null,
    val found_images: List<FoundImage>? = null
) : Serializable {

    /**
     * The found picture of a product: an image (type 1) or a Lottie animation (type 2 once, 3
     * repeated).
     */
    data class FoundImage(
        val product_id: String? = null,
        val type: Int? = null,
        val image_url: String? = null,
        val jsonFile: MediaBean? = null
    ) : Serializable
}
