/*
 * Holds one image URL, read by Gson from the JSON key "url".
 */
package com.dorrefen.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImageResource(
    @SerializedName("url")
    val url: String?
): Serializable
